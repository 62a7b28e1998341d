/*
 * Scan-success screen that shows how many tags are in RFID_LIST and lists them. doFinish submits
 * the stored FEED_LIST and RFID_LIST together, and on success deletes both keys and opens the
 * finish screen; doNext closes this screen so the user can go back and scan another animal.
 */
package com.mirator.ag.app.feeding;

import android.content.Intent;

import com.mirator.ag.api.CattleFeedApi;
import com.mirator.ag.app.data.FeedList;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.util.SysUtils;

import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;
import okhttp3.Response;

public class FeedingRFIDScanSuccessd extends ScanRFIDSucceedActivity {

    @Override
    protected void initView() {

        // Relies on the scan or detail screen having saved the set before this screen opens.
        HashSet<String> rfidList = (HashSet<String>) SysUtils.readObj("RFID_LIST");
        mCntTextView.setText("已完成饲喂：" + rfidList.size() + "头");

        // The list order follows HashSet iteration, not the order in which the tags were scanned.
        adapter.setRfidList(Arrays.asList(rfidList.toArray()));
    }

    @Override
    protected void doFinish() {
        FeedList feedList = (FeedList) SysUtils.readObj("FEED_LIST");
        HashSet<String> rfidList = (HashSet<String>) SysUtils.readObj("RFID_LIST");
        // Sends the feeds chosen in FeedSelectActivity together with every tag gathered in this
        // round.
        CattleFeedApi.CattleFeedApiFeed("CattleFeedApiFeed", rfidList, feedList, new
                DialogCallback<LzyResponse<String>>(this, true) {
                    @Override
                    public void onSuccess(LzyResponse<String> response, Call call, Response response2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The keys are deleted only after a successful response, so a
                                // failed submit leaves the chosen feeds and scanned tags in place
                                // for another try.
                                SysUtils.deleteObj("RFID_LIST");
                                SysUtils.deleteObj("FEED_LIST");
                                Intent intent = new Intent(FeedingRFIDScanSuccessd.this, FeedingFinishActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                });
    }

    @Override
    protected void doNext() {
        // Closing this screen returns to the scan screen below it.
        finish();
    }
}
