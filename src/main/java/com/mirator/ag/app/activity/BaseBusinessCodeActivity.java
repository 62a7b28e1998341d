package com.mirator.ag.app.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;

/**
 * Manual entry of a management number; the confirm button hands the trimmed text to
 * onRequestBusinessCode.
 */
public abstract class BaseBusinessCodeActivity extends AppBaseActivity {
    /**
     * The kind of lookup, set by a subclass from its intent.
     */
    protected int Type;

    private EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_code);

        codeEdit = (EditText) findViewById(R.id.business_code_edit);
        findViewById(R.id.business_code_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRequestBusinessCode(codeEdit.getText().toString().trim());
            }
        });
        setupActionBar();
    }

    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ad_icon_back);
        actionBar.setTitle("输入牛管理号");
        super.setupActionBar();
    }

    protected abstract void onRequestBusinessCode(String code);
}
