package com.mirator.ag.app.feeding;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.mirator.ag.app.R;
import com.mirator.ag.app.activity.ScanBaseActivity;
import com.mirator.ag.util.ToastUtil;

/**
 * Scan screen for one ear tag. A single tag is kept in rfid and next() runs; the menu item opens
 * the management number path instead.
 */
public abstract class ScanRFIDActivity extends ScanBaseActivity {
    protected String rfid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single tag goes straight on, so there is no end step.
        endbtn_layout.setVisibility(View.GONE);
        setupActionBar();
    }

    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ad_icon_back);
        actionBar.setTitle("扫描耳标");
        super.setupActionBar();
    }

    @Override
    protected void onConnected() {
        scan_message.setText("读卡器已连接");
    }

    @Override
    protected void onDisconnected() {
        scan_message.setText("读卡器未连接");
    }

    @Override
    protected void onScanSuccess(String cattles) {
        if (cattles.length() < 1) {
            return;
        }
        // ",A,B" becomes "A,B" before the split, as FactoryCattelScanActivity parses it.
        String rfids = cattles.startsWith(",") ? cattles.substring(1) : cattles;
        String[] tags = rfids.split(",");
        if (tags.length > 1) {
            ToastUtil.show(mContext, "扫描到多个耳标请移除后再扫");
            return;
        }
        rfid = tags[0];
        next();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_next_menu, menu);
        MenuItem item = menu.findItem(R.id.menu_next);
        item.setIcon(R.drawable.icon_business_code);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Manual entry by management number, for tags that cannot be read.
            case R.id.menu_next:
                nextActivity();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Opens the management number screen.
     */
    protected abstract void nextActivity();

    /**
     * Goes on with the scanned tag in rfid.
     */
    protected abstract void next();
}
