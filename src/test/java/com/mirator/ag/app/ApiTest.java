/*
 * Robolectric tests that drive each API class against a MockWebServer and check both what is sent
 * and how the reply is read. Each test points the http.proxyPort system property at the mock
 * server, so requests aimed at the backend reach it instead. The post helper queues a code-0
 * envelope, runs the call, waits for the callback's value, then checks the request line and the
 * client header. form and json read the recorded body for urlencoded and JSON requests, and each
 * asserts its content type.
 */
package com.mirator.ag.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mirator.ag.api.CattleApi;
import com.mirator.ag.api.CattleFeedApi;
import com.mirator.ag.api.CommonAPI;
import com.mirator.ag.api.DiseaseAPI;
import com.mirator.ag.api.DisinfectApi;
import com.mirator.ag.api.DispatchAPI;
import com.mirator.ag.api.TaskAPI;
import com.mirator.ag.api.UserAPI;
import com.mirator.ag.app.allergy.AllergyDrugList;
import com.mirator.ag.app.antiepidemic.Vaccine;
import com.mirator.ag.app.bean.BandingCattle;
import com.mirator.ag.app.bean.CattleBean;
import com.mirator.ag.app.bean.FlowBean;
import com.mirator.ag.app.bean.LoadCarBean;
import com.mirator.ag.app.bean.RecordFeedingBean;
import com.mirator.ag.app.data.DetailCattle;
import com.mirator.ag.app.data.Disinfectformation;
import com.mirator.ag.app.data.Feed;
import com.mirator.ag.app.data.FeedList;
import com.mirator.ag.app.data.MeadowList;
import com.mirator.ag.app.data.UserInfo;
import com.mirator.ag.callback.DialogCallback;
import com.mirator.ag.model.LzyResponse;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The API classes' requests, as a recording server behind the proxy setting sees them. */
public class ApiTest extends AppTestBase {
    private Context app;
    private MockWebServer server;
    /**
     * The proxy port in force before the test, restored after it so that later tests see the
     * setting unchanged.
     */
    private String proxyPort;

    /** Keeps what reaches onSuccess; T is read from the anonymous subclass, as screens do. */
    static class Got<T> extends DialogCallback<T> {
        /**
         * Stays null until onSuccess stores the parsed reply; a refused answer never reaches
         * onSuccess, so it stays null.
         */
        T value;

        /**
         * false means no progress dialog is shown, so the application context is enough and no
         * Activity is needed.
         */
        Got() {
            super(RuntimeEnvironment.getApplication(), false);
        }

        @Override
        public void onSuccess(T t, Call call, Response response) {
            value = t;
        }
    }

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.start();
        // Saved before it is overwritten, so that stopServer can put it back.
        proxyPort = System.getProperty("http.proxyPort");
        // From here on the requests travel through the proxy, so the mock server records the
        // absolute URL in each request line.
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws Exception {
        System.setProperty("http.proxyPort", proxyPort);
        server.shutdown();
    }

    /** Answers the call with info, waits until it reaches onSuccess and returns the request. */
    private RecordedRequest post(String path, String info, Got<?> got, Runnable call) throws Exception {
        // Wraps info in a success envelope that DialogCallback reads into LzyResponse.info. For
        // example, info "\"ok\"" gives {"code":0,"msg":"","info":"ok"}, and the callback's info
        // becomes the string ok.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"info\":" + info + "}"));
        call.run();
        // Waits on the callback rather than on the server, so the reply has been parsed before the
        // request is checked; the path only names the wait.
        waitFor(path, () -> got.value != null);
        // takeRequest hands back requests in arrival order. Each post queues one answer and takes
        // one request, which keeps the queued answers and the recorded requests in step across
        // calls within one test.
        RecordedRequest request = server.takeRequest();
        // The line holds the full URL because the request came through the proxy; every API call
        // checked through this helper must be a POST.
        assertEquals("POST http://203.0.113.10:8091/app/" + path + " HTTP/1.1", request.getRequestLine());
        // Every API call must carry this client header, whatever its body type.
        assertEquals("android_client", request.getHeader("client_id"));
        return request;
    }

    private static String form(RecordedRequest request) {
        // FormBody sends this exact type with no charset, so an exact match is used; JSON is
        // matched by prefix because its type carries a charset.
        assertEquals("application/x-www-form-urlencoded", request.getHeader("Content-Type"));
        return request.getBody().readUtf8();
    }

    private static JSONObject json(RecordedRequest request) throws Exception {
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        return new JSONObject(request.getBody().readUtf8());
    }

