/*
 * Wraps three feeding endpoints as static OkGo POST calls that return at once and report through
 * the passed DialogCallback. The fodder list is queried with a form field, while the feeding save
 * and the paged feeding records build a map, turn it into a JSON string with Gson and send it as
 * the body. No state is kept between calls, and the tag on each request is what OkGo uses to
 * cancel requests as a group.
 */
package com.mirator.ag.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mirator.ag.app.bean.RecordFeedingBean;
import com.mirator.ag.app.data.Feed;
import com.mirator.ag.app.data.FeedList;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.model.Urls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CattleFeedApi {

    /**
     * 获取饲料列表
     */
    public static void CattleFeedApiGetFodderList(Context context, String moonsageId, DialogCallback<LzyResponse<List<Feed>>> callback) {
         // The list is queried by a single form field whose key is spelled moonsageID, and the
         // server receives that key exactly as written.
         OkGo.<LzyResponse<List<Feed>>>post(Urls.CATTLE_FODDERLIST)
                .tag(context)
                .params("moonsageID", moonsageId)
                .execute(callback);
    }

    /**
     * 完成饲喂
     * 进行多项-多牛饲喂
     * 使用Json-饲料、奶牛ID集合
     */
    public static void CattleFeedApiFeed(Object tag, Set cattles, FeedList fodders, DialogCallback<LzyResponse<String>> callback) {
        // Gson writes the Set as a JSON array and the FeedList by its fields, so one request
        // carries all chosen cattle IDs and all fodders together under the keys cattles and
        // fodders.
        Map<String, Object> params = new HashMap<>();
        params.put("cattles", cattles);                                 //牛ID 数组
        params.put("fodders", fodders);                                 //饲料列表

        String upJson = new Gson().toJson(params);

        OkGo.<LzyResponse<String>>post(Urls.CATTLE_SAVEFODDER)
                .tag(tag)
                .upJson(upJson)
                .execute(callback);
    }

    /**
     * 分页获取奶牛饲喂记录
     */
    public static void getCattleFeedInfoByPage(Object tag, String cattleId, int page, int year, int month, DialogCallback<LzyResponse<RecordFeedingBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("cattleid", cattleId);
        params.put("currentPage", page);
        params.put("pageSize", Urls.PAGESIZE);
        // A year or month of zero or less means no filter, so the key is left out: with year set
        // and month 0, the body holds cattleid, currentPage, pageSize and year only.
        if (year > 0) {
            params.put("year", year);             //年份
        }
        if (month > 0) {
            params.put("month", month);           //月份
        }

        String upJson = new Gson().toJson(params);

        OkGo.<LzyResponse<RecordFeedingBean>>post(Urls.GET_CATTLE_FEEDINFO_BY_PAGE)  //饲喂记录
                .tag(tag)
                .upJson(upJson)
                .execute(callback);
    }

}
