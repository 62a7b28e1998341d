/*
 * Calls the helper classes directly with a listener instead of through screens, and checks their
 * answers and what the backend recorded. Heard keeps what the handler delivers, heardOf runs one
 * call with a fresh Heard, and result waits on the main looper until something arrives and asserts
 * it was no error. The dictionary test clears the helper's static field by reflection to show the
 * dictionary is read back from storage. The crash test drives a CrashHandlerN with a made-up
 * exception and reads the log file it writes.
 */
package com.mirator.ag.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import com.mirator.ag.app.data.CattleList;
import com.mirator.ag.app.data.DetailCattle;
import com.mirator.ag.app.data.DictionaryList;
import com.mirator.ag.app.data.FeedList;
import com.mirator.ag.app.data.SaleRecord;
import com.mirator.ag.app.data.UserInfo;
import com.mirator.ag.app.feeding.FeedingHelper;
import com.mirator.ag.app.quicktransfer.QuickTransferHelper;
import com.mirator.ag.app.sell.SellCattle;
import com.mirator.ag.app.sell.SellHelper;
import com.mirator.ag.services.ServiceContainer;
import com.mirator.ag.services.http.RequestListener;
import com.mirator.ag.util.CrashHandlerN;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Backend;

/** The helpers' calls through the HTTP handler, the dictionary, and the crash log. */
public class HelperTest extends AppTestBase {
    /**
     * The tag of animal A0002, as the cattleDetail check shows.
     */
    private static final String RFID = "E2000017221101441891";

    /** Keeps what the handler delivers. */
    static class Heard<T> implements RequestListener<T> {
        /**
         * Volatile because the handler may call back on another thread while waitFor polls from
         * the test thread.
         */
        volatile T result;
        volatile String error;

        public void onStart() {
        }

        public void onRequestResult(T result) {
            this.result = result;
        }

        public void onRequestError(int code, String msg) {
            error = msg;
        }
    }

    private static <T> Heard<T> heard(Heard<T> heard) {
        // Waits for either field; a call that delivers neither fails by timing out.
        waitFor("the answer", () -> heard.result != null || heard.error != null);
        return heard;
    }

    private static <T> T result(Heard<T> heard) {
        assertNull(heard(heard).error);
        return heard.result;
    }

    private static File photo(String name) throws Exception {
        // Copies a PNG resource from Backend's package into the cache under the given name, so the
        // uploads carry real image bytes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (InputStream in = Backend.class.getResourceAsStream("photos/f1.png")) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        return file;
    }

    @Test
    public void helpersReachTheBackendWithTheSession() throws Exception {
        // Logging in first gives the helpers a session; the feeding record below carries the user
        // u1.
        MainActivity main = login("zhangsan", "123456");

        Map<String, File> files = new LinkedHashMap<>();
        files.put("a", photo("s1.png"));
        files.put("b", photo("s2.png"));
        String[] names = (String[]) result(heardOf(l -> UploadHelper.uploadAll(main, files, l)));
        // Sorted because the uploads may finish in any order.
        Arrays.sort(names);
        assertArrayEquals(new String[] {"s1.png", "s2.png"}, names);
        assertEquals(16, ((Bitmap) result(heardOf(l -> UploadHelper.downloadImage(main, "s2.png", l)))).getWidth());

        FeedList feeds = (FeedList) result(heardOf(l -> FeedingHelper.feedList(main, "m1", l)));
        assertEquals("代乳粉", feeds.get(0).getName());
        assertEquals(2, feeds.size());
        // Only the second feed gets an amount; the record is expected to name f2, so the
        // zero-amount feed is left out.
        feeds.get(1).setAmount(4);
        Map<?, ?> fed = (Map<?, ?>) result(heardOf(l -> FeedingHelper.feed(main, Collections.singleton(RFID), feeds, l)));
        // The count comes back as a double, 1.0, in the parsed reply.
        assertEquals(1.0, fed.get("count"));
        Map<String, Object> record = backend.records("feeding").get(0);
        assertEquals(RFID, record.get("cattle"));
        assertEquals("f2", record.get("fodderId"));
        assertEquals("u1", record.get("userId"));

        assertEquals(RFID, ((DetailCattle) result(heardOf(l -> SellHelper.cattleDetail(main, "A0002", l)))).rfid);
        SellCattle cattle = new SellCattle();
        cattle.setRfid(RFID);
        SaleRecord sale = new SaleRecord();
        sale.setCattle(Collections.singletonList(cattle));
        sale.setFile("s1.png");
        sale.setPartyB("u3");
        result(heardOf(l -> SellHelper.saleRecord(main, sale, l)));
        assertEquals(true, backend.cattle(RFID).get("sold"));
        // An unknown code comes back through onRequestError with the not-found message.
        assertEquals("未找到该牛只", heard(heardOf(l -> SellHelper.cattleDetail(main, "NOPE", l))).error);

        // u2 is expected to own three animals, and u3 is the user whose name is checked.
        assertEquals(3, ((CattleList) result(heardOf(l -> QuickTransferHelper.cattleList(main, "u2", l)))).size());
        assertEquals("王五", ((UserInfo) result(heardOf(l -> QuickTransferHelper.userInfo(main, "u3", l)))).getName());
    }

    private interface Call {
        /**
         * Lets each lambda start one helper call with the listener it is given.
         */
        void run(Heard<Object> listener);
    }

    private static Heard<Object> heardOf(Call call) {
        Heard<Object> heard = new Heard<>();
        call.run(heard);
        return heard;
    }

    @Test
    public void dictionaryIsKeptAcrossARestart() throws Exception {
        Field kept = DictionaryHelper.class.getDeclaredField("dictionary");
        kept.setAccessible(true);
        // Clearing the static cache makes the fetch below load the dictionary from the backend.
        kept.set(null, null);
        DictionaryHelper.fetch(RuntimeEnvironment.getApplication());
        waitFor("the dictionary", () -> DictionaryHelper.get() != null);
        // A successful fetch also stores lastTime in the preferences.
        assertNotNull(ServiceContainer.getInstance().getPerferenceService().getValue(RuntimeEnvironment.getApplication(), "lastTime"));

        // Cleared again; get must now return the dictionary without a new fetch, from what the
        // fetch stored.
        kept.set(null, null);
        DictionaryList dictionary = DictionaryHelper.get();
        assertEquals("育肥出栏", dictionary.getSaleReasons()[0].getName());
        assertEquals(7, dictionary.getMoonsages().length);
    }

    @Test
    public void uncaughtExceptionIsLoggedAndHeard() throws Exception {
        // The application is expected to install CrashHandlerN as the default handler when it
        // starts.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandlerN);
        ADApplication app = (ADApplication) RuntimeEnvironment.getApplication();
        assertEquals("/sdcard/com.mirator.ag.app/CrashLog/", app.getCrashLogDir());
        // Mounted, so the crash log can be written to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(app.getCrashLogDir());
        assertTrue(dir.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
        boolean[] heard = new boolean[1];
        // A separate handler with a callback that sets the flag; calling uncaughtException
        // directly keeps the test thread alive.
        new CrashHandlerN(dir.getPath(), () -> heard[0] = true)
                .uncaughtException(Thread.currentThread(), new IllegalStateException("牛只数据错误"));

        assertTrue(heard[0]);
        File[] logs = dir.listFiles();
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        assertTrue(log.contains("java.lang.IllegalStateException: 牛只数据错误"));
        // The log holds the stack trace, which names this test method.
        assertTrue(log.contains("uncaughtExceptionIsLoggedAndHeard"));
    }
}
