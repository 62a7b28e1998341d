/*
 * Tag-scanning screen for the modify path: nextActivity opens the business-code screen for
 * entering the animal by code, and next marks the scan done and opens FeedingListActivity.
 */
package com.mirator.ag.app.feeding;

import android.content.Intent;

import com.mirator.ag.app.activity.ScanBaseActivity;

public class FeedingModifyRFIDScan extends ScanRFIDActivity {

	@Override
	protected void nextActivity() {
		Intent intent = new Intent(this, FeedingModifyBusinessCodeActivity.class);
		this.startActivity(intent);
	}

	@Override
	protected void next() {
		// The message change and navigation both go through runOnUiThread so they run on the main
		// thread whichever thread calls next.
		this.runOnUiThread(new Runnable() {
            public void run() {
            	scanMessageChange(ScanBaseActivity.MessageType.Done);
                Intent intent = new Intent(FeedingModifyRFIDScan.this, FeedingListActivity.class);
                FeedingModifyRFIDScan.this.startActivity(intent);
            }
        });
	}

}
