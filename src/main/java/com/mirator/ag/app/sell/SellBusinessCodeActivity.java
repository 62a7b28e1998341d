/*
 * Sell-flow variant of the business-code screen. When the base class hands over a looked-up cattle
 * record, it opens SellDetailActivity with that record attached under the "DETAIL_CATTLE" key.
 */
package com.mirator.ag.app.sell;

import android.content.Intent;
import android.os.Bundle;

import com.mirator.ag.app.common.BusinessCodeActivity;
import com.mirator.ag.app.data.DetailCattle;

public class SellBusinessCodeActivity extends BusinessCodeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onRequest(DetailCattle detailCattle) {
		Intent i = new Intent();
		i.setClass(this, SellDetailActivity.class);
		i.putExtra("DETAIL_CATTLE", detailCattle);
		startActivity(i);
	}
}
