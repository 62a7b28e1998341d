/*
 * Shows the SellCattle rows stored in the local table for the current sale. They are read once in
 * onCreate through DBHelper's DAO into a SellCattleListAdapter. The scan button returns to
 * SellRFIDScan to add more, and the end button opens SellEndActivity; neither button changes the
 * table here.
 */
package com.mirator.ag.app.sell;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.j256.ormlite.dao.Dao;
import com.mirator.ag.app.DBHelper;
import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;

import java.sql.SQLException;

/**
 * Lists the cattle stored for this sale; the user scans on or goes on to end the sale.
 */
public class SellSucceedActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_succeed);
        setupActionBar();

        SellCattleListAdapter adapter = new SellCattleListAdapter(this);
        Dao<SellCattle, Integer> dao = DBHelper.getDAO(getApplicationContext(), SellCattle.class);
        try {
            // The table is read on the UI thread; on SQLException the trace is printed and the
            // adapter is attached without the table's rows.
            adapter.setCattleList(dao.queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ((ListView) findViewById(R.id.sell_succeed_list)).setAdapter(adapter);

        findViewById(R.id.sell_succeed_btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to the scan screen below, closing the screens above it.
                Intent intent = new Intent(SellSucceedActivity.this, SellRFIDScan.class);
                // With the default launch mode, the existing scan screen is itself finished and
                // started anew, so it runs a fresh onCreate; if none is in the task, a new one
                // simply starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        findViewById(R.id.sell_succeed_btn_end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SellSucceedActivity.this, SellEndActivity.class));
            }
        });
    }

    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ad_icon_back);
        actionBar.setTitle("出售列表");
        super.setupActionBar();
    }
}