    /**
     * Sets only the two fields that the task and registration calls are checked on.
     */
    private static CattleBean cattle(String rfid, String code) {
        CattleBean cattle = new CattleBean();
        cattle.rfid = rfid;
        cattle.businessCode = code;
        return cattle;
    }

    @Test
    public void userApi() throws Exception {
        // The trailing {} makes an anonymous subclass, so DialogCallback can read the full generic
        // type, including the Map, from getGenericSuperclass.
        Got<LzyResponse<Map<String, Object>>> login = new Got<LzyResponse<Map<String, Object>>>() {};
        // Login posts JSON with the username, the password and a fixed grant_type of password.
        JSONObject body = json(post("user/login.json", "{\"token\":\"t1\"}", login, () -> UserAPI.login(app, "zhangsan", "pw", login)));
        assertEquals("zhangsan", body.getString("username"));
        assertEquals("pw", body.getString("password"));
        assertEquals("password", body.getString("grant_type"));
        // info was read as a Map, so the token arrives as a plain String value.
        assertEquals("t1", login.value.info.get("token"));

        Got<LzyResponse<UserInfo>> user = new Got<LzyResponse<UserInfo>>() {};
        post("user/userInfo.json", "{\"id\":\"u1\",\"name\":\"张三\",\"title\":\"养殖户\"}", user, () -> UserAPI.userInfo(app, user));
        assertEquals("张三", user.value.info.getName());

        // The whole form body is compared below, so updatePwd must add its fields in exactly this
        // order: phone, after_password, msgId, check_code.
        Got<LzyResponse<String>> pwd = new Got<LzyResponse<String>>() {};
        assertEquals("phone=138&after_password=new&msgId=m1&check_code=1234",
                form(post("user/updatePwd.json", "\"ok\"", pwd, () -> UserAPI.updatePwd(app, "138", "1234", "new", "m1", pwd))));
    }

    @Test
    public void refusalShowsMsgAndSkipsOnSuccess() {
        // Code 1 makes convertSuccess throw with msg; onError then toasts that msg and onSuccess
        // never runs.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"请先登录\",\"info\":null}"));
        Got<LzyResponse<UserInfo>> user = new Got<LzyResponse<UserInfo>>() {};
        UserAPI.userInfo(app, user);
        // The toast must carry the backend's msg, not the generic network-failure text.
        waitForToast("请先登录");
        assertNull(user.value);
    }

    @Test
    public void taskApi() throws Exception {
        Got<LzyResponse<List<BandingCattle>>> bind = new Got<LzyResponse<List<BandingCattle>>>() {};
        // bindCattles posts the task id as taskid and the animals as a cattles array of objects.
        JSONObject body = json(post("task/bindCattles.json", "[{}]", bind,
                () -> TaskAPI.bindCattles(app, "t1", Arrays.asList(cattle("E1", "1234"), cattle("E2", "A0002")), bind)));
        assertEquals("t1", body.getString("taskid"));
        JSONArray cattles = body.getJSONArray("cattles");
        assertEquals("E1", cattles.getJSONObject(0).getString("rfid"));
        // A business code of 1234 is sent as an empty string, while A0002 is sent unchanged.
        assertEquals("", cattles.getJSONObject(0).getString("businessCode"));
        assertEquals("A0002", cattles.getJSONObject(1).getString("businessCode"));
        assertEquals(1, bind.value.info.size());

        // Registration marks a one-character code as temporary: "5" gives tempCodeFlag 1, and
        // "A0005" gives 0. Both codes are sent as given.
        for (String code : new String[] {"5", "A0005"}) {
            Got<LzyResponse<Map<String, String>>> save = new Got<LzyResponse<Map<String, String>>>() {};
            body = json(post("register/save.json", "{}", save, () -> TaskAPI.registersave(app, cattle("E5", code), save)));
            assertEquals(code, body.getString("businessCode"));
            assertEquals(code.length() == 1 ? 1 : 0, body.getInt("tempCodeFlag"));
        }

        Got<LzyResponse<List<FlowBean>>> flow = new Got<LzyResponse<List<FlowBean>>>() {};
        // Year and month of 0 send an empty JSON object, so neither field is present.
        assertEquals(0, json(post("task/myTaskInfo.json", "[]", flow, () -> TaskAPI.myTaskInfo(app, 0, 0, flow))).length());
        Got<LzyResponse<List<FlowBean>>> flow2 = new Got<LzyResponse<List<FlowBean>>>() {};
        // Nonzero values are sent as year and month in the JSON body.
        body = json(post("task/myTaskInfo.json", "[]", flow2, () -> TaskAPI.myTaskInfo(app, 2026, 5, flow2)));
        assertEquals(2026, body.getInt("year"));
        assertEquals(5, body.getInt("month"));
    }

