/*
 * Business-code screen for the modify path: once the base class has a cattle record, onRequest
 * opens FeedingModifyDetailActivity carrying it under DETAIL_CATTLE.
 */
package com.mirator.ag.app.feeding;

import android.content.Intent;
import android.os.Bundle;

import com.mirator.ag.app.common.BusinessCodeActivity;
import com.mirator.ag.app.data.DetailCattle;

public class FeedingModifyBusinessCodeActivity extends BusinessCodeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onRequest(DetailCattle detailCattle) {
		Intent intent = new Intent();
		intent.setClass(this, FeedingModifyDetailActivity.class);
		intent.putExtra("DETAIL_CATTLE", detailCattle);
		this.startActivity(intent);
	}
}
