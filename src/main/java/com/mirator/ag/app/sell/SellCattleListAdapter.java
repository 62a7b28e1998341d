package com.mirator.ag.app.sell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirator.ag.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cattle picked for sale, one business code per row.
 */
public class SellCattleListAdapter extends BaseAdapter {

    private Context mContext; // the context in which the View is currently running.
    /**
     * Starts empty so getCount and getView work before setCattleList is called.
     */
    private List<SellCattle> cattleList = new ArrayList<SellCattle>();

    public SellCattleListAdapter(Context context) {
        mContext = context;
    }

    public int getCount() {
        return cattleList.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     */
    public Object getItem(int position) {
        return cattleList.get(position);
    }

    public long getItemId(int position) {
        // Always 0, so row ids cannot tell items apart.
        return 0;
    }

    /**
     * Get a View that displays the data.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        if (convertView == null) {
            holder = new ViewHolder();
            //Inflate a view layout by specified xml file ID.
            view = LayoutInflater.from(mContext).inflate(R.layout.list_view_cow_item, null);
            holder.name = (TextView) view.findViewById(R.id.list_item_cow_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The shown number is 1-based, e.g. position 0 reads "[第1头]".
        String cowName = "[第" + (position + 1) + "头]" + "牛管理号：" + cattleList.get(position).getBusinessCode();
        holder.name.setText(cowName);

        return view;
    }

    class ViewHolder {
        TextView name;
    }

	/**
	 * Returns the live list, so changes to it show up in this adapter.
	 */
	public List<SellCattle> getCattleList() {
		return cattleList;
	}

	/**
	 * Keeps the caller's list by reference. The adapter redraws only after notifyDataSetChanged.
	 */
	public void setCattleList(List<SellCattle> cattleList) {
		this.cattleList = cattleList;
	}
}
