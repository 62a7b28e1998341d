/*
 * Records a weighing for one animal, whose CattleBean arrives as the CATTLEDETAIL extra. The
 * weighing types are fetched from the server at the end of onCreate and kept twice: as raw maps in
 * lists and as labels in TYPE_LIST, with selectedType indexing both. The type picker dialog and
 * the submit button both read that index. Submitting posts manageCode, weight, type id, a local
 * timestamp and, for type id "01", batchNo through CommonAPI. A successful save stores the batch
 * number and type id in SharedPreferences, which the next visit uses to prefill and preselect.
 */
package com.mirator.ag.app.activity.Factory;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirator.ag.api.CommonAPI;
import com.mirator.ag.app.R;
import com.mirator.ag.app.bean.CattleBean;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.util.SharedPreferencesUtil;
import com.mirator.ag.util.ToastUtil;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ProcessingPlantWeighActivity extends AppBaseActivity {
	private EditText weigh_et,batch_number_et;
	private CattleBean cattle;
	private TextView type_tv;
	private LinearLayout batch_number_layout;
	/**
	 * Index into lists and TYPE_LIST, which share the same order; -1 means no type is chosen yet
	 * and blocks submission.
	 */
	int selectedType = -1;
	private CharSequence[] TYPE_LIST;
	private List<Map<String, Object>> lists;
	/**
	 * Holds the highlighted row, starting at the current type each time the dialog opens. Only the
	 * positive button copies it into selectedType, so cancelling keeps the earlier type, and
	 * with no row highlighted (or no types loaded) it changes nothing.
	 */
	int tempSelect;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setupActionBar();
    	setContentView(R.layout.activity_processing_plant_weigh);
    	
		cattle = getIntent().getParcelableExtra("CATTLEDETAIL");
		weigh_et = (EditText) findViewById(R.id.weigh_tv);
		batch_number_et = (EditText) findViewById(R.id.batch_number_et);
		type_tv = (TextView) findViewById(R.id.type_tv);
		batch_number_layout = (LinearLayout) findViewById(R.id.batch_number_layout);
				
		// Prefills the batch number saved by the last successful submission.
		batch_number_et.setText(SharedPreferencesUtil.getInstance(mContext).getString("p_batchNo"));
				
		findViewById(R.id.type_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Seeding tempSelect here makes the dialog open on the current choice, so pressing
            	// OK without touching a row keeps that choice.
            	tempSelect = selectedType;
            	AlertDialog alert = new AlertDialog.Builder(ProcessingPlantWeighActivity.this).setTitle("请选择称重类型")
							.setIcon(android.R.drawable.ic_menu_more)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int button) {

									if (tempSelect < 0) {
										return;
									}
									selectedType = tempSelect;
									type_tv.setText(TYPE_LIST[selectedType]);
									Map<String,Object> map = lists.get(selectedType);
									// Type id "01" is the only one that needs a batch number, so
									// only that type shows the batch field; any other id hides it.
									if(map.get("id").toString().equals("01")){
										batch_number_layout.setVisibility(View.VISIBLE);
									}else{
										batch_number_layout.setVisibility(View.GONE);
									}
								}
							}).setSingleChoiceItems(TYPE_LIST, selectedType, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int item) {
									tempSelect = item;
								}
							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int button) {

								}
							}).create();
					alert.show();
            	
            }
        });
		
		findViewById(R.id.missing_rfid_succeed_btn_back2scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	if(selectedType==-1){
            		ToastUtil.show(mContext, "请选择类型");
            		return;
            	}
            	// The checks run in order: a type is chosen, the weight is not empty, a batch
            	// number is present for "01", then any non-empty batch text has 9 characters. The
            	// first check that fails shows its toast and stops the submit.
            	if(weigh_et.getText().toString().length()<1){
            		ToastUtil.show(mContext, "请输入重量");
            		return;
            	}
            	final Map<String,Object> map_type = lists.get(selectedType);
            	if(map_type.get("id").toString().equals("01")&&batch_number_et.getText().toString().length()<1){
            		ToastUtil.show(mContext, "请输入批次号");
                			return;
            	}
            	// This length rule applies whenever the field has text, whatever the type, so a
            	// prefilled "12345" still stops a type whose batch field is hidden.
            	if(batch_number_et.getText().toString().length()>0&&batch_number_et.getText().toString().length()!=9){
            		ToastUtil.show(mContext, "批次号为9位");
        			return;
            	}
            	// The timestamp is the device's current time in its default zone, formatted as
            	// year-month-day hours:minutes:seconds on a 24-hour clock.
            	Date date = new Date(System.currentTimeMillis());
    			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    			String localData = dateFormat.format(date);
    			Map<String,Object> map = new HashMap<>();
            	map.put("manageCode", cattle.businessCode);
            	map.put("weight", weigh_et.getText().toString());
            	map.put("type", map_type.get("id").toString());
            	map.put("weighingTime", localData);
            	if(map_type.get("id").toString().equals("01")){
            		map.put("batchNo", batch_number_et.getText().toString());
            	}
            	CommonAPI.saveFinishedFactory("reweewqsdw", map, new DialogCallback<LzyResponse<Object>>(mContext, true) {
					@Override
					public void onSuccess(LzyResponse<Object> response, Call call, Response response1) {
						// Whatever the batch field holds is saved, even for types other than "01",
						// together with the chosen type id.
						SharedPreferencesUtil.getInstance(mContext).putString("p_batchNo", batch_number_et.getText().toString());
						SharedPreferencesUtil.getInstance(mContext).putString("typeId", map_type.get("id").toString());
	                	View dialog = getLayoutInflater().inflate(R.layout.dialog_tip, null);
	                    ((TextView) dialog.findViewById(R.id.tv_content)).setText("管理号"+cattle.businessCode+"入库成功");
	                    dialog.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
	                        @Override
	                        public void onClick(View v) {
	                        	// The left button calls the inherited backToMain. The right button
	                        	// finishes this screen, which returns to the scanner, because it
	                        	// stayed open, or goes past manual entry, because that screen
	                        	// closed itself.
	                        	backToMain();
	                        }
	                    });
	                    dialog.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
	                        @Override
	                        public void onClick(View v) {
	                        	finish();
	                        }
	                    });
	                    Dialog dialog1 = new AlertDialog.Builder(ProcessingPlantWeighActivity.this).setView(dialog).create();
	                    dialog1.show();
	                    // Taps outside the dialog do not dismiss it, so the user picks one of its
	                    // two buttons.
	                    dialog1.setCanceledOnTouchOutside(false);
					}
				});
            }
        });
		
		// The type request runs last and answers asynchronously; until it does, selectedType stays
		// -1 and submit only shows the choose-type toast.
		getData();
	}
    
    /**
     * Fills the type labels from each entry's "name". The entry whose "id" equals the saved
     * "typeId" is preselected and sets the batch field's visibility. An empty list leaves
     * TYPE_LIST unset.
     */
    private void getData() {
		CommonAPI.saveFinishedFactoryType("twer", new DialogCallback<LzyResponse<List<Map<String, Object>>>>(this, true) {
			@Override
			public void onSuccess(LzyResponse<List<Map<String, Object>>> response, Call call, Response response1) {
				lists = response.info;
				if(lists.size()>0){
					TYPE_LIST = new CharSequence[lists.size()];
					String s = SharedPreferencesUtil.getInstance(mContext).getString("typeId");
					for(int i=0;i<lists.size();i++){
						Map<String,Object> m = lists.get(i);
						TYPE_LIST[i] = m.get("name").toString();
						// If several entries carry the saved id, the last one wins, because the
						// loop keeps overwriting selectedType.
						if(m.get("id").toString().equals(s)){
							selectedType = i;
							type_tv.setText(m.get("name").toString());
							if(m.get("id").toString().equals("01")){
								batch_number_layout.setVisibility(View.VISIBLE);
							}else{
								batch_number_layout.setVisibility(View.GONE);
							}
						}
					}
				}
			}
		});
	}
    
    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("加工厂称重");
        actionBar.setIcon(R.drawable.ad_icon_back);
        super.setupActionBar();
    }
    
}
