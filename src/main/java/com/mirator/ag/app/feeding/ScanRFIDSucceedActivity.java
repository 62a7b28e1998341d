/*
 * Base screen for a scan result. onCreate sets the layout, creates the count view and the list
 * adapter, and wires the next and finish buttons to doNext and doFinish. Only then does it call
 * initView and set up the action bar, so a subclass's initView can already use mCntTextView and
 * adapter. Subclasses supply the rows through RfidListAdapter.setRfidList and decide what both
 * buttons do.
 */
package com.mirator.ag.app.feeding;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;

import java.util.List;

/**
 * Shows the tags scanned so far, with a count; the subclass fills them in initView and decides
 * what the next and finish buttons do.
 */
public abstract class ScanRFIDSucceedActivity extends AppBaseActivity {
    protected TextView mCntTextView;
    /**
     * Created in onCreate before initView runs; subclasses fill it rather than make their own.
     */
    protected RfidListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_succeed);

        mCntTextView = (TextView) findViewById(R.id.scan_succeed_count);
        adapter = new RfidListAdapter(this);
        ((ListView) findViewById(R.id.scan_succeed_list)).setAdapter(adapter);

        findViewById(R.id.scan_succeed_btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNext();
            }
        });
        findViewById(R.id.scan_succeed_btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFinish();
            }
        });

        // Must stay after the fields and the adapter are set, because initView fills them; called
        // earlier, it would find them null.
        initView();
        setupActionBar();
    }

    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ad_icon_back);
        actionBar.setTitle("扫描结果");
        super.setupActionBar();
    }

    /**
     * Fills the count and the list.
     */
    protected abstract void initView();

    protected abstract void doFinish();

    protected abstract void doNext();

    /**
     * One row per tag, showing String.valueOf(tag).
     */
    protected static class RfidListAdapter extends ArrayAdapter<Object> {

        RfidListAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        /**
         * Replaces the rows with the list's.
         */
        public void setRfidList(List<?> list) {
            // Clearing first makes this a replacement, not an append; ArrayAdapter by default
            // tells the list view of each change.
            clear();
            addAll(list);
        }
    }
}
