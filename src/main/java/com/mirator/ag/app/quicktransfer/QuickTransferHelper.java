/*
 * Stateless static wrappers that build authenticated HTTP requests for the quick-transfer screens
 * and hand them to the shared HTTP handler from ServiceContainer. The handler delivers each
 * response to the caller's listener, parsed into the class given to AuthedHttpRequest.
 */
package com.mirator.ag.app.quicktransfer;

import android.content.Context;

import com.mirator.ag.app.data.CattleList;
import com.mirator.ag.app.data.DispatchBatch;
import com.mirator.ag.app.data.TransferBatch;
import com.mirator.ag.app.data.UserInfo;
import com.mirator.ag.services.ServiceContainer;
import com.mirator.ag.services.http.AuthedHttpRequest;
import com.mirator.ag.services.http.HttpConfig;
import com.mirator.ag.services.http.RequestListener;

import java.util.Map;

public class QuickTransferHelper {
	/**
	 * GET api/Cattle, parsed as CattleList; the ownerId filter is only added when non-null.
	 */
	public static void cattleList(Context context , String ownerId, RequestListener listener) {
		HttpConfig.GetHttpConfig httpConfig = new HttpConfig.GetHttpConfig();
		AuthedHttpRequest request = new AuthedHttpRequest(httpConfig,
				"api/Cattle", CattleList.class);
		if (ownerId != null)
			request.addParameter("ownerId", ownerId);
		ServiceContainer.getInstance().getHttpHandler()
				.doRequest(request, listener);
	}

	/**
	 * The user id is appended directly to the path, so GET api/User/ plus the id returns a
	 * UserInfo.
	 */
	public static void userInfo(Context context, String userId, RequestListener listener) {
		HttpConfig.GetHttpConfig httpConfig = new HttpConfig.GetHttpConfig();
		AuthedHttpRequest request = new AuthedHttpRequest(httpConfig,
				"api/User/"+userId, UserInfo.class);
		ServiceContainer.getInstance().getHttpHandler()
				.doRequest(request, listener);
	}

	public static void transferBatch(Context context, TransferBatch batch, boolean isPickup, RequestListener listener) {
		HttpConfig.PostHttpConfig httpConfig = new HttpConfig.PostHttpConfig();
		// The isPickup flag picks one of two endpoints; both take the batch as the POST body, and
		// the reply is parsed into a generic Map.
		String url = isPickup ? "api/ExternalTransfer/Pickup" : "api/ExternalTransfer/Arrival";
		AuthedHttpRequest request = new AuthedHttpRequest(httpConfig, url,Map.class);
		request.addPostObject(batch);
		ServiceContainer.getInstance().getHttpHandler().doRequest(request, listener);
	}

	/**
	 * GET api/ExternalDispatchRecord with no parameters, parsed as DispatchBatch.
	 */
	public static void dispatchList(Context context, RequestListener listener) {
		HttpConfig.GetHttpConfig httpConfig = new HttpConfig.GetHttpConfig();
		AuthedHttpRequest request = new AuthedHttpRequest(httpConfig,
				"api/ExternalDispatchRecord", DispatchBatch.class);
		ServiceContainer.getInstance().getHttpHandler()
				.doRequest(request, listener);
	}
}
