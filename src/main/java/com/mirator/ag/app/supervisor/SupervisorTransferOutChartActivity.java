/*
 * Shows the supervisor chart of transfer-out records. It differs from the transfer-in chart only
 * in its action bar title and in fetching through SupervisorHelper.transferOutRecord. Both fetch
 * records for the range between getFromDateString and getToDateString and draw them with setupAll.
 */
package com.mirator.ag.app.supervisor;

import android.app.ActionBar;
import android.os.Bundle;

import com.mirator.ag.app.R;
import com.mirator.ag.services.http.ForgroundRequestListener;

public class SupervisorTransferOutChartActivity extends
		SupervisorChartActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupActionBar();
	}

	@Override
	protected void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.ad_icon_back);
		actionBar.setTitle("月新增出栏");
		// The subclass settings are applied first, and then the shared parent setup runs.
		super.setupActionBar();
	}

	@Override
	protected void requestData() {		
		SupervisorHelper.transferOutRecord(getApplication(), getFromDateString(),
				getToDateString(), new ForgroundRequestListener<SupervisorChartResultList>(
						this, true, getString(R.string.common_please_wait)) {

					@Override
					public void onRequestResult(
							final SupervisorChartResultList result) {
						// The result is handed to the UI thread before setupAll redraws the chart.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								setupAll(result);
							}
						});
					}
				});
	}
}
