/*
 * Reads RFID ear tags through the scanning base class, accepts a single tag per read, and looks
 * that tag up through CattleApi; a match opens ProcessingPlantWeighActivity with the cattle
 * record. The activity stays open so the next animal can be scanned. It closes on the end button,
 * the home button or an EvenReposition event. It registers on EventBus in onCreate and unregisters
 * in onDestroy. The menu item offers manual entry of a management code in
 * FactoryEnBusinessCodeActivity instead of a tag.
 */
package com.mirator.ag.app.activity.Factory;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.mirator.ag.api.CattleApi;
import com.mirator.ag.app.Event.EvenInventory2;
import com.mirator.ag.app.Event.EvenReposition;
import com.mirator.ag.app.Event.EventUserInfo;
import com.mirator.ag.app.R;
import com.mirator.ag.app.activity.ScanBaseActivity;
import com.mirator.ag.app.bean.CarBean;
import com.mirator.ag.app.bean.CattleBean;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FactoryCattelScanActivity extends ScanBaseActivity {

	private List<CattleBean> cattleList = new ArrayList<>();
	List<CarBean> list = new ArrayList<>();

	private String cowshed_name;

	private AlertDialog repeatDialog;
	private String epcString;
	private CattleBean cattle;
	private String cowshed_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both fields are set before super.onCreate, so they are already in place when the base
		// class builds the screen.
		titleOffset = 70;
		mode = RFIDMessageMode.ScanOnly;
		super.onCreate(savedInstanceState);
		// MainFactory does not send these extra keys, so from that launch both stay null.
		cowshed_name = getIntent().getStringExtra("patch_cowshed");
		cowshed_id = getIntent().getStringExtra("cowshed_ID");
		end_btn.setText("结束扫描耳标");
		setupActionBar();
		endbtn_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// This pairs with the unregister in onDestroy; the bus holds this activity as a subscriber
		// until then.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

	}

	@Override
	protected void onStart() {
		super.onStart();

		cattlecount_tv.setText("");

	}

	@Override
	protected void onConnected() {

	}

	@Override
	protected void onDisconnected() {

	}

	@Override
	protected void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.ad_icon_back);
		actionBar.setTitle("扫描牛耳标");
		super.setupActionBar();
	}

	@Override
	protected void onScanSuccess(String cattles) {
		if (cattles.length() < 1)
			return;
		// The tag list is emptied first so each read is judged on its own rather than added to
		// earlier reads.
		if (listRfids.size() > 0)
			listRfids.clear();

		// When there is a comma, the first character is dropped before splitting: ",A,B" becomes
		// "A,B" and yields two tags, while "A" with no comma is taken whole.
		if (cattles.contains(",")) {
			String rfids = cattles.substring(1, cattles.length());
			if (rfids.contains(",")) {
				String[] arrays = rfids.split(",");
				for (String rfid : arrays) {
					listRfids.add(rfid);
				}
			} else {
				listRfids.add(rfids);
			}
		} else {
			listRfids.add(cattles);
		}

		// Two or more tags give a toast and no lookup; exactly one tag goes on to getData.
		if (listRfids.size() > 1) {
			ToastUtil.show(mContext, "扫描到多个耳标请移除后再扫");
		} else {
			getData();
		}

	}
	
	/**
	 * Sends the one-element tag list to the detail lookup. An empty result gives an invalid-tag
	 * toast. Otherwise the first record goes out as the CATTLEDETAIL extra, which the weigh screen
	 * reads back with getParcelableExtra, and EventUserInfo is posted.
	 */
	private void getData(){
		  CattleApi.cattleApiCattleDetailForNew("cattleApiCattleDetailForNew", "", listRfids,
	                new DialogCallback<LzyResponse<List<CattleBean>>>(FactoryCattelScanActivity.this, true) {
	                    @Override
	                    public void onSuccess(LzyResponse<List<CattleBean>> response, Call call, Response response1) {
	                        List<CattleBean> cattle_beans = response.info;
	                        if (cattle_beans.size() == 0) {
	                            ToastUtil.show(mContext, "无效耳标号");
	                            return;
	                        }else{
	                        	cattle= cattle_beans.get(0);
	                            Intent i = new Intent(FactoryCattelScanActivity.this, ProcessingPlantWeighActivity.class);
	                            i.putExtra("CATTLEDETAIL",cattle);
	   							startActivity(i);
	   							EventBus.getDefault().post(new EventUserInfo());
	                        }
	                    }
	                });
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_next_menu, menu);
		MenuItem item = menu.findItem(R.id.menu_next);
		item.setIcon(R.drawable.icon_business_code);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
	       case android.R.id.home:
	           finish();
	           break;

		// Opens manual entry without a "type" extra, so that screen falls back to its default of
		// 0.
		case R.id.menu_next:
			startActivity(new Intent(this, FactoryEnBusinessCodeActivity.class));
			break;

		default:
			break;
		}

		// Returns true for every item, whether it was handled or not.
		return true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finishActivity(EvenReposition event) {
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finishA(EvenInventory2 e) {
		
	}
}
