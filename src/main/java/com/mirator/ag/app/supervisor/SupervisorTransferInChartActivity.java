/*
 * Shows the supervisor chart of transfer-in records. The action bar gets a back icon and its own
 * title before the parent's setup runs. requestData fetches records for the selected date range
 * through SupervisorHelper.transferInRecord, showing a please-wait indicator, and passes the
 * result to setupAll.
 */
package com.mirator.ag.app.supervisor;

import android.app.ActionBar;
import android.os.Bundle;

import com.mirator.ag.app.R;
import com.mirator.ag.services.http.ForgroundRequestListener;

public class SupervisorTransferInChartActivity extends SupervisorChartActivity {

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
		actionBar.setTitle("月新增入栏");
		super.setupActionBar();
	}

	@Override
	protected void requestData() {
		SupervisorHelper.transferInRecord(getApplication(), getFromDateString(),
				getToDateString(), new ForgroundRequestListener<SupervisorChartResultList>(
						this, true, getString(R.string.common_please_wait)) {

					@Override
					public void onRequestResult(
							final SupervisorChartResultList result) {
						// setupAll is posted through runOnUiThread, so the chart views are updated
						// on the UI thread whichever thread delivers the result.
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
