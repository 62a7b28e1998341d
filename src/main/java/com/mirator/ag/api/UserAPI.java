/*
 * Static wrappers for account calls: each builds one OkGo POST tagged with the caller's Context
 * and delivers the reply to the given DialogCallback. login and userQRCode send JSON bodies,
 * userInfo sends none, and updatePwd sends form parameters instead of JSON.
 */
package com.mirator.ag.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.mirator.ag.app.data.UserInfo;
import com.mirator.ag.app.data.UserQRCode;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.model.Urls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 接口汇总
 * 1.登录
 * 2.修改密码
 * 3.获取个人信息
 * 4.扫二维码
 */

public class UserAPI {

    /**
     * 登录
     *
     * @param phone    Type: String 电话
     * @param password Type: String 密码
     */
    public static void login(Context context, String phone, String password, DialogCallback callback) {

        // Sends phone under the key username together with grant_type "password", in the shape of
        // an OAuth 2.0 password grant; the callback is raw-typed, so the caller chooses the reply
        // type.
        Map<String, Object> allMap = new HashMap<String, Object>();
        allMap.put("username", phone);
        allMap.put("password", password);
        allMap.put("grant_type", "password");
        JSONObject All = new JSONObject(allMap);

        PostRequest request = OkGo.post(Urls.LOGIN)//
                .tag(context)//
                .upJson(All);

        request.execute(callback);
    }

    /**
     * 获取个人信息
     *
     */
    public static void userInfo(Context context,
                                DialogCallback<LzyResponse<UserInfo>> callback) {

        // No body is sent; only the shared client's common header and cookies go with the request.
        PostRequest request = OkGo.post(Urls.API_USER_CURRENT).tag(context);

        request.execute(callback);
    }

    /**
     * 修改密码
     *
     * @param phone    Type: String 电话
     * @param newPassword Type: String 密码
     */
    public static void updatePwd(Context context, String phone, String checkCode, String newPassword, String msgId,
                                 DialogCallback<LzyResponse<String>> callback) {

        // Uses params rather than upJson, so the fields go as form data, under the keys
        // after_password and check_code rather than the parameter names.
        PostRequest request = OkGo.post(Urls.UPDATE_PWD).tag(context)//
                .params("phone", phone)//
                .params("after_password", newPassword)//
                .params("msgId", msgId)//
                .params("check_code", checkCode);

        request.execute(callback);
    }
    /**
     * 获取个人二维码
     */
    public static void userQRCode(Context tag, String userId,
                                  DialogCallback<LzyResponse<UserQRCode>> callback) {
        Map<String, Object> allMap = new HashMap<String, Object>();
        // The id goes under the lowercase key userid.
        allMap.put("userid", userId);
        String json1 = new Gson().toJson(allMap);

        PostRequest request = OkGo.post(Urls.USERQRCODE)
                .tag(tag).upJson(json1);

        request.execute(callback);
    }

}
