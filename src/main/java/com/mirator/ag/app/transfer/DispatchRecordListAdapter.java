/*
 * Adapter over its own list of DispatchRecord, which callers fill through getRecordList. Rows use
 * the platform two-line layout, with the code in the first line and the destination and date in
 * the second.
 */
package com.mirator.ag.app.transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirator.ag.app.data.DispatchRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists dispatch records: the code, then the destination and the date.
 */
public class DispatchRecordListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<DispatchRecord> recordList = new ArrayList<>();

    public DispatchRecordListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the live list; call notifyDataSetChanged after changing it.
     */
    public List<DispatchRecord> getRecordList() {
        return recordList;
    }

    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view has none to recycle; a recycled row just gets
        // new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // String concatenation turns a null destination or date into the text "null".
        DispatchRecord record = recordList.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(record.getCode());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(record.getDestination() + " " + record.getDate());
        return convertView;
    }
}
