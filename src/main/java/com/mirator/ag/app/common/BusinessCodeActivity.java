package com.mirator.ag.app.common;

import com.mirator.ag.api.CattleApi;
import com.mirator.ag.app.activity.BaseBusinessCodeActivity;
import com.mirator.ag.app.data.DetailCattle;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Looks the entered code (RFID or management number) up and hands the found animal to onRequest.
 */
public abstract class BusinessCodeActivity extends BaseBusinessCodeActivity {

    @Override
    protected void onRequestBusinessCode(String code) {
        // An unknown code is refused by the server; the callback toasts it and skips onSuccess.
        CattleApi.cattleApiCattleDetail(this, code, new DialogCallback<LzyResponse<DetailCattle>>(this, true) {
            @Override
            public void onSuccess(LzyResponse<DetailCattle> response, Call call, Response response2) {
                onRequest(response.info);
            }
        });
    }

    protected abstract void onRequest(DetailCattle detailCattle);
}
