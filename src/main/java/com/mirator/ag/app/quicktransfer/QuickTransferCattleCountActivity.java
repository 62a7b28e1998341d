/*
 * Shows how many cattle the signed-in user owns, split by the age-description text of each animal,
 * and forwards the dispatch record and every fetched RFID to QuickTransferIdentityConfirmActivity.
 * onCreate binds the count views and the confirm button, then starts requestCattle, which reads
 * the user id from the "AD-" preferences and fetches the list through
 * QuickTransferHelper.cattleList. The callback runs on the UI thread, stores the list in
 * cattleList, collects RFIDs into rfidList and fills the counts. The confirm button only advances
 * once that list has arrived and is non-empty.
 */
package com.mirator.ag.app.quicktransfer;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.app.data.Cattle;
import com.mirator.ag.app.data.CattleList;
import com.mirator.ag.app.data.DispatchRecord;
import com.mirator.ag.services.http.ForgroundRequestListener;
import com.mirator.ag.util.ToastUtil;

import java.util.ArrayList;

public class QuickTransferCattleCountActivity extends AppBaseActivity {
	private TextView countTextno;
	private TextView countText0;
	private TextView countText0semi;
	private TextView countText2;
	private TextView countText2semi;
	private TextView countText8;
	private TextView countText14;
	private Button confirmButton;
	private CattleList cattleList = null;

	private DispatchRecord dispatchRecord;

	/**
	 * Built up in the same loop that fills the counts, so it holds one RFID per fetched animal and
	 * is empty until the request returns.
	 */
	private ArrayList<String> rfidList = new ArrayList<>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_transfer_cattle_count);
		// getSerializableExtra returns null when the extra is absent, which happens when
		// QuickTransferDispatchListActivity skips its list for non-escort users; the null is then
		// passed on unchanged.
		dispatchRecord = (DispatchRecord) getIntent().getSerializableExtra(
				"DISPATCH_RECORD");

		countTextno = (TextView)findViewById(R.id.quicktransfer_count_no);
		countText0 = (TextView)findViewById(R.id.quicktransfer_count_0);
		countText0semi = (TextView)findViewById(R.id.quicktransfer_count_0_semi);
		countText2 = (TextView)findViewById(R.id.quicktransfer_count_2);
		countText2semi = (TextView)findViewById(R.id.quicktransfer_count_2_semi);
		countText8 = (TextView)findViewById(R.id.quicktransfer_count_8);
		countText14 = (TextView)findViewById(R.id.quicktransfer_count_14);

		confirmButton = (Button) findViewById(R.id.quicktransfer_count_confirm_button);
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Guards against a tap before the request has returned (cattleList still null) or
				// when the owner has no cattle.
				if (cattleList == null || cattleList.size() == 0) {
					ToastUtil.show(mContext, "牛列表为空");
					return;
				}

				Intent intent = new Intent(QuickTransferCattleCountActivity.this, QuickTransferIdentityConfirmActivity.class);
				intent.putExtra("DISPATCH_RECORD", dispatchRecord);
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("rfid", rfidList);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		requestCattle();
		setupActionBar();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		// Every menu item is reported as handled, not only the home button.
		return true;
	}

	@Override
	protected void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.ad_icon_back);
		actionBar.setTitle("名下牛数量");
		super.setupActionBar();
	}

	private void requestCattle() {
		// Falls back to an empty user id when none is stored; the helper adds "ownerId" for any
		// non-null value, so an empty string is still sent.
		SharedPreferences pref = getSharedPreferences("AD-", MODE_PRIVATE);
		String userId = pref.getString("USER_GUID", "");
		QuickTransferHelper.cattleList(this, userId,
				new ForgroundRequestListener<CattleList>(QuickTransferCattleCountActivity.this, true, getString(R.string.common_please_wait)) {
					@Override
					public void onRequestResult(final CattleList data) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cattleList = data;
								int no = 0;
								int do0 = 0;
								int do0s = 0;
								int do2 = 0;
								int do2s = 0;
								int do8 = 0;
								int do14 = 0;
								// Count cattle per moon-age group
								for(Cattle cattle: data) {
									rfidList.add(cattle.getRfid());

									// Each description is sorted by its prefix in the order below,
									// and only the first matching branch counts it. For example,
									// "0" followed by "半" goes to do0s, while a bare "0" prefix
									// without "半" goes to do0. A "14" prefix never matches the
									// "0", "2" or "8" tests, so it reaches its own branch. A
									// description with none of these prefixes is counted in no
									// group, but its RFID is still kept.
									String des = cattle.getMoonsage();
									if (des.startsWith("不可")) {
										no++;
									} else if (des.startsWith("0")) {
										if (des.contains("半")) {
											do0s++;
										} else {
											do0++;
										}
									} else if (des.startsWith("2")) {
										if (des.contains("半")) {
											do2s++;
										} else {
											do2++;
										}
									} else if (des.startsWith("8")) {
										do8++;
									} else if (des.startsWith("14")) {
										do14++;
									}
								}
								// Each total is shown with the unit "头" appended, e.g. 3 becomes
								// "3头".
								countTextno.setText(no+"头");
								countText0.setText(do0+"头");
								countText0semi.setText(do0s+"头");
								countText2.setText(do2+"头");
								countText2semi.setText(do2s+"头");
								countText8.setText(do8+"头");
								countText14.setText(do14+"头");
							}
						});
					}
				});
	}
}
