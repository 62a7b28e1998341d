/*
 * Runs each tag inventory on a worker thread and brings the result back to the main thread through
 * one Handler. The Handler dispatches the connect, disconnect, scanned and message codes to the
 * subclass hooks or to scan_message. The connection state is only a null check of
 * ADApplication.mUhfrManager, made once at creation and again on each scan. This class never fills
 * listRfids or sets mode; they are left to subclasses.
 */
package com.mirator.ag.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirator.ag.app.ADApplication;
import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;
import com.mirator.ag.app.rfid.RFIDServiceCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ear tag scan screens. The scan button reads the tags in the reader's field and hands
 * them to onScanSuccess as one string, each tag behind a comma (",A,B").
 */
public abstract class ScanBaseActivity extends AppBaseActivity {

    public enum RFIDMessageMode {
        ScanOnly
    }

    public enum MessageType {
        Done
    }

    protected RFIDMessageMode mode;
    protected Button end_btn;
    protected View endbtn_layout;
    protected TextView cattlecount_tv;
    protected List<String> listRfids = new ArrayList<>();

    protected TextView scan_message;
    /**
     * Created in onCreate before the scan button is wired, so scan never finds it null.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_base);

        scan_message = (TextView) findViewById(R.id.scan_message);
        cattlecount_tv = (TextView) findViewById(R.id.cattlecount_tv);
        endbtn_layout = findViewById(R.id.endbtn_layout);
        end_btn = (Button) findViewById(R.id.end_btn);

        // The reader's messages reach the screen here, on the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each case matches one RFIDServiceCommand code. msg.obj is a String for the
                // scanned and message codes, and any other code is ignored.
                switch (msg.what) {
                    case RFIDServiceCommand.RPS_CONNECTED:
                        onConnected();
                        break;
                    case RFIDServiceCommand.RPS_DISCONNECTED:
                        onDisconnected();
                        break;
                    case RFIDServiceCommand.RPS_SCANNED:
                        onScanSuccess((String) msg.obj);
                        break;
                    case RFIDServiceCommand.RPS_SHOW_MESSAGE:
                        scan_message.setText((String) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };

        findViewById(R.id.scan_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        });

        // The initial state is posted rather than called directly. onConnected or onDisconnected
        // therefore runs only after the whole onCreate chain, including the subclass's own setup,
        // has returned.
        handler.sendEmptyMessage(ADApplication.mUhfrManager != null
                ? RFIDServiceCommand.RPS_CONNECTED : RFIDServiceCommand.RPS_DISCONNECTED);
    }

    /**
     * Reads the reader off the main thread and posts the result to the handler.
     */
    private void scan() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Checked on the worker thread at every tap, so a reader that becomes available
                // later is picked up.
                if (ADApplication.mUhfrManager == null) {
                    handler.obtainMessage(RFIDServiceCommand.RPS_SHOW_MESSAGE, "读卡器未连接").sendToTarget();
                    return;
                }
                // The inventory call returns its list synchronously, which is why scan does this
                // off the main thread.
                List<String> tags = ADApplication.mUhfrManager.tagInventoryByTimer((short) 50);
                // A null result and an empty list both show the same message, and onScanSuccess is
                // not called.
                if (tags == null || tags.isEmpty()) {
                    handler.obtainMessage(RFIDServiceCommand.RPS_SHOW_MESSAGE, "未扫描到耳标").sendToTarget();
                    return;
                }
                StringBuilder cattles = new StringBuilder();
                // Every tag is preceded by a comma, so tags A and B give ",A,B": a leading comma
                // and none at the end. Duplicate tags in the list are appended twice.
                for (String tag : tags) {
                    cattles.append(',').append(tag);
                }
                handler.obtainMessage(RFIDServiceCommand.RPS_SCANNED, cattles.toString()).sendToTarget();
            }
        }).start();
    }

    protected void scanMessageChange(MessageType type) {
        // Only Done changes the message; this is the enum's single value.
        if (type == MessageType.Done) {
            scan_message.setText("扫描完成");
        }
    }

    protected abstract void onConnected();

    protected abstract void onDisconnected();

    /**
     * @param cattles the tags read, each behind a comma, e.g. ",A,B"
     */
    protected abstract void onScanSuccess(String cattles);
}
