/*
 * Wraps the task-related server calls as static methods that each build one OkGo POST, tag it with
 * the caller's object so that caller's pending requests can be cancelled together, and hand the
 * parsed reply to a DialogCallback typed for that endpoint. Most methods put a few keys into a
 * HashMap and send it as the JSON body, serialized either with org.json's JSONObject or with Gson.
 * bindCattles builds a nested object with an array of animals, and myTasks sends no body at all.
 * No state is kept between calls, so they can be made in any order, and results arrive only
 * through the callbacks.
 */
package com.mirator.ag.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.mirator.ag.app.bean.BandingCattle;
import com.mirator.ag.app.bean.CattleBean;
import com.mirator.ag.app.bean.CattlecountBean;
import com.mirator.ag.app.bean.FlowBean;
import com.mirator.ag.app.bean.TaskBean;
import com.mirator.ag.app.data.CollectCattle;
import com.mirator.ag.app.data.TaskInfo;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.model.Urls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口汇总:
 * 1.我的任务列表
 * 2.绑定牛
 * 3.登记
 * 4.结束任务
 * 5.任务信息
 * 6.根据RFID查询任务和牛信息
 * 7.绑定任务
 * 8.删除申请
 * 9.流转信息
 * 10.任务牛列表
 */
public class TaskAPI {

    /**
     * 1.我的任务列表
     */
    public static void myTasks(Context context,
                                  DialogCallback<LzyResponse<List<TaskBean>>> callback) {

        // No body is sent, so the request carries only what the shared OkGo client adds to every
        // call, such as the common header and cookie store set up in ADApplication.
        PostRequest request = OkGo.post(Urls.MY_TASKS).tag(context);
        request.execute(callback);
    }