    @Test
    public void cattleApi() throws Exception {
        Got<LzyResponse<List<CattleBean>>> list = new Got<LzyResponse<List<CattleBean>>>() {};
        // The task id goes as taskid, and the identifiers go as an rfids array, which may hold
        // business codes such as A0002.
        JSONObject body = json(post("task/cattleInfoInTask.json", "[{\"rfid\":\"E1\",\"businessCode\":\"A0001\"}]", list,
                () -> CattleApi.cattleApiCattleDetailForNew(app, "t1", Arrays.asList("E1", "A0002"), list)));
        assertEquals("t1", body.getString("taskid"));
        assertEquals("A0002", body.getJSONArray("rfids").getString(1));
        assertEquals("A0001", list.value.info.get(0).businessCode);

        Got<LzyResponse<DetailCattle>> detail = new Got<LzyResponse<DetailCattle>>() {};
        // cattleInfo sends a single form field that takes either an RFID or a business code.
        assertEquals("rfidOrBusinessCode=A0002", form(post("cattle/cattleInfo.json", "{\"rfid\":\"E2\"}", detail,
                () -> CattleApi.cattleApiCattleDetail(app, "A0002", detail))));
        assertEquals("E2", detail.value.info.rfid);

        Got<LzyResponse<String>> code = new Got<LzyResponse<String>>() {};
        // Only the reply is checked here; info arrives as a bare JSON string.
        post("cattle/getCattleManageCodeNoRfid.json", "\"A0010\"", code, () -> CattleApi.getCattleManageCodeNoRfid(app, code));
        assertEquals("A0010", code.value.info);
    }

    @Test
    public void commonApi() throws Exception {
        // Known bytes are written to the file so that they can be found inside the multipart body.
        File photo = new File(app.getCacheDir(), "v1.jpg");
        try (FileWriter out = new FileWriter(photo)) {
            out.write("JPEGDATA");
        }
        Got<LzyResponse<String[]>> upload = new Got<LzyResponse<String[]>>() {};
        RecordedRequest request = post("common/upload.json", "[\"v1.jpg\"]", upload,
                () -> CommonAPI.upload(app, Collections.singletonList(photo), upload));
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = request.getBody().readUtf8();
        // The part is named files and keeps the file's own name, as HttpHandler builds it from the
        // upload map.
        assertTrue(body.contains("name=\"files\"; filename=\"v1.jpg\""));
        assertTrue(body.contains("JPEGDATA"));
        // An info array is read into String[], so the first element is the name the server
        // returned.
        assertEquals("v1.jpg", upload.value.info[0]);

        Got<LzyResponse<MeadowList>> near = new Got<LzyResponse<MeadowList>>() {};
        // With both coordinates present, the form carries longitude, latitude and keyword in that
        // order.
        assertEquals("longitude=116.4&latitude=39.9&keyword=east", form(post("common/getNearlyCustFarm.json", "{}", near,
                () -> CommonAPI.getNearlyCustFarm(app, "116.4", "39.9", "east", near))));
        Got<LzyResponse<MeadowList>> nowhere = new Got<LzyResponse<MeadowList>>() {};
        // With an empty latitude, neither coordinate is sent, only the keyword.
        assertEquals("keyword=east", form(post("common/getNearlyCustFarm.json", "{}", nowhere,
                () -> CommonAPI.getNearlyCustFarm(app, "116.4", "", "east", nowhere))));
    }

    @Test
    public void cattleFeedApi() throws Exception {
        Got<LzyResponse<List<Feed>>> feeds = new Got<LzyResponse<List<Feed>>>() {};
        // The fodder list is requested with a single moonsageID form field.
        assertEquals("moonsageID=m1", form(post("feeding/fodderList.json", "[{\"id\":\"f1\",\"name\":\"代乳粉\"}]", feeds,
                () -> CattleFeedApi.CattleFeedApiGetFodderList(app, "m1", feeds))));
        assertEquals("代乳粉", feeds.value.info.get(0).getName());

        FeedList fodders = new FeedList();
        fodders.add(feeds.value.info.get(0));
        // The amount set on the listed feed is what saveFeeding sends for that fodder.
        fodders.get(0).setAmount(3);
        Got<LzyResponse<String>> fed = new Got<LzyResponse<String>>() {};
        JSONObject body = json(post("feeding/saveFeeding.json", "\"1\"", fed,
                () -> CattleFeedApi.CattleFeedApiFeed(app, Collections.singleton("E1"), fodders, fed)));
        assertEquals("E1", body.getJSONArray("cattles").getString(0));
        assertEquals("f1", body.getJSONArray("fodders").getJSONObject(0).getString("id"));
        assertEquals(3, body.getJSONArray("fodders").getJSONObject(0).getInt("amount"));
        assertEquals("1", fed.value.info);

        Got<LzyResponse<RecordFeedingBean>> page = new Got<LzyResponse<RecordFeedingBean>>() {};
        // Page 2 with year and month 0 sends cattleid, currentPage and a pageSize of 20 that the
        // API fills in itself.
        body = json(post("feeding/getCattleFeedInfoByPage.json", "{}", page,
                () -> CattleFeedApi.getCattleFeedInfoByPage(app, "c1", 2, 0, 0, page)));
        assertEquals("c1", body.getString("cattleid"));
        assertEquals(2, body.getInt("currentPage"));
        assertEquals(20, body.getInt("pageSize"));
        // A year and month of 0 leave both keys out of the JSON body.
        assertFalse(body.has("year") || body.has("month"));
    }

