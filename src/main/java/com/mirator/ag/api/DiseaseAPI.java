/*
 * Wraps the epidemic-prevention endpoints: a vaccine list fetched by form field, plus two
 * drug-list queries and a treatment-record save that send Gson JSON bodies. Each call is an
 * asynchronous, tagged OkGo POST whose result reaches the DialogCallback.
 */
package com.mirator.ag.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.mirator.ag.app.allergy.AllergyDrugList;
import com.mirator.ag.app.antiepidemic.Vaccine;
import com.mirator.ag.app.data.DrugItemList;
import com.mirator.ag.app.data.TreatmentRecord;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;
import com.mirator.ag.model.Urls;

import java.util.HashMap;
import java.util.Map;

/**
 * 防疫
 */

public class DiseaseAPI {

    /**
     * 获取疫苗列表
     */
    public static void vaccineList(Context context, String categoryId, DialogCallback<LzyResponse<Vaccine>> callback) {
        // categoryId goes as a form field here, while the drug queries below put it in a JSON
        // body.
        OkGo.<LzyResponse<Vaccine>>post(Urls.VACCINE_LIST)
                .tag(context)
                .params("categoryId", categoryId)
                .execute(callback);
    }

    /**
     * 获取药品列表
     */
    public static void drugList(Context context, String categoryId, DialogCallback<LzyResponse<AllergyDrugList>> callback) {
        Map<String, Object> params = new HashMap();
        params.put("categoryId", categoryId);
        // The keyword key is always present but empty. This method differs from drugKeywordList
        // only in that fixed keyword and in parsing the reply as an AllergyDrugList rather than a
        // DrugItemList, though both hit the same DRUG_LIST URL.
        params.put("keyword", "");

        String getDrugByCategoryJson = new Gson().toJson(params);
        OkGo.<LzyResponse<AllergyDrugList>>post(Urls.DRUG_LIST)
                .tag(context)
                .upJson(getDrugByCategoryJson)
                .execute(callback);
    }


    /**
     * 根据关键字获取药品列表
     *
     * @param categoryId 药品类型
     * @param keyword    根据关键字进行搜索
     */
    public static void drugKeywordList(Context context, String categoryId, String keyword, DialogCallback<LzyResponse<DrugItemList>> callback) {
        Map<String, Object> params = new HashMap();
        params.put("categoryId", categoryId);
        // A null keyword is dropped by Gson's default null handling, so in that case the body
        // holds categoryId alone.
        params.put("keyword", keyword);

        String getDrugByCategoryJson = new Gson().toJson(params);
        OkGo.<LzyResponse<DrugItemList>>post(Urls.DRUG_LIST)
                .tag(context)
                .upJson(getDrugByCategoryJson)
                .execute(callback);
    }


    /**
     * 保存疾病治疗记录
     */
    public static void saveDisease(Object tag, TreatmentRecord preventDisease, DialogCallback<LzyResponse<Object>> callback) {
        // The whole TreatmentRecord is serialized as the body, so renaming its fields changes the
        // JSON keys the server receives.
        String diseaseJson = new Gson().toJson(preventDisease);

        OkGo.<LzyResponse<Object>>post(Urls.SAVE_DISEASE)
                .tag(tag)
                .upJson(diseaseJson)
                .execute(callback);
    }

}
