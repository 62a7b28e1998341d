/*
 * Two-step screen for a quick transfer. The user types the other party's id and queries it; the
 * found name and title are shown and that user is kept. Confirming then builds a TransferBatch
 * from the tag list, the optional dispatch record, the user's own id from preferences and the
 * confirmed id, and posts it. The dispatch record and the tag list come from the starting Intent.
 * A successful post opens the finish screen and closes this one, and each result handler moves its
 * view changes onto the UI thread with runOnUiThread.
 */
package com.mirator.ag.app.quicktransfer;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.app.data.DispatchRecord;
import com.mirator.ag.app.data.TransferBatch;
import com.mirator.ag.app.data.UserInfo;
import com.mirator.ag.services.http.ForgroundRequestListener;
import com.mirator.ag.util.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Confirms the other party of a quick transfer by user id, then hands the cattle of the "rfid"
 * list over to that user.
 */
public class QuickTransferIdentityConfirmActivity extends AppBaseActivity {
    private EditText userIdEdit;
    private TextView nameText;
    private TextView titleText;

    /**
     * Null when the user is no escort (no dispatch record chosen).
     */
    private DispatchRecord dispatchRecord;
    /**
     * Tags read from the "rfid" extra of the starting Intent and passed on unchanged as the
     * batch's rfids.
     */
    private ArrayList<String> rfidList;
    /**
     * The other party, once the query has found them.
     */
    private UserInfo confirmedUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_transfer_identity);
        setupActionBar();

        // getSerializableExtra gives null when no record was passed; that marks the user as no
        // escort and later selects the pickup kind.
        dispatchRecord = (DispatchRecord) getIntent().getSerializableExtra("DISPATCH_RECORD");
        rfidList = getIntent().getStringArrayListExtra("rfid");

        userIdEdit = (EditText) findViewById(R.id.identity_user_id);
        nameText = (TextView) findViewById(R.id.identity_name);
        titleText = (TextView) findViewById(R.id.identity_title);

        findViewById(R.id.identity_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryUser();
            }
        });
        findViewById(R.id.identity_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transfer();
            }
        });
    }

    private void queryUser() {
        // A new query drops the earlier party, so a failed one leaves nobody confirmed.
        confirmedUser = null;
        nameText.setText("");
        titleText.setText("");
        // Surrounding whitespace is trimmed; an empty field gives an empty id, which is passed on
        // as it is.
        String id = userIdEdit.getText().toString().trim();
        QuickTransferHelper.userInfo(this, id, new ForgroundRequestListener<UserInfo>(this, true,
                getString(R.string.common_please_wait)) {
            @Override
            public void onRequestResult(final UserInfo user) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The party is stored on the UI thread together with the labels, so
                        // transfer(), run from a click on that same thread, sees the user whose
                        // name is shown.
                        confirmedUser = user;
                        nameText.setText(user.getName());
                        titleText.setText(user.getTitle());
                    }
                });
            }
        });
    }

    private void transfer() {
        // With no queried party there is no receiver id, so nothing is sent.
        if (confirmedUser == null) {
            ToastUtil.show(mContext, "请先确认对方身份");
            return;
        }
        TransferBatch batch = new TransferBatch();
        batch.setRfids(rfidList);
        batch.setDispatchRecordId(dispatchRecord != null ? dispatchRecord.getId() : null);
        // The sender id comes from the "USER_GUID" key of the "AD-" preferences, or an empty
        // string if it was never stored.
        batch.setFromUserId(getSharedPreferences("AD-", MODE_PRIVATE).getString("USER_GUID", ""));
        batch.setToUserId(confirmedUser.getId());
        // An escort with a dispatch record hands the cattle over at the destination (Arrival);
        // without one the other party picks the user's cattle up (Pickup).
        boolean isPickup = dispatchRecord == null;
        // isPickup selects which transfer kind QuickTransferHelper posts; the Map result is not
        // read, only its arrival moves the screen on.
        QuickTransferHelper.transferBatch(this, batch, isPickup, new ForgroundRequestListener<Map>(this, true,
                getString(R.string.common_please_wait)) {
            @Override
            public void onRequestResult(Map result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(QuickTransferIdentityConfirmActivity.this,
                                QuickTransferFinishActivity.class));
                        // Closing this screen keeps back from the finish screen from returning to
                        // a transfer that is already done.
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ad_icon_back);
        actionBar.setTitle("确认身份");
        super.setupActionBar();
    }
}
