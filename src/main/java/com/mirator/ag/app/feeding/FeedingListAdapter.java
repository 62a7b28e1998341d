/*
 * Adapter that shows Dictionary entries by name in a list, inflating each row once and reusing it
 * through a holder kept in the view tag. The list is replaced wholesale through setFeedList and
 * read back through getFeedList.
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

public class FeedingListAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Starts empty so the list shows no rows until setFeedList is called.
     */
    private List<Dictionary> feedList = new ArrayList<Dictionary>();

    public FeedingListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return feedList.size();
    }

    @Override
    public Object getItem(int position) {
        return feedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0, so item clicks can't identify an entry by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A null convertView means a fresh row is inflated and its holder attached; otherwise the
        // holder stored on the reused row is fetched from its tag.
        if (null == convertView) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_feeding_item, null);

            holder.name = (TextView) convertView.findViewById(R.id.list_item_meadow_name);
            holder.desc = (TextView) convertView.findViewById(R.id.list_item_meadow_desc);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The text is set on every bind because a reused row still shows the name of the entry it
        // held before.
        holder.name.setText(feedList.get(position).getName());

        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView desc;
    }

    public List<Dictionary> getFeedList() {
        return feedList;
    }

    public void setFeedList(List<Dictionary> feedList) {
        // Stores the given list itself, not a copy; the caller must call notifyDataSetChanged for
        // the list to redraw.
        this.feedList = feedList;
    }
}
