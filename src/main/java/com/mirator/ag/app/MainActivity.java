/*
 * Shows the logged-in user's name and title from the "AD-" preferences and wires each job button
 * to its screen. openOnClick binds one view id to one activity class, and each tap starts a new
 * instance of that screen with no extras.
 */
package com.mirator.ag.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirator.ag.app.activity.Factory.MainFactory;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.app.feeding.FeedingModifyRFIDScan;
import com.mirator.ag.app.feeding.MonthSelectActivity;
import com.mirator.ag.app.quicktransfer.QuickTransferDispatchListActivity;
import com.mirator.ag.app.sell.SellRFIDScan;
import com.mirator.ag.app.supervisor.SupervisorTransferInChartActivity;
import com.mirator.ag.app.supervisor.SupervisorTransferOutChartActivity;

/**
 * The main screen: the logged-in user and one entry per job.
 */
public class MainActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupActionBar();

        // Missing keys fall back to empty text, so with no saved user the header is a single
        // space.
        SharedPreferences pref = getSharedPreferences("AD-", MODE_PRIVATE);
        ((TextView) findViewById(R.id.main_user_name)).setText(
                pref.getString("USER_INFO_NAME", "") + " " + pref.getString("USER_INFO_TITLE", ""));

        openOnClick(R.id.main_factory, MainFactory.class);
        openOnClick(R.id.main_feeding, MonthSelectActivity.class);
        openOnClick(R.id.main_feeding_modify, FeedingModifyRFIDScan.class);
        openOnClick(R.id.main_quick_transfer, QuickTransferDispatchListActivity.class);
        openOnClick(R.id.main_sell, SellRFIDScan.class);
        openOnClick(R.id.main_supervisor_in, SupervisorTransferInChartActivity.class);
        openOnClick(R.id.main_supervisor_out, SupervisorTransferOutChartActivity.class);
    }

    /**
     * Makes the view with the given id open the given screen.
     */
    private void openOnClick(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    @Override
    protected void setupActionBar() {
        // The title comes from the app name resource rather than a literal, as on the other
        // screens.
        getActionBar().setTitle(R.string.app_name);
        super.setupActionBar();
    }
}
