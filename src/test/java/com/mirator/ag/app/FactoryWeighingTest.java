/*
 * Drives the factory weighing flow through the screens, as wangwu, reaching the weighing screen by
 * ear-tag scan, by management code or with no tag, then checks toasts, dialogs and the records the
 * backend kept. Each hand-off between screens goes through follow, which waits for the next
 * started intent and builds that activity. The reader's tags are set in
 * ADApplication.mUhfrManager.field, which the base class empties before every test. The private
 * helpers at the end wrap the type dialog, the save dialog and the wait for the weighing types, so
 * each test reads as a list of taps.
 */
package com.mirator.ag.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mirator.ag.app.Event.EvenReposition;
import com.mirator.ag.app.activity.Factory.FactoryCattelScanActivity;
import com.mirator.ag.app.activity.Factory.FactoryEnBusinessCodeActivity;
import com.mirator.ag.app.activity.Factory.MainFactory;
import com.mirator.ag.app.activity.Factory.ProcessingPlantWeighActivity;
import com.mirator.ag.app.activity.Factory.UNRFIDFactory;
import com.mirator.ag.app.bean.CattleBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FactoryWeighingTest extends AppTestBase {

    @Test
    public void earTagScanWeighsTheAnimalAndGoesBackToMain() {
        FactoryCattelScanActivity scan = scanScreen();
        // Exactly one tag in the field, so the scan accepts it; the test expects the backend to
        // map this tag to management code A0003.
        ADApplication.mUhfrManager.field.add("E2000017221101441892");
        click(scan, R.id.scan_btn);
        ProcessingPlantWeighActivity weigh = follow(ProcessingPlantWeighActivity.class);
        assertEquals("A0003", animal(weigh).businessCode);

        // The types must have arrived before chooseType, since it picks rows of the type dialog by
        // index.
        waitForTypes(weigh);
        // Index 1 is the type saved as "02", as the check on the saved type below shows.
        chooseType(weigh, 1);
        type(weigh, R.id.weigh_tv, "512.5");
        // This button submits the weighing despite its name; on success the save dialog appears
        // with the management code in its text.
        click(weigh, R.id.missing_rfid_succeed_btn_back2scan);
        AlertDialog done = waitForSaveDialog();
        assertEquals("管理号A0003入库成功", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        // First weighing record the backend kept; the weight is compared as the string that was
        // typed, not as a number.
        Map<String, Object> saved = backend.records("weighing").get(0);
        assertEquals("A0003", saved.get("manageCode"));
        assertEquals("512.5", saved.get("weight"));
        assertEquals("02", saved.get("type"));

        // The left button of the save dialog goes back to the main screen and finishes the
        // weighing screen, as the next two lines check.
        done.findViewById(R.id.tv_left).performClick();
        follow(MainActivity.class);
        assertTrue(weigh.isFinishing());
    }

    @Test
    public void scanRefusesTwoOrUnknownTagsAndCloses() {
        FactoryCattelScanActivity scan = scanScreen();
        // Two tags in the field at once must be refused with the many-tags toast before any lookup
        // is made.
        ADApplication.mUhfrManager.field.add("E2000017221101441890");
        ADApplication.mUhfrManager.field.add("E2000017221101441891");
        click(scan, R.id.scan_btn);
        waitForToast("扫描到多个耳标请移除后再扫");
        // Emptied first, or the two old tags would stay and the same toast would come again.
        ADApplication.mUhfrManager.field.clear();
        ADApplication.mUhfrManager.field.add("E999");
        click(scan, R.id.scan_btn);
        waitForToast("无效耳标号");
        // Neither refused scan may have started an activity.
        assertNull(shadowOf(scan).getNextStartedActivity());

        click(scan, R.id.endbtn_layout);
        assertTrue(scan.isFinishing());

        // A second, fresh scan screen must close on an EvenReposition posted to the default
        // EventBus; idling the main looper lets main-thread delivery run before the check.
        FactoryCattelScanActivity other = Robolectric.buildActivity(FactoryCattelScanActivity.class).setup().get();
        EventBus.getDefault().post(new EvenReposition());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void managementNumberOpensWeighingAndClosesTheCodeScreen() {
        FactoryCattelScanActivity scan = scanScreen();
        // Calls the menu handler directly, as the toolbar would, to switch to entry by management
        // code.
        scan.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        FactoryEnBusinessCodeActivity code = follow(FactoryEnBusinessCodeActivity.class);
        // An empty field gives the enter-a-code toast, and an unknown code gives the invalid-code
        // toast while the code screen stays open.
        click(code, R.id.business_code_confirm);
        waitForToast("请输入牛管理号");
        type(code, R.id.business_code_edit, "A9999");
        click(code, R.id.business_code_confirm);
        waitForToast("无效管理号");
        assertFalse(code.isFinishing());

        // A0004 is known; the weighing screen gets its animal with the tag checked below, and the
        // code screen finishes.
        type(code, R.id.business_code_edit, "A0004");
        click(code, R.id.business_code_confirm);
        CattleBean cattle = animal(follow(ProcessingPlantWeighActivity.class));
        assertEquals("E2000017221101441893", cattle.rfid);
        assertTrue(code.isFinishing());
    }

    @Test
    public void noTagGetsANewManagementCodeForWeighing() {
        MainFactory factory = factory();
        // UNRFIDFactory opens first and then starts the weighing screen by itself, so both follows
        // are needed in this order.
        click(factory, R.id.no_rfid_layout);
        follow(UNRFIDFactory.class);
        ProcessingPlantWeighActivity weigh = follow(ProcessingPlantWeighActivity.class);
        // The backend is expected to hand out A0010 as a new code, and the new animal has no tag
        // stored.
        assertEquals("A0010", animal(weigh).businessCode);
        assertNull(backend.cattle("A0010").get("rfid"));
    }

    @Test
    public void checksRunInTheCodesOrder() {
        ProcessingPlantWeighActivity weigh = weighScreen("A0001");
        // Empties the batch field, which a weighing screen can show prefilled, so the batch checks
        // start from nothing.
        type(weigh, R.id.batch_number_et, "");
        // Each step fixes one more input, so the next check in order shows its toast: type,
        // weight, batch, batch length; the last step keeps the 8-digit batch, switches to type
        // index 2 and still expects the length toast, though the batch row is hidden afterwards.
        String[] toasts = {"请选择类型", "请输入重量", "请输入批次号", "批次号为9位", "批次号为9位"};
        for (int step = 0; step < toasts.length; step++) {
            if (step == 1) chooseType(weigh, 0);
            if (step == 2) type(weigh, R.id.weigh_tv, "480");
            if (step == 3) type(weigh, R.id.batch_number_et, "12345678");
            if (step == 4) chooseType(weigh, 2);
            // Reset so waitForToast cannot match the toast of the step before, since the last two
            // steps expect the same text.
            ShadowToast.reset();
            click(weigh, R.id.missing_rfid_succeed_btn_back2scan);
            waitForToast(toasts[step]);
        }
        assertEquals(View.GONE, weigh.findViewById(R.id.batch_number_layout).getVisibility());
        // No refused attempt may have reached the backend.
        assertTrue(backend.records("weighing").isEmpty());
    }

    @Test
    public void batchGoesOnlyWithType01AndTheNextWeighingKeepsTypeAndBatch() {
        ProcessingPlantWeighActivity weigh = weighScreen("A0001");
        // Index 0 is the type that shows the batch row and sends batchNo.
        chooseType(weigh, 0);
        type(weigh, R.id.weigh_tv, "480");
        type(weigh, R.id.batch_number_et, "202612001");
        click(weigh, R.id.missing_rfid_succeed_btn_back2scan);
        // The right button of the save dialog finishes the weighing screen without going to the
        // main screen.
        waitForSaveDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(weigh.isFinishing());
        assertEquals("202612001", backend.records("weighing").get(0).get("batchNo"));

        // A new weighing screen opens with the last type and batch already filled in, as the three
        // checks show.
        ProcessingPlantWeighActivity next = weighScreen("A0002");
        assertEquals("成品牛", ((TextView) next.findViewById(R.id.type_tv)).getText().toString());
        assertEquals("202612001", ((TextView) next.findViewById(R.id.batch_number_et)).getText().toString());
        assertEquals(View.VISIBLE, next.findViewById(R.id.batch_number_layout).getVisibility());
        // With type index 1 (saved as "02") the request must leave batchNo out entirely, not send
        // it empty.
        chooseType(next, 1);
        type(next, R.id.weigh_tv, "300");
        click(next, R.id.missing_rfid_succeed_btn_back2scan);
        waitForSaveDialog();
        List<Map<String, Object>> saved = backend.records("weighing");
        assertEquals("02", saved.get(1).get("type"));
        assertFalse(saved.get(1).containsKey("batchNo"));
    }

    @Test
    public void typeDialogOkWithoutATapKeepsTheTypeEvenWithNoTypesLoaded() {
        ProcessingPlantWeighActivity weigh = weighScreen("A0001");
        chooseType(weigh, 1);
        String chosen = text(weigh, R.id.type_tv);
        // Taps row 2 and then cancels; cancelling must leave the type chosen before.
        click(weigh, R.id.type_layout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Pressing OK without a tap must also keep the shown type.
        chooseType(weigh, -1);
        assertEquals(chosen, text(weigh, R.id.type_tv));

        // With the backend stopped no types arrive, so the dialog has no rows; OK then picks
        // nothing and saving asks for a type.
        backend.stop(); // the types never come
        ProcessingPlantWeighActivity unloaded = weighScreen("A0002");
        chooseType(unloaded, -1);
        click(unloaded, R.id.missing_rfid_succeed_btn_back2scan);
        waitForToast("请选择类型");
    }

    private MainFactory factory() {
        // Every factory test starts with a fresh login as wangwu and the factory entry of the main
        // screen.
        click(login("wangwu", "123456"), R.id.main_factory);
        return follow(MainFactory.class);
    }

    private FactoryCattelScanActivity scanScreen() {
        click(factory(), R.id.rfid_layout);
        return follow(FactoryCattelScanActivity.class);
    }

    private static CattleBean animal(ProcessingPlantWeighActivity weigh) {
        // The scan and code screens hand the animal to the weighing screen as a Parcelable under
        // CATTLEDETAIL.
        return weigh.getIntent().getParcelableExtra("CATTLEDETAIL");
    }

    private static ProcessingPlantWeighActivity weighScreen(String code) {
        // Only businessCode is set, as if a scan had found this animal; other fields of the bean
        // stay at their defaults.
        CattleBean cattle = new CattleBean();
        cattle.businessCode = code;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessingPlantWeighActivity.class)
                .putExtra("CATTLEDETAIL", cattle);
        ProcessingPlantWeighActivity weigh = Robolectric.buildActivity(ProcessingPlantWeighActivity.class, intent).setup().get();
        waitForTypes(weigh);
        return weigh;
    }

    /** The types have come when the progress dialog of their request is gone. */
    private static void waitForTypes(ProcessingPlantWeighActivity weigh) {
        // At this point the latest AlertDialog is the progress dialog of the types request.
        waitFor("the weighing types", () -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Picks the row at index in the type dialog, or none when index is -1, and presses OK. */
    private static void chooseType(ProcessingPlantWeighActivity weigh, int index) {
        click(weigh, R.id.type_layout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Skipping the tap lets a test press OK with no row picked.
        if (index >= 0) shadowOf(dialog).clickOnItem(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the type text is updated before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog waitForSaveDialog() {
        // The progress dialog has no tv_content, so the wait ends only once the save dialog is the
        // latest one.
        waitFor("the save dialog", () -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_content) != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
