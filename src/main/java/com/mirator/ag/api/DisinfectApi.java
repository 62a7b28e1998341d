/*
 * Fetches the disinfection and calving enum lists and a pen region list, and saves a disinfection
 * record, each as a tagged, asynchronous OkGo POST.
 */
package com.mirator.ag.api;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mirator.ag.app.data.Disinfectformation;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.model.Urls;

import java.util.List;
import java.util.Map;

public class DisinfectApi {

    /**
     * 获取消毒枚举列表
     */
    public static void getDisinfectEnumList(Object tag, DialogCallback<LzyResponse<List<Map<String, Object>>>> callback) {
        // Each list fetch sends an empty POST and expects key-value maps, whose keys the caller
        // must read.
        OkGo.<LzyResponse<List<Map<String, Object>>>>post(Urls.DISINFECT_ENUMLIST)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 分娩详情枚举
     */
    public static void childbirthDetail(Object tag, DialogCallback<LzyResponse<List<Map<String, Object>>>> callback) {
        OkGo.<LzyResponse<List<Map<String, Object>>>>post(Urls.BREEDING_CHILDBIRTHDETAILENUM)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取牧场的圈舍区域列表
     */
    public static void getRegionListByFarmId(Object tag, DialogCallback<LzyResponse<List<Map<String, Object>>>> callback) {
        // The request carries no parameters, so nothing here selects a farm.
        OkGo.<LzyResponse<List<Map<String, Object>>>>post(Urls.REGIONLIST_FARMID)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 消毒录入
     *
     * @param disinfectInfo 消毒记录
     */
    public static void saveDisinfect(Object tag, Disinfectformation disinfectInfo, DialogCallback<LzyResponse<String>> callback) {
        // Gson turns the Disinfectformation fields into the JSON body, and null fields are omitted
        // under its defaults.
        String json = new Gson().toJson(disinfectInfo);
        OkGo.<LzyResponse<String>>post(Urls.SAVE_DISINFECT)
                .tag(tag)
                .upJson(json)
                .execute(callback);
    }
}
