/*
 * Keeps the app's data dictionary in memory and on disk and refreshes it from the server. fetch
 * asks for changes since the stored lastTime; on success it saves the reply to disk, sets the
 * static copy and records the current time as the new lastTime. get returns the static copy, or
 * the copy saved on disk if no fetch has succeeded in this process.
 */
package com.mirator.ag.app;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.mirator.ag.app.data.DictionaryList;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.model.Urls;
import com.mirator.ag.services.ServiceContainer;
import com.mirator.ag.util.SysUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class DictionaryHelper {
	/**
	 * Null until a fetch succeeds in this process.
	 */
	private static DictionaryList dictionary;

	public static void fetch(final Context context) {
        String lastTime = ServiceContainer.getInstance()
				.getPerferenceService().getValue(context, "lastTime");
		// With no stored time, the current time is sent instead, formatted as yyyy-MM-dd HH:mm:ss.
		if(TextUtils.isEmpty(lastTime)){
			long time = System.currentTimeMillis();
			Date date = new Date(time);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			lastTime = simpleDateFormat.format(date);
		}
		GetRequest request = OkGo.get(Urls.GET_DATADICT)
				.tag(context)
				.params("lastUpdateTime", lastTime);
		request.execute(new DialogCallback<LzyResponse<DictionaryList>>(context,false) {
					@Override
					public void onSuccess(LzyResponse<DictionaryList> rs, Call call, Response response) {
						// The old saved object is deleted before the new one is written under the
						// same key.
						SysUtils.deleteObj("DICTIONARY_LAST_UPDATE");
						SysUtils.saveObj("DICTIONARY_LAST_UPDATE", rs.info);
						dictionary = rs.info;
						// The new lastTime is taken when the reply arrives, not when the request
						// was sent.
						long time = System.currentTimeMillis();
						Date date = new Date(time);
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						String string = simpleDateFormat.format(date);
						ServiceContainer.getInstance().getPerferenceService().setValue(context, "lastTime", string);
					}
		});
		
	}
	public static DictionaryList get() {
		// The disk copy is not kept in the static field, so each call reads from disk until a
		// fetch succeeds.
		if (dictionary == null)
			return (DictionaryList) SysUtils.readObj("DICTIONARY_LAST_UPDATE");
		return dictionary;
	}
}
