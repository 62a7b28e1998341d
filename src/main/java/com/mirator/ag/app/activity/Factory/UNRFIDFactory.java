/*
 * Has no layout of its own. On creation it asks the server for a management code, puts it into an
 * otherwise empty CattleBean and passes that to ProcessingPlantWeighActivity under "CATTLEDETAIL",
 * then finishes. Until onSuccess runs, the screen shows only its action bar.
 */
package com.mirator.ag.app.activity.Factory;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;

import com.mirator.ag.api.CattleApi;
import com.mirator.ag.app.R;
import com.mirator.ag.app.bean.CattleBean;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Weighing without an ear tag: gets a management code for a new tagless animal and opens the
 * weighing screen for it, as the scan path does.
 */
public class UNRFIDFactory extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();

        CattleApi.getCattleManageCodeNoRfid(this, new DialogCallback<LzyResponse<String>>(this, true) {
            @Override
            public void onSuccess(LzyResponse<String> response, Call call, Response response2) {
                CattleBean cattle = new CattleBean();
                // businessCode is the only field set here; every other field of the bean reaches
                // the weighing screen as null.
                cattle.businessCode = response.info;
                Intent i = new Intent(UNRFIDFactory.this, ProcessingPlantWeighActivity.class);
                i.putExtra("CATTLEDETAIL", cattle);
                startActivity(i);
                // finish drops this screen, so Back from weighing skips it and returns to the
                // screen that opened it.
                finish();
            }
        });
    }

    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ad_icon_back);
        actionBar.setTitle("无耳标称重");
        super.setupActionBar();
    }
}
