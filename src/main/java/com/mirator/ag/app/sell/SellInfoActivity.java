/*
 * Collects a sale reason and a remark for one cattle passed in through the intent. From the Next
 * menu item, it saves a SellCattle row with that cattle's RFID and the remark to the local
 * database and opens the success screen. The reason dialog confirms a pending choice into
 * selectedIndex and shows it in the cause field, and that field's text is what allows Next to
 * proceed.
 */
package com.mirator.ag.app.sell;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;
import com.mirator.ag.app.DBHelper;
import com.mirator.ag.app.DictionaryHelper;
import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.app.data.Cattle;

import java.sql.SQLException;

public class SellInfoActivity extends AppBaseActivity {

	private EditText comment;
	private Cattle cattleInfo;
	private TextView cause;
	private View causeLayout;
	private int selectedIndex = 0;
	/**
	 * Display texts for the reason dialog, loaded once when the activity is constructed.
	 */
	private CharSequence[] CAUSE = DictionaryHelper.get().getSaleReasons();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sell_info);

		// 获取牛的信息
		Intent i = getIntent();
		// Must be present, because Next dereferences it to read the RFID.
		cattleInfo = (Cattle) i.getSerializableExtra("CATTLE_INFO");

		//备注
		comment =(EditText)this.findViewById(R.id.sell_info_edit_comment);
		
		cause = (TextView) this.findViewById(R.id.sell_info_text_cause);
		causeLayout = this.findViewById(R.id.sell_info_layout_cause);
		causeLayout.setOnClickListener(new OnClickListener() {
			// tempSelect holds the pending choice, starting at the confirmed one each time the
			// dialog opens. selectedIndex changes only when the user confirms.
			private int tempSelect = 0;

			@Override
			public void onClick(View v) {
				tempSelect = selectedIndex;
				// 选择出售原因
				Dialog singleChoiceDialog = new AlertDialog.Builder(
						SellInfoActivity.this)
						.setTitle("请选择")
						.setIcon(android.R.drawable.ic_menu_more)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										selectedIndex = tempSelect;
										cause.setText(CAUSE[selectedIndex]);
										Toast.makeText(SellInfoActivity.this,
												CAUSE[selectedIndex],
												Toast.LENGTH_SHORT).show();
									}
								})
						.setSingleChoiceItems(CAUSE, selectedIndex,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										tempSelect = which;
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {

									}
								}).create();
				singleChoiceDialog.show();

			}
		});

		setupActionBar();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_next_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
			
		case R.id.menu_next:
			// Empty text or the prompt text means no reason has been confirmed yet.
			if ("".equals(this.cause.getText().toString().trim())
					|| "请选择".equals(this.cause.getText().toString().trim())) {
				this.cause.clearFocus();
				this.cause.requestFocus();
				// 跳出错误信息
				Toast.makeText(getApplicationContext(), "请选择出售原因！",
						Toast.LENGTH_LONG).show();
				// Returning false leaves the screen open with nothing saved.
				return false;
			}
			
			SellCattle sellCattle = new SellCattle();
			// Only the RFID and the remark are stored; the chosen reason is not part of the row.
			sellCattle.setRfid(cattleInfo.getRfid());
			sellCattle.setRemark(comment.getText().toString());
			Dao<SellCattle, Integer> dao = DBHelper.getDAO(getApplicationContext(), SellCattle.class);
			try {
				// A database error is only printed, and the success screen opens either way.
				dao.createOrUpdate(sellCattle);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
			Intent intent = new Intent(this, SellSucceedActivity.class);
			// This screen is not finished, so going back returns to it.
			startActivity(intent);
			break;
			
		}

		// Home and Next are both reported as handled, and any other item id also returns true.
		return true;
	}

	@Override
	protected void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.ad_icon_back);
		actionBar.setTitle("出售信息");
		titleOffset = 45;
		super.setupActionBar();
	}
}
