package com.mirator.ag.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.mirator.ag.app.activity.breed.BreedBean;
import com.mirator.ag.app.allergy.AllergyRecord;
import com.mirator.ag.app.antiepidemic.AntiEpidemicRecord;
import com.mirator.ag.app.bean.BreederBean;
import com.mirator.ag.app.bean.CattleBean;
import com.mirator.ag.app.bean.CowshedBean;
import com.mirator.ag.app.bean.DispathHistroyBean;
import com.mirator.ag.app.bean.InitRegsiterBean;
import com.mirator.ag.app.bean.MyCattleBean;
import com.mirator.ag.app.bean.QuarantineBean;
import com.mirator.ag.app.bean.QuarantineenumBean;
import com.mirator.ag.app.bean.RecordAllergyBean;
import com.mirator.ag.app.bean.RecordAntiepidemicBean;
import com.mirator.ag.app.bean.RecordWeighBean;
import com.mirator.ag.app.bean.RfidBean;
import com.mirator.ag.app.bean.SellCattleBean;
import com.mirator.ag.app.data.Demise;
import com.mirator.ag.app.data.DetailCattle;
import com.mirator.ag.app.data.Rehab;
import com.mirator.ag.app.health.HealthCareRecord;
import com.mirator.ag.app.weight.WeightRecord;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CattleApi {


    /**
     * 获取当前任务的牛群列表牛列表
     *
     * @param obj     当前类
     * @param taskid  任务id
     * @param rfids   RFID列表
     * @param callback 回调
     */
    public static void cattleApiCattleDetailForNew(Object obj, String taskid, List<String> rfids, final DialogCallback<LzyResponse<List<CattleBean>>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskid);
        params.put("rfids", rfids);
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse<List<CattleBean>>> request = OkGo.<LzyResponse<List<CattleBean>>>post("http://203.0.113.10:8091/app/task/cattleInfoInTask.json").tag(obj);
        request.upJson(jsonObject).execute(callback);
    }

    public static void cattleApiBusinessCode(Object obj,String rfid,final DialogCallback<LzyResponse<String>> callback){
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/cattle/getCattleManageCode.json").tag(obj);
        request.params("rfid",rfid);
        request.execute(callback);
    }
    public static void cattleApiBusinessCodeOrRfid(Object obj,String rfid,String manageCode,final DialogCallback<LzyResponse<Map<String,String>>> callback){
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post("http://203.0.113.10:8091/app/cattle/getCattleRfidManageCode.json").tag(obj);
        request.params("rfid",rfid);
        request.params("manageCode",manageCode);
        request.execute(callback);
    }
    /**
     * 查询牛的档案信息
     *
     * @param obj     当前类
     * @param param  RFID或耳牌
     * @param callback 回调
     */
    public static void cattleApiCattleDetail(Context obj, String param,final DialogCallback<LzyResponse<DetailCattle>> callback) {
        PostRequest<LzyResponse<DetailCattle>> request = OkGo.<LzyResponse<DetailCattle>>post("http://203.0.113.10:8091/app/cattle/cattleInfo.json").tag(obj);
        request.params("rfidOrBusinessCode",param);
        request.execute(callback);
    }

    /**
     *根据牛id查询牛的信息
     *
     * @param obj     当前类
     * @param param  牛id
     * @param callback 回调
     */
    public static void cattleApiCattleInfoById(Context obj, String param,final DialogCallback<LzyResponse<CattleBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<CattleBean>> request = OkGo.<LzyResponse<CattleBean>>post("http://203.0.113.10:8091/app/cattle/getCattleInfoById.json").tag(obj);
        request.upJson(json).execute(callback);
    }
    /**
     * 查询牛的档案信息
     *
     * @param obj     当前类
     * @param param  RFID或耳牌
     * @param callback 回调
     */
    public static void cattleApiGetCattleInfo(Object obj, String param, final DialogCallback<LzyResponse<CattleBean>> callback) {
        PostRequest<LzyResponse<CattleBean>> request = OkGo.<LzyResponse<CattleBean>>post("http://203.0.113.10:8091/app/cattle/cattleInfo.json").tag(obj);
        request.params("rfidOrBusinessCode",param);
        request.execute(callback);
    }

    /**
     * 最近一条牛称重数据
     *
     * @param obj     当前类
     * @param param  rfid
     * @param callback 回调
     */
    public static void cattleApiLastInSpaet(Context obj, String param,final DialogCallback<LzyResponse<WeightRecord>> callback) {
        PostRequest<LzyResponse<WeightRecord>> request = OkGo.<LzyResponse<WeightRecord>>post("http://203.0.113.10:8091/app/cattle/lastInspaect.json").tag(obj);
        request.params("cattleRfidLastOne",param);
        request.execute(callback);
    }

    /**
     * 称重
     *
     * @param obj        当前类
     * @param recordWrigh 称重信息
     * @param callback 回调
     */
    public static void cattleApiSaveInSpaect(Context obj, WeightRecord recordWrigh, final DialogCallback<LzyResponse<Map<String,Object>>> callback) {
        PostRequest<LzyResponse<Map<String,Object>>> request = OkGo.<LzyResponse<Map<String,Object>>>post("http://203.0.113.10:8091/app/cattle/saveInspaect.json").tag(obj);
        request.params("rfid",recordWrigh.getRfid());
        request.params("businessCode",recordWrigh.getBusinessCode());
        request.params("createdTime",recordWrigh.getCreatedTime());
        request.params("chestWidth",recordWrigh.getChestWidth());
        request.params("chestBottom",recordWrigh.getChestBottom());
        request.params("height",recordWrigh.getHeight());
        request.params("bodyLength",recordWrigh.getBodyLength());
        request.params("weight",recordWrigh.getWeight());
        request.params("weightIncreased",recordWrigh.getWeightIncreased());
        request.execute(callback);
    }

    /**
     * 添加死亡信息
     *
     * @param obj        当前类
     * @param demise 添加死亡信息
     * @param callback 回调
     */
    public static void cattelApiCattleDeathApply(Context obj, Demise demise, final DialogCallback<LzyResponse<String>> callback) {
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/cattle/demiseApply.json").tag(obj);
        request.params("rfid",demise.getRfid());
        request.params("photo",demise.getPhoto());
        request.params("reason",demise.getReason());
        request.params("remark",demise.getRemark());
        request.execute(callback);
    }

    /**
     * 添加健康检查信息
     *
     * @param obj        当前类
     * @param recordHealth 添加添加健康检查信息
     * @param callback 回调
     */
    public static void cattleApiCattleSaveHealthCare(Context obj, HealthCareRecord recordHealth, final DialogCallback<LzyResponse<String>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(recordHealth);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/routine/saveHealthCare.json").tag(obj);
        request.upJson(json).execute(callback);
    }


    /**
     * 添加健康过敏信息
     *
     * @param obj        当前类
     * @param recordAllergy 过敏信息
     * @param callback 回调
     */
    public static void cattleApiCattleSaveAllergy(Context obj, AllergyRecord recordAllergy, final DialogCallback<LzyResponse<String>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(recordAllergy);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/routine/saveAllergy.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    /**
     * 添加防疫信息
     *
     * @param obj        当前类
     * @param antiEpidemicRecord 防疫信息
     * @param callback 回调
     */
    public static void cattleApiCattleSaveAntiepidemic(Object obj, AntiEpidemicRecord antiEpidemicRecord, final DialogCallback<LzyResponse<String>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(antiEpidemicRecord);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/routine/saveAntiepidemic.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    /**
     * 获取死或出申请的任务
     *
     * @param obj
     * @param callback 回调
     */
    public static void cattleApiDeathOrOutApplyGetTaskID(Context obj, final DialogCallback<LzyResponse<String>> callback) {
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/dispatch/dieoutSelectType.json").tag(obj);
        request.execute(callback);
    }


    /**
     * 死或出申请
     *
     * @param obj
     * @param callback 回调
     */
    public static void cattleApiApiDeathOrOutApplyforNew(Object obj, Map<String,Object> params,final DialogCallback<LzyResponse<String>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/dispatch/dieoutApply.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    /**
     * 添加痊愈信息
     *
     * @param obj        当前类
     * @param rehab 添加痊愈信息
     * @param callback 回调
     */
    public static void cattleApiCattleRecovery(Context obj, Rehab rehab, final DialogCallback<LzyResponse<String>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(rehab);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/disease/recovery.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void cattleList(Context context, String taskid, String custfarmid, String farmtype, final DialogCallback<LzyResponse<List<CattleBean>>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskid);
        params.put("custfarmid", custfarmid);
        params.put("farmtype", farmtype);
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse<List<CattleBean>>> request = OkGo.<LzyResponse<List<CattleBean>>>post("http://203.0.113.10:8091/app/task/cattleList.json").tag(context);
        request.upJson(jsonObject).execute(callback);

    }

    /**
     * 更新牛数据
     * @param context
     * @param cattleBean
     * @param callback
     */
    public static void updateCattle(Context context, String taskid, CattleBean cattleBean, final DialogCallback<LzyResponse<Map<String,String>>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskid);
        //牛场id
        params.put("cattleFarmId", cattleBean.cattleFarmId);
        //牛id
        params.put("cattleid", cattleBean.cattleid);

        //RFID
        params.put("rfid", cattleBean.rfid);

        //体长
        params.put("bodyLength", cattleBean.bodyLength);
       //品种id
        params.put("breed", cattleBean.breed);

        //ManageCode
        params.put("businessCode", cattleBean.businessCode);

        //胸深
        params.put("chestBottom", cattleBean.chestBottom);
//胸宽
        params.put("chestWidth", cattleBean.chestWidth);

//出生日期
        params.put("dateOfBirth", cattleBean.dateOfBirth);

//性别
        params.put("gender", cattleBean.gender);

//接生人
        params.put("midwife", cattleBean.midwife);

//出生体重
        params.put("weightOnBirth", cattleBean.weightOnBirth);

//体高
        params.put("height", cattleBean.height);

//瞳孔距离
        params.put("diopter", cattleBean.diopter);

//初乳
        params.put("beestings", cattleBean.beestings);

//牛状态
        params.put("status", cattleBean.status);
//照片
        params.put("photo", cattleBean.photo);
//同期日龄
        params.put("moonsage", cattleBean.moonsage);
//备注
        params.put("remark", cattleBean.remark);

        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post("http://203.0.113.10:8091/app/cattle/updateCattle.json").tag(context);
        request.upJson(jsonObject).execute(callback);

    }

    public static void changeCattleRfidOrManageCode(Object obj,Map<String,Object> params,final DialogCallback<LzyResponse<String>> callback){
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/cattle/changeCattleRfidOrManageCode.json").tag(obj);
        request.upJson(jsonObject).execute(callback);
    }

    public static void cattleDispathchs(Context context,Map<String,Object> params,
                                        final DialogCallback<LzyResponse<List<DispathHistroyBean>>> callback){

        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse<List<DispathHistroyBean>>> request = OkGo.<LzyResponse<List<DispathHistroyBean>>>post("http://203.0.113.10:8091/app/cattle/cattleDispatchs.json").tag(context);
        request.upJson(jsonObject).execute(callback);
    }

    public static void myCattles(Context context,Map<String,Object> params,
                                        final DialogCallback<LzyResponse<MyCattleBean>> callback){

        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse<MyCattleBean>> request = OkGo.<LzyResponse<MyCattleBean>>post("http://203.0.113.10:8091/app/cattle/myCattles.json").tag(context);
        request.upJson(jsonObject).execute(callback);
    }

    public static void getCattleInspactInfoByPage(Object obj, String param, int currentpage, final DialogCallback<LzyResponse<RecordWeighBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        params.put("currentPage", currentpage);
        params.put("pageSize", 20);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<RecordWeighBean>> request = OkGo.<LzyResponse<RecordWeighBean>>post("http://203.0.113.10:8091/app/cattle/getCattleInspactInfoByPage.json").tag(obj);
        request.upJson(json).execute(callback);

    }

    public static void getCattleAllergyInfoByPage(Object obj, String param, int currentpage, final DialogCallback<LzyResponse<RecordAllergyBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        params.put("currentPage", currentpage);
        params.put("pageSize", 20);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<RecordAllergyBean>> request = OkGo.<LzyResponse<RecordAllergyBean>>post("http://203.0.113.10:8091/app/routine/getCattleAllergyInfoByPage.json").tag(obj);
        request.upJson(json).execute(callback);

    }
    public static void getCattleAntiepidemicInfoByPage(Object obj, String param, int currentpage, final DialogCallback<LzyResponse<RecordAntiepidemicBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        params.put("currentPage", currentpage);
        params.put("pageSize", 20);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<RecordAntiepidemicBean>> request = OkGo.<LzyResponse<RecordAntiepidemicBean>>post("http://203.0.113.10:8091/app/routine/getCattleAntiepidemicInfoByPage.json").tag(obj);
        request.upJson(json).execute(callback);

    }


    public static void getSaleApplyList(Object obj,int currentPage,  final DialogCallback<LzyResponse<List<SellCattleBean>>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("pageSize", 10);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<List<SellCattleBean>>> request = OkGo.<LzyResponse<List<SellCattleBean>>>post("http://203.0.113.10:8091/app/dispatch/saleApplyList.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void getSaleApplyListDetail(Object obj,String applyCode,  final DialogCallback<LzyResponse<SellCattleBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("applyCode", applyCode);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<SellCattleBean>> request = OkGo.<LzyResponse<SellCattleBean>>post("http://203.0.113.10:8091/app/dispatch/saleApplyDetail.json").tag(obj);
        request.upJson(json).execute(callback);
    }
    public static void getCattleHealthCareInfoByPage(Object obj, String param, int currentpage, final DialogCallback<LzyResponse<RecordAllergyBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        params.put("currentPage", currentpage);
        params.put("pageSize", 20);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<RecordAllergyBean>> request = OkGo.<LzyResponse<RecordAllergyBean>>post("http://203.0.113.10:8091/app/routine/getCattleHealthCareInfoByPage.json").tag(obj);
        request.upJson(json).execute(callback);

    }


    public static void getCattleDiseaseInfoByPage(Object obj, String param, int currentpage, final DialogCallback<LzyResponse<RecordAntiepidemicBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        params.put("currentPage", currentpage);
        params.put("pageSize", 20);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<RecordAntiepidemicBean>> request = OkGo.<LzyResponse<RecordAntiepidemicBean>>post("http://203.0.113.10:8091/app/disease/getCattleDiseaseInfoByPage.json").tag(obj);
        request.upJson(json).execute(callback);

    }


    public static void registerinit(Object obj, final DialogCallback<LzyResponse<InitRegsiterBean>> callback) {
        PostRequest<LzyResponse<InitRegsiterBean>> request = OkGo.<LzyResponse<InitRegsiterBean>>post("http://203.0.113.10:8091/app/register/init.json").tag(obj);
        request.execute(callback);
    }

    public static void getBreederList(Object obj, String key, final DialogCallback<LzyResponse<BreederBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", key);
        Gson gson = new Gson();
        gson.toJson(params);
        PostRequest<LzyResponse<BreederBean>> request = OkGo.<LzyResponse<BreederBean>>post("http://203.0.113.10:8091/app/register/getBreederList.json").tag(obj);
        request.params("name", key);
        request.execute(callback);
    }

    public static void registerAddrfid(Object obj, String rfid, final DialogCallback<LzyResponse<String>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rfid", rfid);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/register/addrfid.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void registerSaverfid(Object obj, List<RfidBean> beans, final DialogCallback<LzyResponse<Object>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(beans);
        PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post("http://203.0.113.10:8091/app/register/saverfid.json").tag(obj);
        request.upJson(json).execute(callback);

    }

    public static void getCowshedList(Object obj, String key, final DialogCallback<LzyResponse<List<CowshedBean>>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        Gson gson = new Gson();
        gson.toJson(params);
        PostRequest<LzyResponse<List<CowshedBean>>> request = OkGo.<LzyResponse<List<CowshedBean>>>post("http://203.0.113.10:8091/app/register/getCowshedListByKey.json").tag(obj);
        request.params("key", key);
        request.execute(callback);
    }

    public static void getSourceFarmListByKey(Object obj, String key, final DialogCallback<LzyResponse<List<CowshedBean>>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        Gson gson = new Gson();
        gson.toJson(params);
        PostRequest<LzyResponse<List<CowshedBean>>> request = OkGo.<LzyResponse<List<CowshedBean>>>post("http://203.0.113.10:8091/app/register/getSourceFarmListByKey.json").tag(obj);
        request.params("key", key);
        request.execute(callback);
    }

    public static void getCattleDetailList(Object obj, Map<String,Object> params, final DialogCallback<LzyResponse<List<CattleBean>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<List<CattleBean>>> request = OkGo.<LzyResponse<List<CattleBean>>>post("http://203.0.113.10:8091/app/cattle/cattleDetails.json").tag(obj);
        request.upJson(json).execute(callback);
    }
    public static void checkCattleDorm(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<Object>> callback){
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post("http://203.0.113.10:8091/app/cattle/checkCattleDorm.json").tag(obj);
        request.upJson(json).execute(callback);
    }
    public static void getCurrentUserDiseaseCattle(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<List<CattleBean>>> callback){
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<List<CattleBean>>> request = OkGo.<LzyResponse<List<CattleBean>>>post("http://203.0.113.10:8091/app/disease/getCurrentUserDiseaseCattle.json").tag(obj);
        request.upJson(json).execute(callback);
    }
    public static void getCattleManageCodeNoRfid(Object obj, final DialogCallback<LzyResponse<String>> callback){
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/cattle/getCattleManageCodeNoRfid.json").tag(obj);
        request.execute(callback);
    }

    public static void saveCattleByFinishedFactory(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<String>> callback){
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/routine/saveCattleByFinishedFactory.json").tag(obj);
        request.upJson(json).execute(callback);
    }
    public static void breeding_savebreedinginfo(Object obj, Map<String, Object> params, final DialogCallback<LzyResponse<Map<String,String>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post("http://203.0.113.10:8091/app/breeding/saveBreedingInfo.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void getexpectedchildbirth(Object obj, Map<String, Object> params, final DialogCallback<LzyResponse<String>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post("http://203.0.113.10:8091/app/breeding/getExpectedChildbirth.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void breeding_breedinginfolistbyuser(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<List<BreedBean>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<List<BreedBean>>> request = OkGo.<LzyResponse<List<BreedBean>>>post("http://203.0.113.10:8091/app/breeding/breedingInfoListByUser.json").tag(obj);
        request.upJson(json).execute(callback);

    }

    public static void breeding_findrecentlycowbreedingrecord(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<Map<String,String>>> callback)
    {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post("http://203.0.113.10:8091/app/breeding/findRecentlyCowBreedingRecord.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void breeding_savefetuscheck(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<Map<String,String>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post("http://203.0.113.10:8091/app/breeding/saveFetusCheck.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void fetus_checklistbyuser(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<List<BreedBean>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<List<BreedBean>>> request = OkGo.<LzyResponse<List<BreedBean>>>post("http://203.0.113.10:8091/app/breeding/fetusCheckListByUser.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void breeding_breedingfetusbyuser(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<List<BreedBean>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<List<BreedBean>>> request = OkGo.<LzyResponse<List<BreedBean>>>post("http://203.0.113.10:8091/app/breeding/breedingFetusByUser.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void childbirthDetailEnum(Object obj,final DialogCallback<LzyResponse<List<Map<String,Object>>>> callback)
    {
        PostRequest<LzyResponse<List<Map<String,Object>>>> request = OkGo.<LzyResponse<List<Map<String,Object>>>>post("http://203.0.113.10:8091/app/breeding/childbirthDetailEnum.json").tag(obj);
        request.execute(callback);
    }
    public static void quarantine_quarantineenum(Object obj,final DialogCallback<LzyResponse<QuarantineenumBean>> callback)
    {
        PostRequest<LzyResponse<QuarantineenumBean>> request = OkGo.<LzyResponse<QuarantineenumBean>>post("http://203.0.113.10:8091/app/quarantine/quarantineEnum.json").tag(obj);
        request.execute(callback);
    }
    public static void save_breedingfetus(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<Map<String,String>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post("http://203.0.113.10:8091/app/breeding/saveBreedingFetus.json").tag(obj);
        request.upJson(json).execute(callback);
    }


    public static void quarantine_savequarantine(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<Map<String,String>>> callback)
    {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post("http://203.0.113.10:8091/app/quarantine/saveQuarantine.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void quarantine_listbyuser(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<List<QuarantineBean>>> callback)
    {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<List<QuarantineBean>>> request = OkGo.<LzyResponse<List<QuarantineBean>>>post("http://203.0.113.10:8091/app/quarantine/quarantineListByUser.json").tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void quarantine_detail(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<QuarantineBean>> callback)
    {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<QuarantineBean>> request = OkGo.<LzyResponse<QuarantineBean>>post("http://203.0.113.10:8091/app/quarantine/quarantineDetail.json").tag(obj);
        request.upJson(json).execute(callback);
    }



}
