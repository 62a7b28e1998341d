package com.mirator.ag.app.supervisor;

import android.content.Context;

import com.mirator.ag.services.ServiceContainer;
import com.mirator.ag.services.http.AuthedHttpRequest;
import com.mirator.ag.services.http.HttpConfig;
import com.mirator.ag.services.http.RequestListener;

/**
 * Requests for the supervisor charts: the transfer counts per day in a date range, parsed as a
 * SupervisorChartResultList.
 */
public class SupervisorHelper {

    public static void transferInRecord(Context context, String from, String to, RequestListener listener) {
        transferRecord("api/TransferRecord/In", from, to, listener);
    }

    public static void transferOutRecord(Context context, String from, String to, RequestListener listener) {
        transferRecord("api/TransferRecord/Out", from, to, listener);
    }

    /**
     * @param from first day, "yyyy-MM-dd"
     * @param to   last day, "yyyy-MM-dd"
     */
    private static void transferRecord(String path, String from, String to, RequestListener listener) {
        AuthedHttpRequest request = new AuthedHttpRequest(new HttpConfig.GetHttpConfig(), path,
                SupervisorChartResultList.class);
        request.addParameter("from", from);
        request.addParameter("to", to);
        ServiceContainer.getInstance().getHttpHandler().doRequest(request, listener);
    }
}
