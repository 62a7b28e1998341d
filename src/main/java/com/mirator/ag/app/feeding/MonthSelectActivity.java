/*
 * First screen of the feeding flow: lists the month-age entries from DictionaryHelper and, on a
 * tap, opens FeedSelectActivity with the entry's id under DICTIONARY and the user info passed
 * along. Each tap also deletes the stored RFID_LIST, so a new feeding round starts with no scanned
 * cattle.
 */
package com.mirator.ag.app.feeding;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirator.ag.app.DictionaryHelper;
import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.app.data.Dictionary;
import com.mirator.ag.app.data.UserInfo;
import com.mirator.ag.util.SysUtils;

import java.util.Arrays;
import java.util.List;

public class MonthSelectActivity extends AppBaseActivity {
    private ListView mListView;
    private MonthListAdapter adapter;

    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthage_select);

        setupActionBar();
        userInfo = (UserInfo) getIntent().getSerializableExtra("USER_INFORMATION");

        mListView = (ListView) findViewById(R.id.month_select_list_view);

        adapter = new MonthListAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The tapped entry is fetched by position because the adapter reports id 0 for
                // every row.
                Dictionary dictionary = (Dictionary) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("DICTIONARY", dictionary.getId());
                intent.setClass(MonthSelectActivity.this, FeedSelectActivity.class);
                intent.putExtra("USER_INFORMATION", userInfo);
                // Clearing here keeps tags from an earlier round out of the count that the
                // scan-success screen shows.
                SysUtils.deleteObj("RFID_LIST");
                startActivity(intent);
            }
        });

        // Arrays.asList gives a fixed-size list backed by the array that DictionaryHelper returns.
        List<Dictionary> list = Arrays.asList(DictionaryHelper.get().getMoonsages());
        adapter.setMonthList(list);
    }

    /**
     * Set up the {@link android.app.ActionBar}.
     */
    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        // Lets taps on the bar icon reach onOptionsItemSelected as android.R.id.home, which closes
        // this screen.
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ad_icon_back);
        actionBar.setTitle("选择月龄");

        super.setupActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Every item is reported as handled, including ones other than home.
        return true;
    }
}
