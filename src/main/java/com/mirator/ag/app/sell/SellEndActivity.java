/*
 * Final step of a sale: it reads every SellCattle row saved locally, shows their count and the
 * stored user name, and lets the user pick a reason, enter a buyer and take a voucher photo. The
 * photo goes to the camera app, returns through onActivityResult and is uploaded, and only the
 * returned URL marks the record as having a voucher. Confirming posts the SaleRecord through
 * SellHelper; on a result it empties the local SellCattle table and opens the finish screen.
 */
package com.mirator.ag.app.sell;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.dao.Dao;
import com.mirator.ag.Constants;
import com.mirator.ag.app.DBHelper;
import com.mirator.ag.app.DictionaryHelper;
import com.mirator.ag.app.R;
import com.mirator.ag.app.UploadHelper;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.app.common.ImageHelper;
import com.mirator.ag.app.data.Dictionary;
import com.mirator.ag.app.data.SaleRecord;
import com.mirator.ag.services.http.ForgroundRequestListener;
import com.mirator.ag.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SellEndActivity extends AppBaseActivity{

	private EditText buyer;
	private TextView ownerText;
	private TextView countText;
	private TextView cause;
	private View causeLayout;
	private Button btnConfirm = null;
	private ImageButton photoImageButton;
	private SaleRecord sellRecord;
	/**
	 * Replaced each time the take-photo button is pressed and null until then, which makes the
	 * preview button do nothing.
	 */
	private File photo = null;
	/**
	 * Index into CAUSE of the confirmed reason. It starts at 0, so the first reason is submitted
	 * if the user never opens the dialog.
	 */
	private int selectedIndex = 0;
	/**
	 * The confirm handler casts entries to Dictionary to get the reason id, so every entry must be
	 * a Dictionary.
	 */
	private CharSequence[] CAUSE = DictionaryHelper.get().getSaleReasons();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sell_end);
		
		buyer = (EditText) this.findViewById(R.id.sell_end_edit_buyer);
		cause = (TextView) this.findViewById(R.id.sell_end_text_cause);
		ownerText = (TextView) this.findViewById(R.id.sell_end_owner);
		countText = (TextView) this.findViewById(R.id.sell_end_sell_cnt);
		causeLayout = this.findViewById(R.id.sell_end_layout_cause);
		causeLayout.setOnClickListener(new OnClickListener(){
			// tempSelect holds the pending choice, starting at the confirmed one each time the
			// dialog opens. selectedIndex changes only when the user confirms.
			private int tempSelect = 0;

			@Override
			public void onClick(View v) {
				tempSelect = selectedIndex;
				//选择出售原因
				 Dialog singleChoiceDialog = new AlertDialog.Builder(SellEndActivity.this)
				         .setTitle("请选择")
				         .setIcon(android.R.drawable.ic_menu_more)
				         .setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									selectedIndex = tempSelect;
									cause.setText(CAUSE[selectedIndex]);
									Toast.makeText(SellEndActivity.this, CAUSE[selectedIndex], Toast.LENGTH_SHORT).show();
								}
				         })
				         .setSingleChoiceItems(CAUSE, selectedIndex, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								tempSelect = which;
							}
				         })
				         .setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
				         })
				         .create();
				 singleChoiceDialog.show();

			}
		});
		
		// Starts empty so that a failed query shows a count of 0 and gives the record an empty
		// list instead of null.
		List<SellCattle> list = new ArrayList<SellCattle>();
		Dao<SellCattle, Integer> dao = DBHelper.getDAO(
				getApplicationContext(), SellCattle.class);
		
		try {
			list = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		//用户
		SharedPreferences shared = this.getSharedPreferences("AD-", 0);
		// Falls back to an empty string when no name is stored; this text is later sent as PartyB.
		String owner = shared.getString("USER_INFO_NAME", "");
		ownerText.setText(owner);
		
		//总数
		countText.setText(String.valueOf(list.size())+"头");
		
		// Built once with the cattle and their count. Buyer, owner and reason are filled in only
		// when confirm is pressed, and the voucher URL is added after an upload.
		sellRecord = new SaleRecord();
		sellRecord.setAmount(list.size());
		sellRecord.setCattle(list);
		
		btnConfirm = (Button) this.findViewById(R.id.sell_end_btn_confirm);
	    btnConfirm.setOnClickListener(new OnClickListener() {
	    	@Override
		    public void onClick(View v) {
	    		//必须得提交凭证凭证
	    		if(sellRecord.getFile()==null){
	    			Toast.makeText(getApplicationContext(),"请提交凭证照片",Toast.LENGTH_LONG).show();
	    			return;
	    		}
	    		
	    		sellRecord.setPartyA(buyer.getText().toString());
	    		sellRecord.setPartyB(ownerText.getText().toString());
	    		// Sends the reason's dictionary id rather than its display text.
	    		sellRecord.setSaleReason(((Dictionary)CAUSE[selectedIndex]).getId());
	    		
	    		SellHelper.saleRecord(getApplication(), sellRecord, new ForgroundRequestListener<Map>(SellEndActivity.this, true, getString(R.string.common_please_wait)) {

					@Override
					public void onRequestResult(Map result) {
						//提交成功后,将购物车清空&&跳转页面
						runOnUiThread(new Runnable(){
							@Override
							public void run() {

								// This runs only inside the result callback, so the local list is
								// cleared after the server responds; queryForAll followed by
								// delete removes every SellCattle row.
								Dao<SellCattle, Integer> dao = DBHelper.getDAO(
										getApplicationContext(), SellCattle.class);
								try {
									dao.delete(dao.queryForAll());
								} catch (SQLException e) {
									e.printStackTrace();
								}
								
								Intent intent = new Intent(SellEndActivity.this,
										SellFinishActivity.class);
								SellEndActivity.this.startActivity(intent);

								// Finishing drops this screen, so going back does not return to
								// the emptied sale.
								SellEndActivity.this.finish();
							}
						});
					}
	    		});
		    }
		 });
		
		Button btnTakePhoto = (Button) this.findViewById(R.id.sell_end_btn_take_photo);
	    btnTakePhoto.setOnClickListener(new OnClickListener() {
	    	@Override
		    public void onClick(View v) {
	    		// The photo is written into the image cache directory; if that directory is
	    		// missing, the camera is not started.
	    		if(!new File(Constants.ImageLoader.IMAGE_ENGINE_CACHE).exists()){
	        		ToastUtil.show(getBaseContext(), "请先安装好SD卡");
	        		return;
	        	}
	    		
	    		// Naming by the current millisecond time gives each press a new file. A failure to
	    		// create the file is only printed, and the camera still starts.
	    		photo = new File(Constants.ImageLoader.IMAGE_ENGINE_CACHE + (new Date()).getTime() + ".png");
	    		try {
	    			photo.createNewFile();
	    		} catch (IOException e) {
	    			e.printStackTrace();
	    		}
	    		
        		//调用系统相机
        		Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        		cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        		// Request code 1 is what onActivityResult checks for.
        		startActivityForResult(cameraintent, 1);
		    }
		 });
	    
	    photoImageButton = (ImageButton) this.findViewById(R.id.sell_btn_photo);
	    photoImageButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
	    photoImageButton.setOnClickListener(new OnClickListener() {
	    	@Override
		    public void onClick(View v) {
	    		if(photo==null){
	    			return;
	    		}
	    		ImageView image = new ImageView(SellEndActivity.this);
	    		// Decodes the full file for the dialog, while the button itself shows a 40 by 40
	    		// thumbnail.
	    		image.setImageBitmap(ImageHelper.createImage(photo.toString()));
	    		
	    		//显示凭证照片
				 Dialog singleChoiceDialog = new AlertDialog.Builder(SellEndActivity.this)
				         .setTitle("凭证照片")
				         .setIcon(android.R.drawable.ic_menu_more)
				         .setPositiveButton("确定", null)
				         .setView(image)
				         .create();
				 singleChoiceDialog.show();
		    }
	    });
	    
	    setupActionBar();		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			this.finish();
		}		
		return true;
	}
	
	@Override
	protected void setupActionBar() {
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.ad_icon_back);
		actionBar.setTitle("完成交易");
		super.setupActionBar();
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled capture or any other request code is ignored, and photo still points at the
		// file created before the camera opened.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			
			// If compression fails the upload is skipped, and the record keeps whatever voucher
			// URL it had before.
			if(!ImageHelper.saveCompressBitmap(photo)){
				Toast.makeText(getApplicationContext(),"图片压缩失败，请重新拍照！",Toast.LENGTH_LONG).show();
				return;
			}
			
        	UploadHelper.upload(this, photo.getName(), photo, new ForgroundRequestListener<String[]>(this, true, getString(R.string.common_please_wait)) {

				@Override
				public void onRequestResult(final String[] result) {
					// The first element of the upload result is taken as the file URL. It is
					// stored before the UI update is posted, so confirm accepts it at once.
					String url = result[0];
					sellRecord.setFile(url);
					
					// View updates are posted to the UI thread, whichever thread delivers the
					// result.
					SellEndActivity.this.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							ToastUtil.show(mContext, "上传成功");
							Bitmap bitmap = ImageHelper.decodeSmallBitmapFromFile(photo.toString(), 40, 40);
							photoImageButton.setImageBitmap(bitmap);
						}
					});
				}
        	});
        }
	}
}
