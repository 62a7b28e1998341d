/*
 * Tag-scanning screen in the feeding flow: nextActivity opens the business-code screen for
 * entering the animal by code, and next adds the read tag to the RFID_LIST set kept by SysUtils
 * and opens the scan-success screen.
 */
package com.mirator.ag.app.feeding;

import android.content.Intent;

import com.mirator.ag.app.activity.ScanBaseActivity;
import com.mirator.ag.util.SysUtils;

import java.util.HashSet;

public class FeedingRFIDScan extends ScanRFIDActivity {

    @Override
    protected void nextActivity() {
        Intent intent = new Intent(this, FeedingBusinessCodeActivity.class);
        this.startActivity(intent);
    }

    @Override
    protected void next() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                // Done on the UI thread together with the set update and navigation.
                scanMessageChange(ScanBaseActivity.MessageType.Done);
                HashSet<String> rfidList = (HashSet<String>) SysUtils.readObj("RFID_LIST");
                // Same start-empty rule as FeedingDetailActivity, so the set grows whichever way
                // an animal was identified.
                if (null == rfidList) {
                    rfidList = new HashSet<String>();
                }
                // Being a set, a tag scanned again leaves the count unchanged.
                rfidList.add(rfid);
                SysUtils.saveObj("RFID_LIST", rfidList);
                Intent intent = new Intent(FeedingRFIDScan.this, FeedingRFIDScanSuccessd.class);
                FeedingRFIDScan.this.startActivity(intent);
            }
        });
    }
}
