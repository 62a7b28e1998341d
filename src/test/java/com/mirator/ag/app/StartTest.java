/*
 * Robolectric tests of start-up and login. They check what the application object has set up
 * before any screen opens, that a good login lands on the main screen whose seven entries each
 * start their own screen, and that a refused password keeps the user on the login screen with
 * nothing stored. The tests use helpers from AppTestBase (login, click, type, waitFor,
 * waitForToast). Logged-in state is read back from the "AD-" shared preferences file.
 */
package com.mirator.ag.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.TextView;

import com.mirator.ag.app.activity.Factory.MainFactory;
import com.mirator.ag.app.feeding.FeedingModifyRFIDScan;
import com.mirator.ag.app.feeding.MonthSelectActivity;
import com.mirator.ag.app.quicktransfer.QuickTransferDispatchListActivity;
import com.mirator.ag.app.sell.SellRFIDScan;
import com.mirator.ag.app.supervisor.SupervisorTransferInChartActivity;
import com.mirator.ag.app.supervisor.SupervisorTransferOutChartActivity;
import com.mirator.ag.services.ServiceContainer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void appStartsOnTheLoginScreen() {
        // The application object Robolectric creates must be the app's own class and the very
        // instance the static getInstance returns, so code that reaches the app through that
        // singleton sees this test's instance.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ADApplication);
        assertSame(RuntimeEnvironment.getApplication(), ADApplication.getInstance());
        assertNotNull(ADApplication.getInstance().getDao());
        // The log file exists only if start-up created it under external storage during this run.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "CattleCrashLog/logs/ad.log").exists());
        assertTrue(ImageLoader.getInstance().isInited());
        // mUhfrManager is a static field; SellTest feeds tags into its field list, so it has to be
        // set before any scan screen opens.
        assertNotNull(ADApplication.mUhfrManager);

        // setup() drives the activity through create, start and resume, so the login button is
        // attached and laid out and isShown can be true.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.findViewById(R.id.login_btn).isShown());
    }

    @Test
    public void loginReachesTheMainScreenWithEveryEntry() {
        // Every later check in this test reads what this login reply left behind.
        MainActivity main = login("zhangsan", "123456");

        assertEquals("张三 养殖户", ((TextView) main.findViewById(R.id.main_user_name)).getText().toString());
        // Mode 0 is MODE_PRIVATE. The refused-login test checks that USER_GUID stays absent from
        // this same file.
        SharedPreferences prefs = main.getSharedPreferences("AD-", 0);
        assertEquals("u1", prefs.getString("USER_GUID", null));
        assertEquals("张三", prefs.getString("USER_INFO_NAME", null));
        assertEquals("养殖户", prefs.getString("USER_INFO_TITLE", null));
        assertNotNull(ServiceContainer.getInstance().getPerferenceService().getSessionId(main));
        // The dictionary is not yet available when login returns, so the test polls for it. Seven
        // moon-age entries is the same number as the count fields QuickTransferTest reads.
        waitFor("the dictionary", () -> DictionaryHelper.get() != null);
        assertEquals(7, DictionaryHelper.get().getMoonsages().length);

        // entries and screens are parallel arrays: entries[i] must start screens[i], so adding an
        // entry means adding its screen at the same index.
        int[] entries = {R.id.main_factory, R.id.main_feeding, R.id.main_feeding_modify, R.id.main_quick_transfer,
                R.id.main_sell, R.id.main_supervisor_in, R.id.main_supervisor_out};
        Class<?>[] screens = {MainFactory.class, MonthSelectActivity.class, FeedingModifyRFIDScan.class,
                QuickTransferDispatchListActivity.class, SellRFIDScan.class,
                SupervisorTransferInChartActivity.class, SupervisorTransferOutChartActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // getNextStartedActivity removes the intent from the shadow's queue, so each pass sees
            // only the screen its own click started.
            click(main, entries[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void wrongPasswordIsRefusedWithTheBackendsMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username, "zhangsan");
        type(login, R.id.login_password, "wrong");
        click(login, R.id.login_btn);

        // The toast carries the backend's refusal text (wrong user name or password) unchanged.
        waitForToast("用户名或密码错误");
        // A refused login must start no activity, keep the login screen open and store no user
        // GUID.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(login.getSharedPreferences("AD-", 0).getString("USER_GUID", null));
    }
}
