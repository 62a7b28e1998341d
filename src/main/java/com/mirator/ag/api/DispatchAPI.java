/*
 * Covers the cattle transfer flow: buy and internal transfer applications, sale applications and
 * sales, task details, voucher upload, truck loading, and the lists of confirmed and loadable
 * cattle. Every method sends one tagged, asynchronous OkGo POST with a JSON body and reports to
 * the DialogCallback. Bodies are built in one of two ways: an org.json JSONObject or JSONArray
 * made from a raw HashMap, or a Gson string made from a map. Many of the calls are keyed on a
 * taskid passed by the caller.
 */
package com.mirator.ag.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mirator.ag.app.bean.CattleBean;
import com.mirator.ag.app.bean.CattlecountBean;
import com.mirator.ag.app.bean.LoadCarBean;
import com.mirator.ag.app.data.SaleInfo;
import com.mirator.ag.app.data.TaskInfo;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.model.Urls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 调拨API
 */
public class DispatchAPI {

    /**
     * 出栏车信息
     */
    public static void carList(Context context,String taskid, DialogCallback<LzyResponse<List<LoadCarBean>>> callback) {
        // The raw HashMap is wrapped in a JSONObject, giving a body with just taskid, and the
        // reply is parsed as a list of LoadCarBean.
        HashMap map=new HashMap();
        map.put("taskid",taskid);

        JSONObject jsonObject=new JSONObject(map);

        OkGo.<LzyResponse<List<LoadCarBean>>>post(Urls.CAR_LIST)
                .tag(context)
                .upJson(jsonObject)
                .execute(callback);
    }

    /**
     * 购牛申请
     */
    public static void buyCattleApply(Context context, String num, String custfarm, String farmid,String remark, DialogCallback<LzyResponse<String>> callback) {
        // num is sent as the caller's string rather than as a number, next to custfarm, farmid and
        // remark.
        HashMap map=new HashMap();
        map.put("num",num);
        map.put("custfarm",custfarm);
        map.put("farmid",farmid);
        map.put("remark",remark);

        JSONObject jsonObject=new JSONObject(map);

        OkGo.<LzyResponse<String>>post(Urls.BUYCATTLE_APPLY)
                .tag(context)
                .upJson(jsonObject)
                .execute(callback);
    }
    /**
     * 调拨装车
     */
    public static void putToCar(Object tag,List<LoadCarBean> list, DialogCallback<LzyResponse<Map<String,Object>>> callback) {
        // Builds a JSON array with one object per LoadCarBean, in list order. Two beans produce a
        // two-element array and an empty list produces an empty array, while a null list throws in
        // the loop.
        JSONArray array = new JSONArray();

        for (LoadCarBean item :list ){
            HashMap map=new HashMap();
            map.put("taskid",item.taskid);
            map.put("withcar",item.withcar);
            map.put("carcode",item.carcode);
            map.put("drivername",item.drivername);
            map.put("contactway",item.contactway);
            map.put("num",item.num);
            map.put("farmid",item.farmid);
            // The bean's rfidList is sent under the key cattleIds, so the server sees the loaded
            // cattle under that name.
            map.put("cattleIds",item.rfidList);
            array.put(new JSONObject(map));
        }

        OkGo.<LzyResponse<Map<String,Object>>>post(Urls.PUT_TO_CAR)
                .tag(tag)
                .upJson(array)
                .execute(callback);
    }
    /**
     * 内部调拨申请
     */
    public static void InsideApply(Context tag,int num,String number,int isApprove, DialogCallback<LzyResponse<String>> callback) {
        // num and isApprove stay ints, so they go out as JSON numbers, and the number argument is
        // sent under the key sendee.
        Map<String, Object> params = new HashMap();
        params.put("sendee", number);   //接收方
        params.put("num", num);     //数量
        params.put("isAutoapprove", isApprove);//是否自动审批


        String Json = new Gson().toJson(params);

        OkGo.<LzyResponse<String>>post(Urls.INSIDEAPPLY)
                .tag(tag)
                .upJson(Json)
                .execute(callback);
    }
    /**
     * 获取销售申请信息
     */
    public static void saleApplyInfo(Context tag,String taskid, DialogCallback<LzyResponse<SaleInfo>> callback) {
        Map<String, Object> params = new HashMap();
        // Only the task id is sent, and the reply is parsed as SaleInfo, the same type that
        // saleCattle returns.
        params.put("taskid", taskid);   //taskid


        String Json = new Gson().toJson(params);

        OkGo.<LzyResponse<SaleInfo>>post(Urls.SALEAPPLYINFO)
                .tag(tag)
                .upJson(Json)
                .execute(callback);
    }

