/*
 * Lets the user set an amount for each feed of the month-age group chosen before, then either
 * keeps the choice for a tag-scanning round or submits it at once for all cattle. onCreate fetches
 * the feeds for the DICTIONARY extra and fills the adapter on the UI thread; the buttons then read
 * back the amounts the adapter's plus and minus buttons wrote into those same Feed objects. Save
 * stores the feeds with an amount above zero under FEED_LIST and opens FeedingRFIDScan. All-save
 * asks for confirmation, posts the feeds with no cattle set, and on success opens
 * FeedingFinishActivity and closes this screen.
 */
package com.mirator.ag.app.feeding;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.mirator.ag.api.CattleFeedApi;
import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.app.data.Feed;
import com.mirator.ag.app.data.FeedList;
import com.mirator.ag.app.data.UserInfo;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.util.SysUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FeedSelectActivity extends AppBaseActivity {
    private Button back;
    private Button save;
    private Button allSave;
    private ListView mListView;

    private FeedListAdapter adapter;

    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_select);

        setupActionBar();
        userInfo = (UserInfo) getIntent().getSerializableExtra("USER_INFORMATION");

        mListView = (ListView) findViewById(R.id.feed_select_list_view);

        adapter = new FeedListAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

        // The DICTIONARY extra holds the id of the month-age entry tapped in MonthSelectActivity.
        CattleFeedApi.CattleFeedApiGetFodderList(this, getIntent().getStringExtra("DICTIONARY"),
                new DialogCallback<LzyResponse<List<Feed>>>(this, true) {
                    @Override
                    public void onSuccess(LzyResponse<List<Feed>> listLzyResponse, Call call, Response response) {
                        // Adapter data changes and notifyDataSetChanged must run on the main
                        // thread, so the update is posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Replaces the adapter's list with the server's; each feed starts
                                // with whatever amount it arrived with.
                                adapter.setFeedList(listLzyResponse.info);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });

        save = (Button) findViewById(R.id.btn_save);
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final FeedList feedList = new FeedList();
                // Only feeds with a positive amount are kept; e.g. amounts 0, 2 and 0 give a list
                // of one feed.
                for (final Feed feed : adapter.getFeedList()) {
                    if (feed.getAmount() > 0) {
                        feedList.add(feed);
                    }
                }
                // With nothing chosen, a toast is shown and the screen stays open.
                if (feedList.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "饲料不能为空！", Toast.LENGTH_LONG).show();
                    return;
                }

                Intent intent = new Intent();
                // Stored before the scan screen starts because FeedingRFIDScanSuccessd reads
                // FEED_LIST back when it submits the feeding.
                SysUtils.saveObj("FEED_LIST", feedList);
                intent.setClass(FeedSelectActivity.this, FeedingRFIDScan.class);
                startActivity(intent);
            }
        });

        back = (Button) findViewById(R.id.btn_reverse);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FeedSelectActivity.this.finish();
            }
        });

        allSave = (Button) findViewById(R.id.btn_all_save);
        allSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new AlertDialog.Builder(FeedSelectActivity.this).setTitle("全部饲喂").setIcon(android.R.drawable.ic_menu_more)
                        .setMessage("确认是否饲喂名下所有牛？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        final FeedList feedList = new FeedList();
                        // Same filter as the save button, applied after the user confirms.
                        for (final Feed feed : adapter.getFeedList()) {
                            if (feed.getAmount() > 0) {
                                feedList.add(feed);
                            }
                        }
                        // Nothing with a positive amount means nothing is sent.
                        if (feedList.isEmpty()) {
                            Toast.makeText(getApplicationContext(), "饲料不能为空！", Toast.LENGTH_LONG).show();
                            return;
                        }

                        // Passes null where the tag-scan path passes the set of scanned tags.
                        CattleFeedApi.CattleFeedApiFeed(FeedSelectActivity.this, null, feedList, new DialogCallback<LzyResponse<String>>(FeedSelectActivity.this, true) {
                            @Override
                            public void onSuccess(LzyResponse<String> response, Call call, Response response2) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only a successful response leads to the finish screen;
                                        // this screen is then closed so back doesn't return to it.
                                        Intent intent = new Intent(FeedSelectActivity.this, FeedingFinishActivity.class);
                                        startActivity(intent);
                                        FeedSelectActivity.this.finish();
                                    }
                                });
                            }
                        });

                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create().show();
            }
        });
    }

    /**
     * Set up the {@link android.app.ActionBar}.
     */
    @Override
    protected void setupActionBar() {
        ActionBar actionBar = getActionBar();
        // Enabling the home button makes taps on the bar icon arrive in onOptionsItemSelected as
        // android.R.id.home.
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ad_icon_back);
        actionBar.setTitle("选择饲料");

        super.setupActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so items other than home are consumed too.
        return true;
    }
}
