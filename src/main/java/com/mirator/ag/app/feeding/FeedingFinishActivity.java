/*
 * Completion screen for feeding that reuses the shared finish screen and supplies only its message
 * text.
 */
package com.mirator.ag.app.feeding;

import android.os.Bundle;

import com.mirator.ag.app.common.FinishActivity;

public class FeedingFinishActivity extends FinishActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setItemText() {
        this.itemText.setText("饲喂成功");
    }
}
