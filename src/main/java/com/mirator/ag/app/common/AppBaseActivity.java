package com.mirator.ag.app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.mirator.ag.BaseActivity;
import com.mirator.ag.app.ADApplication;
import com.mirator.ag.app.MainActivity;

/**
 * Base of the app's screens: keeps itself on ADApplication's stack while it lives and gives the
 * action bar setup and the way back to the main screen.
 */
public class AppBaseActivity extends BaseActivity {
    protected Context mContext;
    /**
     * Offset of the action bar title, set by a screen before its setup.
     */
    protected int titleOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ((ADApplication) getApplication()).push(this);
    }

    @Override
    protected void onDestroy() {
        // remove also calls finish, which does nothing on a screen that is already going away.
        ((ADApplication) getApplication()).remove(this);
        super.onDestroy();
    }

    /**
     * Subclasses set the title and icon first, then call this.
     */
    protected void setupActionBar() {
        getActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The action bar's home icon (the back icon that screens set) closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns to the main screen, closing the screens above it.
     */
    protected void backToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
