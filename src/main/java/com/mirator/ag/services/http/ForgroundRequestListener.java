package com.mirator.ag.services.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mirator.ag.util.ToastUtil;

/**
 * A listener for a screen in the foreground: it shows a progress dialog with the message while
 * the request runs, when asked, and toasts the backend's msg when the request is refused or fails.
 */
public abstract class ForgroundRequestListener<T> implements RequestListener<T> {
	private final Context context;
	private final boolean showDialog;
	private final String message;
	private final Handler main = new Handler(Looper.getMainLooper());
	private ProgressDialog dialog;

	public ForgroundRequestListener(Context context, boolean showDialog, String message) {
		this.context = context;
		this.showDialog = showDialog;
		this.message = message;
	}

	@Override
	public void onStart() {
		if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
			dialog = ProgressDialog.show(context, null, message, true, false);
		}
	}

	@Override
	public void onRequestError(final int code, final String msg) {
		main.post(new Runnable() {
			@Override
			public void run() {
				ToastUtil.show(context, msg);
			}
		});
	}

	/** Called by the handler after either outcome, before the result is delivered. */
	void onFinish() {
		main.post(new Runnable() {
			@Override
			public void run() {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
	}
}