    /**
     * 2.绑定牛
     */
    public static void bindCattles(Object tag, String taskid, List<CattleBean> cattles,
                               DialogCallback<LzyResponse<List<BandingCattle>>> callback) {

        // Builds {"taskid": ..., "cattles": [...]}: the task id goes in through the map first, and
        // the array is attached after the loop has filled it.
        Map<String, Object> allMap = new HashMap<String, Object>();
        allMap.put("taskid", taskid);
        JSONObject All = new JSONObject(allMap);
        JSONArray jarray = new JSONArray();
        // Each animal becomes one object in list order; an empty list still sends an empty cattles
        // array.
        for(CattleBean cattle : cattles){
            JSONObject dataObj = new JSONObject();
            // The whole object is built inside one try and jarray.put comes last, so if any put
            // throws a JSONException that animal is left out of the array while the rest are still
            // sent.
            try {
                dataObj.put("cattleFarmId", cattle.cattleFarmId);
                dataObj.put("cattleid", cattle.cattleid);
                dataObj.put("rfid", cattle.rfid);
                dataObj.put("bodyLength", cattle.bodyLength);
                dataObj.put("breed", cattle.breed);
                //编号长度为4时不传送编号
                if(cattle.businessCode.trim().length() == 4){
                    dataObj.put("businessCode", "");
                }else {
                    dataObj.put("businessCode", cattle.businessCode);
                }
                dataObj.put("chestBottom", cattle.chestBottom);
                dataObj.put("chestWidth", cattle.chestWidth);
                dataObj.put("dateOfBirth", cattle.dateOfBirth);
                dataObj.put("gender", cattle.gender);
                dataObj.put("midwife", cattle.midwife);
                dataObj.put("weightOnBirth", cattle.weightOnBirth);
                dataObj.put("height", cattle.height);
                dataObj.put("diopter", cattle.diopter);
                dataObj.put("beestings", cattle.beestings);
                dataObj.put("status", cattle.status);
                dataObj.put("photo", cattle.photo);
                dataObj.put("moonsage", cattle.moonsage);
                dataObj.put("remark", cattle.remark);
                jarray.put(dataObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            // If attaching the array fails, the body goes out holding only taskid.
            All.put("cattles", jarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // upJson with a JSONObject sends it as the JSON request body.
        PostRequest request = OkGo.post(Urls.BIND_CATTLES)
                .tag(tag).upJson(All);

        request.execute(callback);
    }
    /**
     * 3.登记
     */
    public static void registersave(Object tag, CattleBean cattle,
                               DialogCallback<LzyResponse<Map<String,String>>> callback) {

        // Unlike bindCattles, this sends one flat object serialized by Gson, and several keys
        // differ from the bean fields: reasonCode goes as registerReason, displayId as feedId and
        // custFarmId as sourceFarmId.
        Map<String, Object> allMap = new HashMap<String, Object>();
        allMap.put("rfid", cattle.rfid);
        allMap.put("businessCode", cattle.businessCode);
        // tempCodeFlag is 1 only when the trimmed businessCode is exactly one character, so "A"
        // gives 1 and "A001" gives 0; businessCode must not be null here.
        if(cattle.businessCode.trim().length() == 1){
            allMap.put("tempCodeFlag", 1);
        }else {
            allMap.put("tempCodeFlag", 0);
        }
        allMap.put("registerReason", cattle.reasonCode);//进场原因
        allMap.put("feedId", cattle.displayId);
        allMap.put("sourceFarmId", cattle.custFarmId);  //原养殖场编号
        allMap.put("beestings", cattle.beestings);  //是否吃足初乳
        allMap.put("gender", cattle.gender);
        allMap.put("breed", cattle.breed);
        allMap.put("dateOfBirth", cattle.dateOfBirth);
        allMap.put("weightOnBirth", cattle.weightOnBirth);
        allMap.put("chestBottom", cattle.chestBottom);
        allMap.put("bodyLength", cattle.bodyLength);
        allMap.put("height", cattle.height);
        allMap.put("diopter", cattle.diopter);
        allMap.put("status", cattle.status);
        allMap.put("photo", cattle.photo);
        allMap.put("remark", cattle.remark);
        allMap.put("chestWidth", cattle.chestWidth);
        allMap.put("dairy", cattle.dairy);
        allMap.put("entranceDate", cattle.entranceDate);
        allMap.put("feedMethod", cattle.feedMethod);
        allMap.put("dormId", cattle.dormId);  //所在栏舍Id
        String json = new Gson().toJson(allMap);

        PostRequest request = OkGo.post(Urls.REGISTER_SAVE)
                .tag(tag).upJson(json);

        request.execute(callback);
    }
    /**
     * 4.结束任务
     */
    public static void endTask(Object tag, String taskid,
                       DialogCallback<LzyResponse<CattlecountBean>> callback) {

        // The body is just {"taskid": ...}, and the reply is read as a CattlecountBean.
        Map<String, Object> allMap = new HashMap<String, Object>();
        allMap.put("taskid", taskid);
        JSONObject All = new JSONObject(allMap);
        PostRequest request = OkGo.post(Urls.END_TASK)
                .tag(tag).upJson(All);

        request.execute(callback);
    }
    /**
     * 5.任务信息
     */
    public static void Taskinfo(Context tag, String taskid,
                                      DialogCallback<LzyResponse<TaskInfo>> callback) {

        // The tag must be a Context here, unlike most other methods, which accept any Object.
        Map<String, Object> allMap = new HashMap<String, Object>();
        allMap.put("taskid", taskid);
        String json = new Gson().toJson(allMap);

        PostRequest request = OkGo.post(Urls.TASKSINFO)
                .tag(tag).upJson(json);

        request.execute(callback);
    }
    /**
     * 6.根据RFID查询任务和牛信息
     */
    public static void getTaskByCattle(Object tag, String rfid,
                                DialogCallback<LzyResponse<CollectCattle>> callback) {

        Map<String, Object> allMap = new HashMap<String, Object>();
        // The RFID is the only key sent.
        allMap.put("rfid", rfid);
        String json = new Gson().toJson(allMap);

        PostRequest request = OkGo.post(Urls.GET_TASK_BY_CATTLE)
                .tag(tag).upJson(json);
        request.execute(callback);
    }
    /**
     * 7.绑定任务
     */
    public static void bandingTask(Object tag, String taskid,
                            DialogCallback<LzyResponse<String>> callback) {

        Map<String, Object> allMap = new HashMap<String, Object>();
        allMap.put("taskid", taskid);
        String json = new Gson().toJson(allMap);

        PostRequest request = OkGo.post(Urls.BINDTASK)
                .tag(tag).upJson(json);

        request.execute(callback);
    }
    /**
     * 8.删除申请
     */
    public static void removeCattle(Object tag, String taskid,String rfid,
                               DialogCallback<LzyResponse<String>> callback) {

        Map<String, Object> allMap = new HashMap<String, Object>();
        allMap.put("taskid", taskid);
        allMap.put("rfid", rfid);
        String json = new Gson().toJson(allMap);

        PostRequest request = OkGo.post(Urls.REMOVE_CATTLE)
                .tag(tag).upJson(json);

        request.execute(callback);
    }
    /**
     * 9.流转信息
     */
    public static void myTaskInfo(Object tag, int year, int mon,
                                    DialogCallback<LzyResponse<List<FlowBean>>> callback) {

        // Only positive values are sent: year > 0 with mon = 0 sends only the year, and zero or
        // negative for both sends an empty object.
        Map<String, Object> allMap = new HashMap<String, Object>();
        if (year > 0)
            allMap.put("year", year);
        if (mon > 0)
            allMap.put("month", mon);
        JSONObject All = new JSONObject(allMap);

        PostRequest request = OkGo.post(Urls.MY_TASK_INFO)
                .tag(tag).upJson(All);

        request.execute(callback);
    }
    /**
     * 10.任务牛列表
     */
    public static void taskCattleList(Object tag,String taskid,
                                  DialogCallback<LzyResponse<List<CattleBean>>> callback) {

        Map<String, Object> allMap = new HashMap<String, Object>();
        // Posts {"taskid": ...} and expects a list of CattleBean back.
        allMap.put("taskid", taskid);
        String json = new Gson().toJson(allMap);

        PostRequest request = OkGo.post(Urls.TASK_CATTLE_LIST)
                .tag(tag).upJson(json);

        request.execute(callback);
    }

    /**
     * 结束上架任务
     * @param putAwayData
     * @param callback
     */

    public static void putAwayEndTask(Object tag, Map<String, Object> putAwayData, DialogCallback<LzyResponse<CattlecountBean>> callback) {
        // Sends putAwayData as is through Gson to the same END_TASK endpoint that endTask uses, so
        // the body holds only what the caller put in the map.
        String json = new Gson().toJson(putAwayData);
        PostRequest request = OkGo.post(Urls.END_TASK)
                .tag(tag).upJson(json);
        request.execute(callback);
    }
}
