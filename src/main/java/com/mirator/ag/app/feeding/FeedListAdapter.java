/*
 * Backs a feed list in which each row shows a feed's picture, name, description and current
 * amount, with minus and add buttons that change that amount in place. The activity hands in the
 * list with setFeedList and later reads the same Feed objects back through getFeedList, so the
 * button taps are what the caller sees as the chosen amounts. Rows are recycled through a holder
 * stored as the view tag, and every bind rewires the buttons to the feed now at that position.
 */
package com.mirator.ag.app.feeding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirator.ag.app.R;
import com.mirator.ag.app.data.Feed;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FeedListAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        ImageView img;
        TextView name;
        TextView desc;
        TextView count;
        Button minus;
        Button add;
    }

    /**
     * Starts empty so getCount returns 0 until setFeedList supplies data.
     */
    private List<Feed> feedList = new ArrayList<Feed>();

    public FeedListAdapter(Context context) {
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
        // Every row reports id 0, so callers can't tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A null convertView means no row is available to reuse, so one is inflated and its holder
        // attached; otherwise the holder saved in the tag is reused.
        if (null == convertView) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_feed_item, null);

            holder.img = (ImageView) convertView.findViewById(R.id.list_item_feed_icon);
            holder.name = (TextView) convertView.findViewById(R.id.list_item_feed_name);
            holder.desc = (TextView) convertView.findViewById(R.id.list_item_feed_desc);
            holder.count = (TextView) convertView.findViewById(R.id.list_item_feed_count);
            holder.minus = (Button) convertView.findViewById(R.id.btn_minus);
            holder.add = (Button) convertView.findViewById(R.id.btn_add);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Feed feed = feedList.get(position);
        holder.name.setText(feed.getName());
        holder.desc.setText(feed.getDesc());
        // Captured as a final local for the listeners below, which are replaced on every bind, so
        // a reused row's buttons always act on the feed bound last.
        final TextView countText = holder.count;
        countText.setText(String.valueOf(feed.getAmount()));


        ImageLoader.getInstance().displayImage("http://172.16.135.211:81/api/photo/" + feed.getPhoto(), holder.img);

        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current value is parsed from the shown text, not from the feed, and both are
                // set to the new value; e.g. text "3" becomes "2" and amount 2, while at 0 the tap
                // does nothing, so the amount can't go below zero.
                final int count = Integer.parseInt(countText.getText().toString());
                if(count == 0){
                    return;
                }
                countText.setText(String.valueOf(count - 1));
                feed.setAmount(count - 1);
            }
        });

        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count = Integer.parseInt(countText.getText().toString());
                // Stops at Integer.MAX_VALUE so count + 1 can't wrap to a negative number.
                if(count == Integer.MAX_VALUE){
                    return;
                }
                countText.setText(String.valueOf(count + 1));
                feed.setAmount(count + 1);
            }
        });


        return convertView;
    }

    public List<Feed> getFeedList() {
        return feedList;
    }

    public void setFeedList(List<Feed> feedList) {
        // Keeps the caller's list itself; the caller must call notifyDataSetChanged afterwards.
        this.feedList = feedList;
    }
}
