/*
 * Wraps general-purpose endpoints as static OkGo POST calls. Each method builds one request, tags
 * it with the caller's object so OkGo can cancel it by tag, and delivers the parsed LzyResponse to
 * the DialogCallback asynchronously. Parameters travel in three ways: form fields through params,
 * multipart files through addFileParams, or a JSON body through upJson built by Gson or org.json.
 * The class holds no state, so its calls can be made in any order.
 */
package com.mirator.ag.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mirator.ag.app.bean.BuyInfoBean;
import com.mirator.ag.app.bean.CattleFarmBean;
import com.mirator.ag.app.bean.PastureBean;
import com.mirator.ag.app.bean.RegisterBean;
import com.mirator.ag.app.bean.SpecBean;
import com.mirator.ag.app.bean.Version;
import com.mirator.ag.app.data.Meadow;
import com.mirator.ag.app.data.MeadowList;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.model.Urls;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonAPI {

    /**
     * 上传文件
     */
    public static void upload(Object tag, List<File> files, DialogCallback<LzyResponse<String[]>> callback) {
        // Every file goes under the same multipart key files, and the reply is parsed as a String
        // array.
        OkGo.<LzyResponse<String[]>>post(Urls.UPLOAD)
                .tag(tag)
                .addFileParams("files", files)
                .execute(callback);
    }

    /**
     * 获取验证码
     */
    public static void getSmsCode(Context context, String phone, DialogCallback<LzyResponse<Map<String, Object>>> callback) {
        // Only the phone number is sent, as a form field, and no format check is done here.
        OkGo.<LzyResponse<Map<String, Object>>>post(Urls.GET_SMS_CODE)
                .tag(context)
                .params("phone", phone)
                .execute(callback);
    }

    /**
     * 获取附近牧场
     */
    public static void getNearlyCustFarm(Object tag, String longitude, String latitude, String keyword, DialogCallback<LzyResponse<MeadowList>> callback) {
        // Coordinates are sent only when both are non-empty, and TextUtils.isEmpty treats null as
        // empty. If either one is missing, the request falls back to a keyword-only search, so a
        // latitude without a longitude is dropped as well. The keyword is sent in both branches.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            OkGo.<LzyResponse<MeadowList>>post(Urls.GET_NEARLY_CUSTFARM)
                    .tag(tag)
                    .params("longitude", longitude)
                    .params("latitude", latitude)
                    .params("keyword", keyword)
                    .execute(callback);
        } else {
            OkGo.<LzyResponse<MeadowList>>post(Urls.GET_NEARLY_CUSTFARM)
                    .tag(tag)
                    .params("keyword", keyword)
                    .execute(callback);
        }
    }

    /**
     * 获取附近牧场
     */
    public static void getNearlyCustFarmNew(Context tag, String longitude, String latitude, DialogCallback<LzyResponse<List<CattleFarmBean>>> callback) {
        // This uses the same URL as getNearlyCustFarm but sends no keyword field, and it parses
        // the reply as a list of CattleFarmBean rather than a MeadowList. With either coordinate
        // empty, the request carries no parameters at all.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            OkGo.<LzyResponse<List<CattleFarmBean>>>post(Urls.GET_NEARLY_CUSTFARM)
                    .tag(tag)
                    .params("longitude", longitude)
                    .params("latitude", latitude)
                    .execute(callback);
        } else {
            OkGo.<LzyResponse<List<CattleFarmBean>>>post(Urls.GET_NEARLY_CUSTFARM)
                    .tag(tag)
                    .execute(callback);
        }
    }

    /**
     * 编辑附近牧场
     */
    public static void updateCustFarm(Context tag, Meadow meadow, DialogCallback<LzyResponse<Map<String, Object>>> callback) {
        // Each getter result becomes its own form field, so meadow must be non-null or this throws
        // before any request is built.
        OkGo.<LzyResponse<Map<String, Object>>>post(Urls.UPDATE_CUSTFARM)
                .tag(tag)
                .params("id", meadow.getId())
                .params("name", meadow.getName())                  //名称
                .params("contactName", meadow.getContactName())    //联系人
                .params("contactNickName", meadow.getContactNickName())    //联系人称呼
                .params("phoneWork", meadow.getPhoneWork())        //工作电话
                .params("phoneHome", meadow.getPhoneHome())        //家庭电话
                .params("address", meadow.getAddress())            //地址
                .params("longitude", meadow.getLongitude())        //经度
                .params("latitude", meadow.getLatitude())          //纬度
                .params("radius", meadow.getRadius())
                .params("disabled", meadow.isDisabled())
                .execute(callback);
    }

    /**
     * 牧场列表
     */
    public static void farmList(Context context, DialogCallback<LzyResponse<List<PastureBean>>> callback) {
        OkGo.<LzyResponse<List<PastureBean>>>post(Urls.FARM_LIST)
                .tag(context)
                .execute(callback);
    }

    /**
     * 添加牧场
     */
    public static void addCustFarm(Context context, Meadow meadow, DialogCallback<LzyResponse<Object>> callback) {
        // Unlike updateCustFarm, this serializes the whole Meadow by Gson into a JSON body, so
        // Meadow's field names become the keys and null fields are left out under Gson's defaults.
        String upJson = new Gson().toJson(meadow);
        OkGo.<LzyResponse<Object>>post(Urls.ADD_CUSTFARM)
                .tag(context)
                .upJson(upJson)
                .execute(callback);
    }

    /**
     * 检查版本更新
     */
    public static void getVersionInfo(Object tag, DialogCallback<LzyResponse<Version>> callback) {
        // Carries no parameters, and the callback receives the parsed Version.
        OkGo.<LzyResponse<Version>>post(Urls.GET_VERSION_INFO)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取买家列表
     */

    public static void getBuyerListInfo(Object tag, DialogCallback<LzyResponse<List<BuyInfoBean>>> callback) {
        OkGo.<LzyResponse<List<BuyInfoBean>>>post(Urls.GET_BUYERLIST_INFO)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取规格单位
     */

    public static void getSpecList(Object tag, String drugId, DialogCallback<LzyResponse<List<SpecBean>>> callback) {
        // drugId is the only filter and is sent as a form field.
        OkGo.<LzyResponse<List<SpecBean>>>post(Urls.GET_SPECLIST)
                .tag(tag)
                .params("drugId", drugId)
                .execute(callback);
    }


    /**
     * 获取入场牛只状态
     */
    public static void getEntranceCattleStatus(Object tag, DialogCallback<LzyResponse<List<RegisterBean>>> callback) {
        OkGo.<LzyResponse<List<RegisterBean>>>post(Urls.GET_ENTRANCE_CATTLE_STATUS)
                .tag(tag)
                .execute(callback);
    }


    /**
     * 保存成品厂记录
     */
    public static void saveFinishedFactory(Object tag, Map<String, Object> params, DialogCallback<LzyResponse<Object>> callback) {
        // The caller's map is copied into an org.json JSONObject as it stands, so its keys become
        // the body's keys, and nothing is checked or added here.
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<LzyResponse<Object>>post(Urls.SAVE_FINISHED_FACTORY)
                .tag(tag)
                .upJson(jsonObject)
                .execute(callback);
    }

    /**
     * 获取成品厂类型
     */
    public static void saveFinishedFactoryType(Object tag, DialogCallback<LzyResponse<List<Map<String, Object>>>> callback) {
        // Sends no parameters and expects a list of key-value maps back, as getWaiGouFactoryType
        // does for its own URL.
        OkGo.<LzyResponse<List<Map<String, Object>>>>post(Urls.SAVE_FINISHED_FACTORY_TYPE)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 获取外购厂商
     */
    public static void getWaiGouFactoryType(Object tag, DialogCallback<LzyResponse<List<Map<String, Object>>>> callback) {
        OkGo.<LzyResponse<List<Map<String, Object>>>>post(Urls.GET_WAIGOU)
                .tag(tag)
                .execute(callback);
    }


}
