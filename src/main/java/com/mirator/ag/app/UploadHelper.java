/*
 * Uploads files and downloads images through the app's own authenticated HTTP layer rather than
 * OkGo. upload wraps one file in a map for uploadAll, which puts every file into a single POST,
 * and downloadImage issues one GET for a photo. Results reach the caller only through the
 * RequestListener.
 */
package com.mirator.ag.app;

import android.content.Context;
import android.graphics.Bitmap;

import com.mirator.ag.services.ServiceContainer;
import com.mirator.ag.services.http.AuthedHttpRequest;
import com.mirator.ag.services.http.HttpConfig;
import com.mirator.ag.services.http.RequestListener;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UploadHelper {

	public static void uploadAll(Context context, Map<String, File> files, RequestListener listener) {
		// All files go in one request under their map keys, and the reply is parsed as a String
		// array.
		AuthedHttpRequest request = new AuthedHttpRequest(new HttpConfig.PostHttpConfig(), "common/upload.json", String[].class);
		Iterator<String> keys = files.keySet().iterator();
		String key = null;
		while (keys.hasNext()) {
			key = keys.next();
			request.addUploadFile(key, files.get(key));
		}
		ServiceContainer.getInstance().getHttpHandler().doRequest(request, listener);
	}
	
	public static void upload(Context context, String name, File file, RequestListener listener) {
		Map<String, File> files = new HashMap<String, File>();
		files.put(name, file);
		uploadAll(context, files, listener);
	}
	
	public static void downloadImage(Context context, String photo, RequestListener listener) {
		// The photo value is appended to the path as given, and the reply is decoded as a Bitmap.
		AuthedHttpRequest request = new AuthedHttpRequest(new HttpConfig.GetHttpConfig(), "api/Photo/" + photo, Bitmap.class);
		ServiceContainer.getInstance().getHttpHandler().doRequest(request, listener);
	}
}
