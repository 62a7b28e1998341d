package com.mirator.ag.app.common;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirator.ag.app.R;
import com.mirator.ag.app.data.DetailCattle;

/**
 * Shows the animal passed as "DETAIL_CATTLE"; the subclass decides what the confirm button does.
 */
public abstract class CattleDetailActivity extends AppBaseActivity {
    protected DetailCattle detailCattle;
    protected Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cattle_detail);

        detailCattle = (DetailCattle) getIntent().getSerializableExtra("DETAIL_CATTLE");
        ((TextView) findViewById(R.id.detail_rfid)).setText(detailCattle.rfid);
        ((TextView) findViewById(R.id.detail_business_code)).setText(detailCattle.businessCode);
        ((TextView) findViewById(R.id.detail_moonsage)).setText(detailCattle.moonsage);

        confirmButton = (Button) findViewById(R.id.detail_confirm);
        // Set here rather than in setButton, so the button works when a subclass skips
        // super.setButton().
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton();
            }
        });
        setButton();
        setupActionBar();
    }

    /**
     * Sets the button's label; subclasses change it after calling super.
     */
    protected void setButton() {
        confirmButton.setText("确 定");
    }

    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ad_icon_back);
        actionBar.setTitle("牛只信息");
        super.setupActionBar();
    }

    protected abstract void onClickButton();
}
