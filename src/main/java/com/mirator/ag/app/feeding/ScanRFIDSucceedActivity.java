package com.mirator.ag.app.feeding;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the tags scanned so far, with a count; the subclass fills them in initView and decides
 * what the next and finish buttons do.
 */
public abstract class ScanRFIDSucceedActivity extends AppBaseActivity {
    protected TextView mCntTextView;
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
     * One row per item, showing String.valueOf(item).
     */
    protected static class RfidListAdapter extends BaseAdapter {
        private final Context context;
        private List<?> rfidList = new ArrayList<Object>();

        RfidListAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the list and refreshes the rows.
         */
        public void setRfidList(List<?> list) {
            rfidList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rfidList.size();
        }

        @Override
        public Object getItem(int position) {
            return rfidList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(rfidList.get(position)));
            return convertView;
        }
    }
}
