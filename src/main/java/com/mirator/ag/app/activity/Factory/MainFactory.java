/*
 * Entry screen for plant weighing with two choices. The RFID panel opens FactoryCattelScanActivity
 * to identify cattle by ear tag, and the no-RFID panel opens UNRFIDFactory.
 */
package com.mirator.ag.app.activity.Factory;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirator.ag.api.TaskType;
import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;

public class MainFactory extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_factory);
        setupActionBar();
        
        findViewById(R.id.rfid_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FactoryCattelScanActivity.class);
            	// Only this "type" extra is sent; the scanner's onCreate reads other keys, so its
            	// cowshed name and id stay null.
            	intent.putExtra("type", TaskType.PROCESSING_PLANT_WEIGH);
                startActivity(intent);
            }
        });
        findViewById(R.id.no_rfid_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UNRFIDFactory.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("加工厂称重");
        actionBar.setIcon(R.drawable.ad_icon_back);
        super.setupActionBar();
    }

}
