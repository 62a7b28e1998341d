/*
 * Success screen for a completed quick transfer, supplying FinishActivity with its message text.
 */
package com.mirator.ag.app.quicktransfer;

import android.os.Bundle;

import com.mirator.ag.app.common.FinishActivity;

public class QuickTransferFinishActivity extends FinishActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setItemText() {
		itemText.setText("快速移交已成功");
	}
}