    /**
     * 售牛
     */
    public static void saleCattle(Object tag, Map<String, Object> params, DialogCallback<LzyResponse<SaleInfo>> callback) {
        // The caller builds the whole map, so keys and value types are set there. Gson writes it
        // as it stands and drops null values.
        String Json = new Gson().toJson(params);

        OkGo.<LzyResponse<SaleInfo>>post(Urls.SALECATTLE)
                .tag(tag)
                .upJson(Json)
                .execute(callback);
    }

    /**
     * 销售申请
     */
    public static void saleApply(Object tag, Map<String, Object> params, DialogCallback<LzyResponse<String>> callback) {
        // Follows the same pattern as saleCattle, but the reply is parsed as a plain string.
        String Json = new Gson().toJson(params);

        OkGo.<LzyResponse<String>>post(Urls.SALEAPPLY)
                .tag(tag)
                .upJson(Json)
                .execute(callback);
    }

    /**
     * 接收任务详情
     */
    public static void receiveTaskDetail(Object tag,String taskid, DialogCallback<LzyResponse<TaskInfo>> callback) {
        Map<String, Object> params = new HashMap();
        // The body holds taskid alone, and the reply is parsed into TaskInfo.
        params.put("taskid", taskid);       //任务单

        String Json = new Gson().toJson(params);

        OkGo.<LzyResponse<TaskInfo>>post(Urls.RECEIVE_TASK_DETAIL)
                .tag(tag)
                .upJson(Json)
                .execute(callback);
    }

    /**
     * 上传牛只凭证
     */
    public static void UploadCattleVoucher(Object tag, Map<String, Object> params, DialogCallback<LzyResponse<String>> callback) {

        // The voucher fields come entirely from the caller's map, and nothing is added or checked
        // before sending.
        String Json = new Gson().toJson(params);

        OkGo.<LzyResponse<String>>post(Urls.UPLOAD_CATTLE_VOUCHER)
                .tag(tag)
                .upJson(Json)
                .execute(callback);
    }

    /**
     * 已确认列表
     */

    public static void confirmedList(Object tag,String taskid, DialogCallback<LzyResponse<CattlecountBean>> callback) {
        HashMap map=new HashMap();
        map.put("taskid",taskid);

        // Keyed on the task id only, and the reply is a single CattlecountBean rather than a list.
        JSONObject jsonObject=new JSONObject(map);

        OkGo.<LzyResponse<CattlecountBean>>post(Urls.CONFIRMED_LIST)
                .tag(tag)
                .upJson(jsonObject)
                .execute(callback);
    }
    /**
     * 已确认列表详情
     */
    public static void confirmedDetail(Context context,String taskid,String userid, DialogCallback<LzyResponse<List<CattleBean>>> callback) {
        HashMap map=new HashMap();
        map.put("taskid",taskid);
        // Sends both taskid and userid, and the reply is parsed as a list of CattleBean.
        map.put("userid",userid);

        JSONObject jsonObject=new JSONObject(map);

        OkGo.<LzyResponse<List<CattleBean>>>post(Urls.CONFIRMED_DETAIL)
                .tag(context)
                .upJson(jsonObject)
                .execute(callback);
    }
    /**
     * 获取奶牛可装车信息
     */
    public static void availableCattleList(Context context, String taskid, DialogCallback<LzyResponse<List<CattleBean>>> callback) {
        HashMap map=new HashMap();
        map.put("taskid",taskid);

        JSONObject jsonObject=new JSONObject(map);

        // Sends the same body as confirmedList to a different URL, with the reply parsed as a list
        // of CattleBean.
        OkGo.<LzyResponse<List<CattleBean>>>post(Urls.AVAILABLE_CATTLE_LIST)
                .tag(context)
                .upJson(jsonObject)
                .execute(callback);
    }

    /**
     * 删除已确认的牛只
     */
    public static void delConfirmedCattle(Object tag,String taskid,int farmtype,String id, DialogCallback<LzyResponse<Map<String,Object>>> callback) {
        HashMap map=new HashMap();
        map.put("taskid",taskid);
        // farmtype is an int and goes out as a JSON number beside the string taskid and id.
        map.put("farmtype",farmtype);
        map.put("id",id);

        JSONObject jsonObject=new JSONObject(map);

        OkGo.<LzyResponse<Map<String,Object>>>post(Urls.DEL_CONFIRMED_CATTLE)
                .tag(tag)
                .upJson(jsonObject)
                .execute(callback);
    }
}
