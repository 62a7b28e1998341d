/*
 * Plugs the feeding flow into the shared business-code screen: once the base class has a cattle
 * record, onRequest opens FeedingDetailActivity carrying it under DETAIL_CATTLE.
 */
package com.mirator.ag.app.feeding;

import android.content.Intent;
import android.os.Bundle;

import com.mirator.ag.app.common.BusinessCodeActivity;
import com.mirator.ag.app.data.DetailCattle;

public class FeedingBusinessCodeActivity extends BusinessCodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRequest(DetailCattle detailCattle) {
        Intent intent = new Intent();
        intent.setClass(this, FeedingDetailActivity.class);
        intent.putExtra("DETAIL_CATTLE", detailCattle);

        this.startActivity(intent);
    }
}
