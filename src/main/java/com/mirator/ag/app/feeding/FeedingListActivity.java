package com.mirator.ag.app.feeding;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirator.ag.app.DictionaryHelper;
import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.app.data.Dictionary;
import com.mirator.ag.util.SysUtils;

import java.util.Arrays;

/**
 * Feeding list of the modify path: the month ages of the dictionary; a row goes on to the feeds
 * of that month age, as MonthSelectActivity does.
 */
public class FeedingListActivity extends AppBaseActivity {
    private FeedingListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeding_list);
        setupActionBar();

        ListView listView = (ListView) findViewById(R.id.feeding_list_view);
        adapter = new FeedingListAdapter(this);
        adapter.setFeedList(Arrays.asList(DictionaryHelper.get().getMoonsages()));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Dictionary dictionary = (Dictionary) adapter.getItem(position);
                Intent intent = new Intent(FeedingListActivity.this, FeedSelectActivity.class);
                intent.putExtra("DICTIONARY", dictionary.getId());
                // A new round starts with no scanned cattle, as in MonthSelectActivity.
                SysUtils.deleteObj("RFID_LIST");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ad_icon_back);
        actionBar.setTitle("饲喂列表");
        super.setupActionBar();
    }
}
