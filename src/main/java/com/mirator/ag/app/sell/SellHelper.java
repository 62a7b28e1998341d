/*
 * Builds authenticated HTTP requests for the sell flow and hands them to the shared HTTP handler,
 * which reports back through the given listener. The context argument is used only by
 * cattleDetail.
 */
package com.mirator.ag.app.sell;

import android.content.Context;

import com.mirator.ag.app.data.DetailCattle;
import com.mirator.ag.app.data.SaleRecord;
import com.mirator.ag.services.ServiceContainer;
import com.mirator.ag.services.http.AuthedHttpRequest;
import com.mirator.ag.services.http.HttpConfig;
import com.mirator.ag.services.http.RequestListener;

import java.util.Map;

public class SellHelper {
	public static void saleRecord(Context context, SaleRecord sellRecord, RequestListener listener) {
		// Posts the SaleRecord as the request body and expects a Map in reply.
		AuthedHttpRequest request = new AuthedHttpRequest(new HttpConfig.PostHttpConfig(), "api/SaleRecord", Map.class);
		request.addPostObject(sellRecord);

		ServiceContainer.getInstance().getHttpHandler().doRequest(request, listener);
	}
	
	public static void cattleDetail(Context context, String id, RequestListener listener) {
		AuthedHttpRequest request = new AuthedHttpRequest(new HttpConfig.GetHttpConfig(), "api/Cattle", DetailCattle.class);
		// Unlike the POST, this GET also carries the session token as an explicit parameter, read
		// through the context.
		request.addParameter("token", ServiceContainer.getInstance().getPerferenceService().getSessionId(context));
		request.addParameter("rfidOrBusinessCode", id);

		ServiceContainer.getInstance().getHttpHandler().doRequest(request, listener);
	}
}
