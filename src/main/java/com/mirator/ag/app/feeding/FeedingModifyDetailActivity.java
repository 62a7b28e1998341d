/*
 * Cattle detail screen for the modify path; its setButton override has an empty body and doesn't
 * call super, so the base button setup is skipped, and its confirm action opens
 * FeedingListActivity.
 */
package com.mirator.ag.app.feeding;

import android.content.Intent;
import android.os.Bundle;

import com.mirator.ag.app.common.CattleDetailActivity;

public class FeedingModifyDetailActivity extends CattleDetailActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setButton() {
	}

	@Override
	protected void onClickButton() {
		Intent intent = new Intent(this, FeedingListActivity.class);
		this.startActivity(intent);
	}
	
}
