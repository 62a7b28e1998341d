/*
 * Gives a manual path to the weigh screen. The business-code base class hands the typed code to
 * onRequestBusinessCode, which checks that it is not empty. The code is then sent as a one-element
 * list to the same cattle detail lookup the tag scanner uses. Exactly one match opens
 * ProcessingPlantWeighActivity with the record, posts EventUserInfo and closes this screen.
 */
package com.mirator.ag.app.activity.Factory;

import android.content.Intent;
import android.os.Bundle;

import com.mirator.ag.api.CattleApi;
import com.mirator.ag.app.Event.EventUserInfo;
import com.mirator.ag.app.activity.BaseBusinessCodeActivity;
import com.mirator.ag.app.bean.CattleBean;
import com.mirator.ag.app.data.DetailCattle;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FactoryEnBusinessCodeActivity extends BaseBusinessCodeActivity {

	private CattleBean cattle;
    private String businessCode;
    private DetailCattle detailCattle;
	private List<CattleBean> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Falls back to 0 when the launcher passes no "type" extra, as the scanner's menu does.
    	Type = getIntent().getIntExtra("type",0);
	}
 
    @Override
    protected void onRequestBusinessCode(String code) {
    	if(code.length()<1){
    		ToastUtil.show(mContext, "请输入牛管理号");
    		return;
    	}
    	businessCode = code;
    	getData();
    }
    
    private void getData(){
    	List<String> list = new ArrayList<>();
    	list.add(businessCode);
    	CattleApi.cattleApiCattleDetailForNew(this, "", list,
                new DialogCallback<LzyResponse<List<CattleBean>>>(FactoryEnBusinessCodeActivity.this, true) {
                    @Override
                    public void onSuccess(LzyResponse<List<CattleBean>> response, Call call, Response response1) {
                        lists = response.info;
                        // The tag scanner takes the first record of any non-empty result, but this
                        // screen accepts only a single match; zero or several matches give the
                        // invalid-code toast.
                        if(lists.size()==1){
                        	cattle = lists.get(0);
                        	Intent i = new Intent(FactoryEnBusinessCodeActivity.this, ProcessingPlantWeighActivity.class);
                        	i.putExtra("CATTLEDETAIL",cattle);
    						startActivity(i);
    						EventBus.getDefault().post(new EventUserInfo());
    						finish();
                        }else{
                        	ToastUtil.show(mContext, "无效管理号");
                        }
                    }
                });
    }
}
