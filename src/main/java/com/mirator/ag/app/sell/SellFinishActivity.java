/*
 * Finish screen for the sell flow; it only sets the base class's item text to the sale-success
 * message.
 */
package com.mirator.ag.app.sell;

import android.os.Bundle;

import com.mirator.ag.app.common.FinishActivity;

public class SellFinishActivity extends FinishActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setItemText() {
		itemText.setText("售牛成功");
	}
}
