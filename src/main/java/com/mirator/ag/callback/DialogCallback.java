package com.mirator.ag.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.util.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the answer with Gson into T, the subclass's type argument, showing a progress dialog
 * meanwhile when asked. When T is an LzyResponse and its code is not 0 the answer is a refusal:
 * its msg is toasted and onSuccess is skipped.
 */
public abstract class DialogCallback<T> extends AbsCallback<T> {
	private final Context context;
	private final boolean showDialog;
	private ProgressDialog dialog;

	public DialogCallback(Context context, boolean showDialog) {
		this.context = context;
		this.showDialog = showDialog;
	}

	@Override
	public void onBefore() {
		if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
			dialog = ProgressDialog.show(context, null, "请稍候…", true, false);
		}
	}

	@Override
	public T convertSuccess(Response response) throws Exception {
		Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		T result = new Gson().fromJson(response.body().charStream(), type);
		if (result instanceof LzyResponse && ((LzyResponse<?>) result).code != 0) {
			throw new IllegalStateException(((LzyResponse<?>) result).msg);
		}
		return result;
	}

	@Override
	public void onError(Call call, Response response, Exception e) {
		ToastUtil.show(context, e instanceof IllegalStateException ? e.getMessage() : "网络连接失败");
	}

	@Override
	public void onAfter(T t, Exception e) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
