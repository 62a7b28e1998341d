/*
 * Wraps each server call of the cattle-farm app as a static method that builds an OkGo POST to a
 * fixed address from Urls, tags it with the caller's object, and hands the typed LzyResponse
 * result to the given DialogCallback. Requests take one of three shapes: form fields added with
 * params, a JSON body built by org.json from a HashMap, or a JSON body built by Gson from a map, a
 * bean or a list. The methods keep no fields and share no state, so they can be called in any
 * order and from any screen. execute returns at once, and the answer or failure arrives later
 * through the callback. The generic type on each request and callback names the shape expected
 * back for that address.
 */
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
import com.mirator.ag.model.Urls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every member is static, so no instance is needed; the tag passed in groups requests by the
 * screen or object that started them, which OkGo can use to cancel them together.
 */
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
        // The body is built with org.json, which turns the rfids list into a JSON array, so the
        // server gets {"taskid": ..., "rfids": [...]} rather than form fields.
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskid);
        params.put("rfids", rfids);
        JSONObject jsonObject = new JSONObject(params);
        // The tag ties this request to obj; nothing in this method cancels it.
        PostRequest<LzyResponse<List<CattleBean>>> request = OkGo.<LzyResponse<List<CattleBean>>>post(Urls.CATTLE_DETAIL_NEW).tag(obj);
        // execute is asynchronous, so this method returns before any answer; the callback receives
        // the cattle list or the failure.
        request.upJson(jsonObject).execute(callback);
    }

    /**
     * Sends a single RFID as the form field rfid rather than as a JSON body, and the callback
     * receives a String payload.
     */
    public static void cattleApiBusinessCode(Object obj,String rfid,final DialogCallback<LzyResponse<String>> callback){
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.CATTLE_BUSINESS_CODE).tag(obj);
        request.params("rfid",rfid);
        request.execute(callback);
    }
    /**
     * Posts rfid and manageCode together as two form fields to a separate address, and the answer
     * is read as a string-to-string map instead of a single string.
     */
    public static void cattleApiBusinessCodeOrRfid(Object obj,String rfid,String manageCode,final DialogCallback<LzyResponse<Map<String,String>>> callback){
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post(Urls.CATTLE_BUSINESS_CODE_REPAIR).tag(obj);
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
        // Uses the same address and form field as cattleApiGetCattleInfo, but reads the answer as
        // DetailCattle instead of CattleBean, so one reply feeds two bean shapes; a field added to
        // only one of them shows up only in that bean.
        PostRequest<LzyResponse<DetailCattle>> request = OkGo.<LzyResponse<DetailCattle>>post(Urls.CATTLE_DETAIL).tag(obj);
        // The single field carries either an RFID or a business code; this code passes the value
        // through and does not tell the two apart.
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
        // Unlike the RFID lookups, the lookup by id goes as a JSON body {"cattleid": param}
        // written by Gson, not as a form field.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<CattleBean>> request = OkGo.<LzyResponse<CattleBean>>post(Urls.CATTLE_DETAIL_BY_ID).tag(obj);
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
        // Shares CATTLE_DETAIL and rfidOrBusinessCode with cattleApiCattleDetail; the tag is any
        // Object, so callers that are not a Context can use this variant.
        PostRequest<LzyResponse<CattleBean>> request = OkGo.<LzyResponse<CattleBean>>post(Urls.CATTLE_DETAIL).tag(obj);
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
        PostRequest<LzyResponse<WeightRecord>> request = OkGo.<LzyResponse<WeightRecord>>post(Urls.CATTLE_LASTINSPAECT).tag(obj);
        // The RFID goes in a field named cattleRfidLastOne, not rfid as in the weighing save
        // below.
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
        PostRequest<LzyResponse<Map<String,Object>>> request = OkGo.<LzyResponse<Map<String,Object>>>post(Urls.CATTLE_SAVEINSPAECT).tag(obj);
        // Each measurement is copied from the WeightRecord into its own form field; only these
        // nine values are sent, so no other WeightRecord field reaches the server. recordWrigh
        // must not be null, because its getters are called directly.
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
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.CATTLE_DEMISEAPPLY).tag(obj);
        // Only rfid, photo, reason and remark are taken from Demise and posted as form fields;
        // demise must not be null for the same reason as in the weighing save.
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
        // The whole HealthCareRecord is serialized by Gson, so the bean's field names as written
        // become the JSON keys, and Gson's defaults leave out fields that are null. Renaming a
        // field in HealthCareRecord changes the key the server receives unless the field carries a
        // Gson name annotation.
        Gson gson = new Gson();
        String json = gson.toJson(recordHealth);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.CATTLE_HEALTHCARE).tag(obj);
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
        // Follows the same pattern as the health-care save: the AllergyRecord is posted whole by
        // Gson, so its field names form the wire format.
        Gson gson = new Gson();
        String json = gson.toJson(recordAllergy);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.CATTLE_SAVEALLERGY).tag(obj);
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
        // The tag is typed Object rather than Context; otherwise this is the same whole-bean Gson
        // post as the allergy and health-care saves.
        Gson gson = new Gson();
        String json = gson.toJson(antiEpidemicRecord);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.CATTLE_SAVEANTIEPIDEMIC).tag(obj);
        request.upJson(json).execute(callback);
    }

    /**
     * 获取死或出申请的任务
     *
     * @param obj
     * @param callback 回调
     */
    public static void cattleApiDeathOrOutApplyGetTaskID(Context obj, final DialogCallback<LzyResponse<String>> callback) {
        // Posts with no fields at all, and the callback receives the server's string answer.
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.CATTLE_DEATHOROUTAPPLYTYPE).tag(obj);
        request.execute(callback);
    }


    /**
     * 死或出申请
     *
     * @param obj
     * @param callback 回调
     */
    public static void cattleApiApiDeathOrOutApplyforNew(Object obj, Map<String,Object> params,final DialogCallback<LzyResponse<String>> callback) {
        // The caller builds the whole request map, so key names and value types come from the
        // caller; Gson writes any nested maps and lists inside it as nested JSON.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.CATTLE_DEATHOROUTAPPLY).tag(obj);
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
        // Rehab is posted whole through Gson, like the other record saves.
        Gson gson = new Gson();
        String json = gson.toJson(rehab);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.CATTLE_RECOVERY).tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void cattleList(Context context, String taskid, String custfarmid, String farmtype, final DialogCallback<LzyResponse<List<CattleBean>>> callback) {
        // The three filters go into a JSON object built by org.json; each is a String, so a
        // farmtype of "1" is sent as the string "1", not as a number.
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskid", taskid);
        params.put("custfarmid", custfarmid);
        params.put("farmtype", farmtype);
        JSONObject jsonObject = new JSONObject(params);
        // The request is tagged with the Context, so it shares a tag with that screen's other
        // requests.
        PostRequest<LzyResponse<List<CattleBean>>> request = OkGo.<LzyResponse<List<CattleBean>>>post(Urls.CATTLE_LIST).tag(context);
        request.upJson(jsonObject).execute(callback);

    }

    /**
     * 更新牛数据
     * @param context
     * @param cattleBean
     * @param callback
     */
    public static void updateCattle(Context context, String taskid, CattleBean cattleBean, final DialogCallback<LzyResponse<Map<String,String>>> callback) {
        // Builds the update key by key instead of serializing CattleBean whole, so only the keys
        // put below reach the server, with taskid sent alongside them; a new CattleBean field has
        // to be added here by hand to be sent. cattleBean must not be null, because its fields are
        // read directly.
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

        // The finished map becomes the JSON body, and the answer is read as a string-to-string
        // map.
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post(Urls.UPDATE_CATTLE).tag(context);
        request.upJson(jsonObject).execute(callback);

    }

    public static void changeCattleRfidOrManageCode(Object obj,Map<String,Object> params,final DialogCallback<LzyResponse<String>> callback){
        // Posts the caller's map as the JSON body; which keys identify the new RFID or manage code
        // is left entirely to the caller.
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.CHANG_CATTLE_RFIDORMANAGECODE).tag(obj);
        request.upJson(jsonObject).execute(callback);
    }

    public static void cattleDispathchs(Context context,Map<String,Object> params,
                                        final DialogCallback<LzyResponse<List<DispathHistroyBean>>> callback){

        // Uses the same caller-built map pattern, with the answer read as a list of
        // DispathHistroyBean entries.
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse<List<DispathHistroyBean>>> request = OkGo.<LzyResponse<List<DispathHistroyBean>>>post(Urls.CATTLE_DISPATHCHS).tag(context);
        request.upJson(jsonObject).execute(callback);
    }

    public static void myCattles(Context context,Map<String,Object> params,
                                        final DialogCallback<LzyResponse<MyCattleBean>> callback){

        // Also takes a caller-built map, but the answer is a single MyCattleBean, not a list.
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<LzyResponse<MyCattleBean>> request = OkGo.<LzyResponse<MyCattleBean>>post(Urls.CATTLE_MYCATTLE).tag(context);
        request.upJson(jsonObject).execute(callback);
    }

    public static void getCattleInspactInfoByPage(Object obj, String param, int currentpage, final DialogCallback<LzyResponse<RecordWeighBean>> callback) {
        // The page number comes from the caller, and the page size is always Urls.PAGESIZE, so
        // this method cannot ask for another size. For example, page 2 is sent as {"cattleid":
        // ..., "currentPage": 2, "pageSize": Urls.PAGESIZE}, and Gson writes currentPage as a JSON
        // number because it is boxed as an Integer.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        params.put("currentPage", currentpage);
        params.put("pageSize", Urls.PAGESIZE);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<RecordWeighBean>> request = OkGo.<LzyResponse<RecordWeighBean>>post(Urls.GET_CATTLE_INSPACTINFO_BY_PAGE).tag(obj);
        request.upJson(json).execute(callback);

    }

    public static void getCattleAllergyInfoByPage(Object obj, String param, int currentpage, final DialogCallback<LzyResponse<RecordAllergyBean>> callback) {
        // Sends the same cattleid, currentPage and pageSize body as the weighing history, this
        // time to the allergy-history address.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        params.put("currentPage", currentpage);
        params.put("pageSize", Urls.PAGESIZE);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<RecordAllergyBean>> request = OkGo.<LzyResponse<RecordAllergyBean>>post(Urls.GET_CATTLEALLERGYINFO_BY_PAGE).tag(obj);
        request.upJson(json).execute(callback);

    }
    public static void getCattleAntiepidemicInfoByPage(Object obj, String param, int currentpage, final DialogCallback<LzyResponse<RecordAntiepidemicBean>> callback) {
        // Sends the same paging body to the anti-epidemic history address, and the page is read as
        // RecordAntiepidemicBean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        params.put("currentPage", currentpage);
        params.put("pageSize", Urls.PAGESIZE);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<RecordAntiepidemicBean>> request = OkGo.<LzyResponse<RecordAntiepidemicBean>>post(Urls.GET_CATTLEANTIEPIDEMICINFO_BY_PAGE).tag(obj);
        request.upJson(json).execute(callback);

    }


    public static void getSaleApplyList(Object obj,int currentPage,  final DialogCallback<LzyResponse<List<SellCattleBean>>> callback) {
        // No cattle id is sent here, only paging; the size is Urls.PAGESIZE_10 rather than the
        // Urls.PAGESIZE used by the per-cattle histories.
        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("pageSize", Urls.PAGESIZE_10);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<List<SellCattleBean>>> request = OkGo.<LzyResponse<List<SellCattleBean>>>post(Urls.SALEAPPLYLIST).tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void getSaleApplyListDetail(Object obj,String applyCode,  final DialogCallback<LzyResponse<SellCattleBean>> callback) {
        // The detail is fetched by applyCode alone, sent as a one-key JSON body.
        HashMap<String, Object> params = new HashMap<>();
        params.put("applyCode", applyCode);

        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<SellCattleBean>> request = OkGo.<LzyResponse<SellCattleBean>>post(Urls.SALEAPPLYLIST_DETAIL).tag(obj);
        request.upJson(json).execute(callback);
    }
    public static void getCattleHealthCareInfoByPage(Object obj, String param, int currentpage, final DialogCallback<LzyResponse<RecordAllergyBean>> callback) {
        // Health-care history uses the same paging body, and its page is read into
        // RecordAllergyBean, the type the allergy history also uses, so both pages share one bean
        // shape.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        params.put("currentPage", currentpage);
        params.put("pageSize", Urls.PAGESIZE);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<RecordAllergyBean>> request = OkGo.<LzyResponse<RecordAllergyBean>>post(Urls.GET_CATTLEHEALTHCAREINFO_BY_PAGE).tag(obj);
        request.upJson(json).execute(callback);

    }


    /**
     * Disease history is read into RecordAntiepidemicBean, the type the anti-epidemic history also
     * uses.
     */
    public static void getCattleDiseaseInfoByPage(Object obj, String param, int currentpage, final DialogCallback<LzyResponse<RecordAntiepidemicBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cattleid", param);
        params.put("currentPage", currentpage);
        params.put("pageSize", Urls.PAGESIZE);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<RecordAntiepidemicBean>> request = OkGo.<LzyResponse<RecordAntiepidemicBean>>post(Urls.GET_CATTLEDISEASEINFO_BY_PAGE).tag(obj);
        request.upJson(json).execute(callback);

    }


    public static void registerinit(Object obj, final DialogCallback<LzyResponse<InitRegsiterBean>> callback) {
        // No fields are sent, and the callback receives an InitRegsiterBean.
        PostRequest<LzyResponse<InitRegsiterBean>> request = OkGo.<LzyResponse<InitRegsiterBean>>post(Urls.REGISTER_INIT).tag(obj);
        request.execute(callback);
    }

    public static void getBreederList(Object obj, String key, final DialogCallback<LzyResponse<BreederBean>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", key);
        Gson gson = new Gson();
        gson.toJson(params);
        PostRequest<LzyResponse<BreederBean>> request = OkGo.<LzyResponse<BreederBean>>post(Urls.GET_BREEDER_LIST).tag(obj);
        // The name filter is sent as the form field name, not as a JSON body.
        request.params("name", key);
        request.execute(callback);
    }

    public static void registerAddrfid(Object obj, String rfid, final DialogCallback<LzyResponse<String>> callback) {
        // The RFID goes as {"rfid": ...} in a JSON body, unlike cattleApiBusinessCode, which sends
        // the same name as a form field.
        HashMap<String, Object> params = new HashMap<>();
        params.put("rfid", rfid);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.REGISTER_ADDRFID).tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void registerSaverfid(Object obj, List<RfidBean> beans, final DialogCallback<LzyResponse<Object>> callback) {
        Gson gson = new Gson();
        // Gson turns the list into a top-level JSON array of RfidBean objects, so the body is
        // [...] rather than an object; an empty list sends [].
        String json = gson.toJson(beans);
        PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post(Urls.REGISTER_SAVERFID).tag(obj);
        request.upJson(json).execute(callback);

    }

    public static void getCowshedList(Object obj, String key, final DialogCallback<LzyResponse<List<CowshedBean>>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        Gson gson = new Gson();
        gson.toJson(params);
        PostRequest<LzyResponse<List<CowshedBean>>> request = OkGo.<LzyResponse<List<CowshedBean>>>post(Urls.GET_COWSHED_LIST).tag(obj);
        // key is sent as a form field, and the answer is read as a list of CowshedBean.
        request.params("key", key);
        request.execute(callback);
    }

    public static void getSourceFarmListByKey(Object obj, String key, final DialogCallback<LzyResponse<List<CowshedBean>>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        Gson gson = new Gson();
        gson.toJson(params);
        PostRequest<LzyResponse<List<CowshedBean>>> request = OkGo.<LzyResponse<List<CowshedBean>>>post(Urls.GET_SOURCEFARM_LIST).tag(obj);
        // Works like getCowshedList but posts to the source-farm address; its result is also read
        // as CowshedBean entries.
        request.params("key", key);
        request.execute(callback);
    }

    public static void getCattleDetailList(Object obj, Map<String,Object> params, final DialogCallback<LzyResponse<List<CattleBean>>> callback) {
        Gson gson = new Gson();
        // From here on, most calls post a caller-built map through Gson, and only the address and
        // the expected result type change.
        String json = gson.toJson(params);
        PostRequest<LzyResponse<List<CattleBean>>> request = OkGo.<LzyResponse<List<CattleBean>>>post(Urls.GET_CATTLE_DETAILS).tag(obj);
        request.upJson(json).execute(callback);
    }
    public static void checkCattleDorm(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<Object>> callback){
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // The result is declared as a bare Object, so no bean shape is assumed for the payload.
        PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post(Urls.CHECK_CATTLE_DORM).tag(obj);
        request.upJson(json).execute(callback);
    }
    public static void getCurrentUserDiseaseCattle(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<List<CattleBean>>> callback){
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // Takes the filters from params, and the result has the same list-of-CattleBean shape as
        // getCattleDetailList.
        PostRequest<LzyResponse<List<CattleBean>>> request = OkGo.<LzyResponse<List<CattleBean>>>post(Urls.GET_CURRENT_USER_DISEASECATTLE).tag(obj);
        request.upJson(json).execute(callback);
    }
    public static void getCattleManageCodeNoRfid(Object obj, final DialogCallback<LzyResponse<String>> callback){
        // Sends no fields, and the callback receives a string.
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.GET_CATTLE_MANAGE_CODE_NORFID).tag(obj);
        request.execute(callback);
    }

    public static void saveCattleByFinishedFactory(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<String>> callback){
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // Posts the caller's map, and the callback receives a string answer.
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.SAVE_CATTLE_FINISHED_FACTORY).tag(obj);
        request.upJson(json).execute(callback);
    }
    public static void breeding_savebreedinginfo(Object obj, Map<String, Object> params, final DialogCallback<LzyResponse<Map<String,String>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // The breeding save is answered with a string-to-string map rather than a plain string.
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post(Urls.BREEDING_SAVEBREEDINGINFO).tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void getexpectedchildbirth(Object obj, Map<String, Object> params, final DialogCallback<LzyResponse<String>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // Posts the caller's map and reads the answer as a single string.
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(Urls.GETEXPECTEDCHILDBIRTH).tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void breeding_breedinginfolistbyuser(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<List<BreedBean>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // The answer is read as a list of BreedBean, the same type the fetus-check lists below
        // use.
        PostRequest<LzyResponse<List<BreedBean>>> request = OkGo.<LzyResponse<List<BreedBean>>>post(Urls.BREEDING_BREEDINGINFOLISTBYUSER).tag(obj);
        request.upJson(json).execute(callback);

    }

    public static void breeding_findrecentlycowbreedingrecord(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<Map<String,String>>> callback)
    {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // The most recent breeding record comes back as a string-to-string map, not as a
        // BreedBean.
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post(Urls.BREEDING_FINDRECENTLYCOWBREEDINGRECORD).tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void breeding_savefetuscheck(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<Map<String,String>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // The fetus-check save is answered with a string-to-string map, like the breeding save.
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post(Urls.BREEDING_SAVEFETUSCHECK).tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void fetus_checklistbyuser(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<List<BreedBean>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // Fetus-check lists are read into BreedBean too, so one bean type covers both breeding and
        // fetus-check rows.
        PostRequest<LzyResponse<List<BreedBean>>> request = OkGo.<LzyResponse<List<BreedBean>>>post(Urls.FETUS_CHECKLISTBYUSER).tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void breeding_breedingfetusbyuser(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<List<BreedBean>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // Also returns BreedBean rows, from the breeding-fetus list address.
        PostRequest<LzyResponse<List<BreedBean>>> request = OkGo.<LzyResponse<List<BreedBean>>>post(Urls.BREEDING_BREEDINGFETUSBYUSER).tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void childbirthDetailEnum(Object obj,final DialogCallback<LzyResponse<List<Map<String,Object>>>> callback)
    {
        // Sends no fields, and the answer is read as a list of plain maps with Object values, not
        // as a bean.
        PostRequest<LzyResponse<List<Map<String,Object>>>> request = OkGo.<LzyResponse<List<Map<String,Object>>>>post(Urls.BREEDING_CHILDBIRTHDETAILENUM).tag(obj);
        request.execute(callback);
    }
    public static void quarantine_quarantineenum(Object obj,final DialogCallback<LzyResponse<QuarantineenumBean>> callback)
    {
        // Sends no fields, and the quarantine enumeration is read into a QuarantineenumBean.
        PostRequest<LzyResponse<QuarantineenumBean>> request = OkGo.<LzyResponse<QuarantineenumBean>>post(Urls.QUARANTINE_QUARANTINEENUM).tag(obj);
        request.execute(callback);
    }
    public static void save_breedingfetus(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<Map<String,String>>> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // Posts the caller's map, and the answer is read as a string-to-string map.
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post(Urls.SAVE_BREEDINGFETUS).tag(obj);
        request.upJson(json).execute(callback);
    }


    public static void quarantine_savequarantine(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<Map<String,String>>> callback)
    {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // The quarantine save posts the caller's map and is answered with a string-to-string map.
        PostRequest<LzyResponse<Map<String,String>>> request = OkGo.<LzyResponse<Map<String,String>>>post(Urls.QUARANTINE_SAVEQUARANTINE).tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void quarantine_listbyuser(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<List<QuarantineBean>>> callback)
    {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // The caller's map carries the list filters, and the answer is a list of QuarantineBean.
        PostRequest<LzyResponse<List<QuarantineBean>>> request = OkGo.<LzyResponse<List<QuarantineBean>>>post(Urls.QUARANTINE_LISTBYUSER).tag(obj);
        request.upJson(json).execute(callback);
    }

    public static void quarantine_detail(Object obj,Map<String, Object> params, final DialogCallback<LzyResponse<QuarantineBean>> callback)
    {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // The detail lookup takes a whole map rather than a single id, so the caller decides which
        // key identifies the record; the answer is one QuarantineBean.
        PostRequest<LzyResponse<QuarantineBean>> request = OkGo.<LzyResponse<QuarantineBean>>post(Urls.QUARANTINE_DETAIL).tag(obj);
        request.upJson(json).execute(callback);
    }



}
