package com.mirator.ag.app.sell;

import android.content.Intent;

import com.mirator.ag.app.activity.ScanBaseActivity;
import com.mirator.ag.app.data.Cattle;
import com.mirator.ag.app.feeding.ScanRFIDActivity;

/**
 * RFID scan for a sale. A scanned tag opens the sale info screen for that animal; the business
 * code path opens the sell lookup screen.
 */
public class SellRFIDScan extends ScanRFIDActivity {

    @Override
    protected void nextActivity() {
        startActivity(new Intent(this, SellBusinessCodeActivity.class));
    }

    @Override
    protected void next() {
        // Posted to the UI thread because it updates the scan message and starts an activity.
        runOnUiThread(new Runnable() {
            public void run() {
                scanMessageChange(ScanBaseActivity.MessageType.Done);
                Cattle cattle = new Cattle();
                cattle.setRfid(rfid);
                Intent intent = new Intent(SellRFIDScan.this, SellInfoActivity.class);
                intent.putExtra("CATTLE_INFO", cattle);
                startActivity(intent);
            }
        });
    }
}
