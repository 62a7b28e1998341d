package com.mirator.ag.app.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirator.ag.app.R;

/**
 * Last screen of a job: a message set by the subclass and a button back to the main screen.
 */
public abstract class FinishActivity extends AppBaseActivity {
    protected TextView itemText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);

        itemText = (TextView) findViewById(R.id.finish_item_text);
        findViewById(R.id.finish_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToMain();
            }
        });
        setItemText();
    }

    /**
     * Sets the message of itemText.
     */
    protected abstract void setItemText();
}
