/*
 * Lists the transfer dispatch records for users whose stored title is "押运员". Tapping a row opens
 * QuickTransferCattleCountActivity with that record. Users with any other title are sent straight
 * to the count screen with no record and this screen closes. The refresh menu item and the initial
 * load both go through requestDispatchRecord. Its callback replaces the adapter's rows on the UI
 * thread, or clears them and shows a dialog when nothing comes back.
 */
package com.mirator.ag.app.quicktransfer;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.app.data.DispatchBatch;
import com.mirator.ag.app.data.DispatchRecord;
import com.mirator.ag.app.transfer.DispatchRecordListAdapter;
import com.mirator.ag.services.http.ForgroundRequestListener;

public class QuickTransferDispatchListActivity extends AppBaseActivity {
	private ListView mListView;
	private DispatchRecordListAdapter adapter;

	private DispatchBatch dispatchBatch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_transfer_dispatch_list);
		setupActionBar();

		mListView = (ListView) findViewById(R.id.transfer_dispatch_list);
		adapter = new DispatchRecordListAdapter(this);
		mListView.setAdapter(adapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
									int i, long l) {
				// The row position indexes the adapter's record list, which requestDispatchRecord
				// keeps in step with the last response.
				DispatchRecord record = (DispatchRecord) adapter.getItem(i);

				Intent intent = new Intent();
				intent.putExtra("DISPATCH_RECORD", record);
				intent.setClass(QuickTransferDispatchListActivity.this, QuickTransferCattleCountActivity.class);
				startActivity(intent);
			}
		});
		SharedPreferences pref = getSharedPreferences("AD-", MODE_PRIVATE);
		// An empty default means a missing title takes the non-escort path.
		String userTitle = pref.getString("USER_INFO_TITLE", "");
		// Only escorts see the dispatch list; others go straight to the cattle count
		if (userTitle.equals("押运员")) {
			requestDispatchRecord();
		} else {
			startActivity(new Intent(this, QuickTransferCattleCountActivity.class));
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_next_menu, menu);
		// Reuses the shared "next" menu entry but gives it a refresh icon, so menu_next triggers
		// refresh rather than navigation.
		MenuItem item = menu.findItem(R.id.menu_next);
		item.setIcon(R.drawable.icon_refresh);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case R.id.menu_next:
				refresh();
				break;
			case android.R.id.home:
				finish();
				break;
		}
		return true;
	}

	@Override
	protected void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.ad_icon_back);
		actionBar.setTitle("押运任务");
		titleOffset = 45;
		super.setupActionBar();
	}


	private void requestDispatchRecord() {
		QuickTransferHelper.dispatchList(getApplication(),
				new ForgroundRequestListener<DispatchBatch>(this, true,
						getString(R.string.common_please_wait)) {
					@Override
					public void onRequestResult(final DispatchBatch data) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dispatchBatch = data;
								// A null or empty response clears the current rows and shows the
								// dialog.
								if (dispatchBatch != null && dispatchBatch.getItems() != null && !dispatchBatch.getItems().isEmpty()) {
									// The list is cleared before adding, so a refresh replaces
									// rows instead of appending duplicates.
									adapter.getRecordList().clear();
									adapter.getRecordList().addAll(data.getItems());
									adapter.notifyDataSetChanged();
								} else {
									adapter.getRecordList().clear();
									adapter.notifyDataSetChanged();
									AlertDialog.Builder builder = new
											AlertDialog.Builder(QuickTransferDispatchListActivity.this);
									builder.setTitle("无调度记录")
											.setIcon(android.R.drawable.ic_menu_more)
											.setMessage("未查询到任何调度记录")
											.setPositiveButton("确定",
													new DialogInterface.OnClickListener() {
														// The button has no action of its own; tapping it
														// only dismisses the dialog.
														@Override
														public void onClick(DialogInterface dialogInterface, int i) {
														}
													}).create().show();
								}
							}
						});
					}
				});
	}

	private void refresh() {
		requestDispatchRecord();
	}

}
