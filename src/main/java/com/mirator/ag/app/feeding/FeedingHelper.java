/*
 * Builds authenticated HTTP requests for the feeding endpoints and passes them to the shared HTTP
 * handler, which reports back through the given listener. feedList fetches the fodder for one
 * month-age dictionary id, parsed as FeedList. feed posts an object exposing the cattle set and
 * feed list, parsed as a Map.
 */
package com.mirator.ag.app.feeding;

import android.content.Context;

import com.mirator.ag.app.data.Feed;
import com.mirator.ag.app.data.FeedList;
import com.mirator.ag.services.ServiceContainer;
import com.mirator.ag.services.http.AuthedHttpRequest;
import com.mirator.ag.services.http.HttpConfig;
import com.mirator.ag.services.http.HttpRequest;
import com.mirator.ag.services.http.RequestListener;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeedingHelper {
    public static void feedList(Context context, String dictionaryId, RequestListener listener) {
        AuthedHttpRequest request = new AuthedHttpRequest(
                new HttpConfig.GetHttpConfig(), "api/Fodder", FeedList.class);
        // The month-age id goes out as the moonsageID parameter.
        request.addParameter("moonsageID", dictionaryId);

        ServiceContainer.getInstance().getHttpHandler().doRequest(request, listener);
    }

    public static void feed(Context context, final Set rfidList, final List<Feed> feedList, RequestListener listener) {

        AuthedHttpRequest request = new AuthedHttpRequest(
                new HttpConfig.PostHttpConfig(), "api/FeedingRecord", Map.class);

        // The post body object's getters hand back the captured arguments themselves, so changes
        // to the set or list before the request is sent would show up in it.
        request.addPostObject(new HttpRequest.PostObject() {
            public Set getCattles() {
                return rfidList;
            }

            public List<Feed> getFodders() {
                return feedList;
            }
        });

        ServiceContainer.getInstance().getHttpHandler().doRequest(request, listener);
    }
}
