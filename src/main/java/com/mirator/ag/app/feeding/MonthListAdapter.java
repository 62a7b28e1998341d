/*
 * Adapter that shows month-age Dictionary entries by name, inflating each row once and reusing it
 * through a holder kept in the view tag. MonthSelectActivity fills it with setMonthList and reads
 * the tapped entry back through getItem.
 */
package com.mirator.ag.app.feeding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirator.ag.app.R;
import com.mirator.ag.app.data.Dictionary;

import java.util.ArrayList;
import java.util.List;

public class MonthListAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Starts empty so getCount is 0 until setMonthList is called.
     */
    private List<Dictionary> monthList = new ArrayList<Dictionary>();

    public MonthListAdapter(Context context) {
        this.mContext = context;
    }

    public void setMonthList(List<Dictionary> monthList) {
        // Stores the given list itself; the caller is responsible for any refresh.
        this.monthList = monthList;
    }

    @Override
    public int getCount() {
        return monthList.size();
    }

    @Override
    public Object getItem(int position) {
        return monthList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0, so callers look entries up by position through getItem instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A null convertView means a new row is inflated and given a holder; otherwise the holder
        // is taken from the reused row's tag.
        if (null == convertView) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_monthage_item, null);

            holder.name = (TextView) convertView.findViewById(R.id.list_item_monthage_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Dictionary dictionary = monthList.get(position);
        // The name is set on every bind so a reused row shows this entry's name, not the previous
        // one's.
        holder.name.setText(dictionary.getName());


        return convertView;
    }

    class ViewHolder {
        TextView name;
    }
}