    @Test
    public void diseaseApi() throws Exception {
        Got<LzyResponse<Vaccine>> vaccines = new Got<LzyResponse<Vaccine>>() {};
        // vaccineList sends its category as a single form field.
        assertEquals("categoryId=c1", form(post("disease/vaccineList.json", "{}", vaccines,
                () -> DiseaseAPI.vaccineList(app, "c1", vaccines))));
        Got<LzyResponse<AllergyDrugList>> drugs = new Got<LzyResponse<AllergyDrugList>>() {};
        // drugList posts JSON instead, with an empty keyword sent as "" rather than left out.
        JSONObject body = json(post("disease/drugList.json", "{}", drugs, () -> DiseaseAPI.drugList(app, "c2", drugs)));
        assertEquals("c2", body.getString("categoryId"));
        assertEquals("", body.getString("keyword"));
    }

    @Test
    public void disinfectApi() throws Exception {
        Got<LzyResponse<List<Map<String, Object>>>> kinds = new Got<LzyResponse<List<Map<String, Object>>>>() {};
        // A call with no parameters still posts, with an empty form body.
        assertEquals("", form(post("common/getDisinfectEnumList.json", "[{\"name\":\"喷雾\"}]", kinds,
                () -> DisinfectApi.getDisinfectEnumList(app, kinds))));
        assertEquals("喷雾", kinds.value.info.get(0).get("name"));
        Got<LzyResponse<String>> saved = new Got<LzyResponse<String>>() {};
        // A freshly built Disinfectformation posts as an empty JSON object.
        assertEquals(0, json(post("routine/saveDisinfect.json", "\"ok\"", saved,
                () -> DisinfectApi.saveDisinfect(app, new Disinfectformation(), saved))).length());
    }

    @Test
    public void dispatchApi() throws Exception {
        LoadCarBean car = new LoadCarBean();
        car.taskid = "t1";
        car.carcode = "京A123";
        car.rfidList = Arrays.asList("E1", "E2");
        Got<LzyResponse<Map<String, Object>>> put = new Got<LzyResponse<Map<String, Object>>>() {};
        // putToCar posts a JSON array with one object per car, which is why the body is parsed
        // below as an array rather than through json.
        RecordedRequest request = post("dispatch/putToCar.json", "{}", put,
                () -> DispatchAPI.putToCar(app, Collections.singletonList(car), put));
        JSONObject first = new JSONArray(request.getBody().readUtf8()).getJSONObject(0);
        assertEquals("京A123", first.getString("carcode"));
        // The car's rfidList is sent under the name cattleIds, in list order.
        assertEquals("E2", first.getJSONArray("cattleIds").getString(1));

        Got<LzyResponse<List<LoadCarBean>>> cars = new Got<LzyResponse<List<LoadCarBean>>>() {};
        assertEquals("t1", json(post("dispatch/carList.json", "[{\"carcode\":\"京B1\"}]", cars,
                () -> DispatchAPI.carList(app, "t1", cars))).getString("taskid"));
        // The reply's carcode is read back into LoadCarBean's public field.
        assertEquals("京B1", cars.value.info.get(0).carcode);

        Got<LzyResponse<String>> inside = new Got<LzyResponse<String>>() {};
        // InsideApply's arguments map by position: 3 goes to num, u2 to sendee, and 1 to
        // isAutoapprove.
        JSONObject body = json(post("dispatch/insideApply.json", "\"ok\"", inside, () -> DispatchAPI.InsideApply(app, 3, "u2", 1, inside)));
        assertEquals("u2", body.getString("sendee"));
        assertEquals(3, body.getInt("num"));
        assertEquals(1, body.getInt("isAutoapprove"));
    }
}
