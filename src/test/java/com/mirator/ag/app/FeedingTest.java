/*
 * Walks feeding rounds through the screens as zhangsan: choosing a moon age and its feeds,
 * scanning tags or entering codes, and finishing, then checks the feeding records the backend
 * kept. The round lives in two objects the app keeps with SysUtils between screens: the scan
 * screens add tags to RFID_LIST, the feed screen writes FEED_LIST, and a successful finish removes
 * both, while a failed one keeps them. The modify path starts from a scan or code, goes through
 * the feeding list to a moon age, and then runs an ordinary round. Helpers at the end go from
 * login to the feed list, put one tag in the reader's field, and read list rows after laying them
 * out.
 */
package com.mirator.ag.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirator.ag.app.data.FeedList;
import com.mirator.ag.app.feeding.*;
import com.mirator.ag.util.SysUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedingTest extends AppTestBase {
    /**
     * Tags the backend knows; TAG3 is the animal A0003, as the by-code test shows.
     */
    private static final String TAG1 = "E2000017221101441890", TAG3 = "E2000017221101441892";

    @Test
    public void newRoundByTagFeedsTheScannedCattle() {
        // A tag set left from an earlier round; starting a new round must remove it, as the next
        // check shows.
        SysUtils.saveObj("RFID_LIST", new HashSet<>(Arrays.asList("left over")));
        FeedSelectActivity select = feedSelect(0);
        assertNull(SysUtils.readObj("RFID_LIST"));
        View row = row(select, R.id.feed_select_list_view, 0);
        assertEquals("代乳粉", text(row, R.id.list_item_feed_name));
        ImageView picture = (ImageView) row.findViewById(R.id.list_item_feed_icon);
        // The picture arrives later, so the test waits for a drawable instead of checking at once.
        waitFor("the feed picture", () -> picture.getDrawable() != null);

        // With every amount at zero, saving is refused with a toast at once and no screen starts.
        click(select, R.id.btn_save);
        assertEquals("饲料不能为空！", ShadowToast.getTextOfLatestToast());
        noStart();

        press(row, R.id.btn_add);
        click(select, R.id.btn_save);
        FeedingRFIDScan scan = follow(FeedingRFIDScan.class);
        // Each scan opens the success screen; its next button finishes it and returns to the scan
        // screen, which stays open for the next tag.
        FeedingRFIDScanSuccessd done = scanTag(scan, TAG1);
        assertEquals("已完成饲喂：1头", text(done, R.id.scan_succeed_count));
        assertEquals(TAG1, text(row(done, R.id.scan_succeed_list, 0), android.R.id.text1));
        click(done, R.id.scan_succeed_btn_next);
        assertTrue(done.isFinishing());

        done = scanTag(scan, TAG3);
        assertEquals("已完成饲喂：2头", text(done, R.id.scan_succeed_count));
        // Finishing sends the round: one record per scanned tag and fed feed.
        click(done, R.id.scan_succeed_btn_finish);
        FeedingFinishActivity finish = follow(FeedingFinishActivity.class);
        assertEquals("饲喂成功", text(finish, R.id.finish_item_text));
        assertEquals(2, backend.records("feeding").size());
        // Each record becomes a "cattle fodderId amount" string in a set, so the order of records
        // does not matter; amount 1 comes from the single add press.
        HashSet<String> fed = new HashSet<>();
        for (Map<String, Object> r : backend.records("feeding"))
            fed.add(r.get("cattle") + " " + r.get("fodderId") + " " + r.get("amount"));
        assertEquals(new HashSet<>(Arrays.asList(TAG1 + " f1 1", TAG3 + " f1 1")), fed);
        // Both stored objects are gone after a successful finish.
        assertNull(SysUtils.readObj("RFID_LIST"));
        assertNull(SysUtils.readObj("FEED_LIST"));
    }

    @Test
    public void byCodeAKnownAnimalJoinsTheRoundAnUnknownIsRefused() {
        FeedingRFIDScan scan = scanScreen();
        scan.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        FeedingBusinessCodeActivity code = follow(FeedingBusinessCodeActivity.class);

        type(code, R.id.business_code_edit, "A9999");
        click(code, R.id.business_code_confirm);
        // An unknown code is refused with the not-found toast and opens nothing.
        waitForToast("未找到该牛只");
        noStart();

        type(code, R.id.business_code_edit, "A0003");
        click(code, R.id.business_code_confirm);
        FeedingDetailActivity detail = follow(FeedingDetailActivity.class);
        assertEquals("饲 喂", text(detail, R.id.detail_confirm));
        click(detail, R.id.detail_confirm);
        FeedingRFIDScanSuccessd done = follow(FeedingRFIDScanSuccessd.class);
        assertEquals("已完成饲喂：1头", text(done, R.id.scan_succeed_count));
        // Confirming the detail adds the animal's tag, not its code, to RFID_LIST.
        assertEquals(new HashSet<>(Arrays.asList(TAG3)), SysUtils.readObj("RFID_LIST"));
    }

    @Test
    public void allAtOnceFeedsEveryAnimalOfTheUser() {
        FeedSelectActivity select = feedSelect(2);
        press(row(select, R.id.feed_select_list_view, 0), R.id.btn_add);
        // The all-at-once button asks for confirmation first; OK feeds without any scan.
        click(select, R.id.btn_all_save);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        follow(FeedingFinishActivity.class);
        assertTrue(select.isFinishing());
        // zhangsan (u1) owns A0001-A0005 and A0009
        assertEquals(6, backend.records("feeding").size());
        for (Map<String, Object> r : backend.records("feeding")) {
            // Every record's animal belongs to u1 and gets f4, the first feed of the moon age at
            // position 2.
            assertEquals("u1", backend.cattle((String) r.get("cattle")).get("ownerId"));
            assertEquals("f4", r.get("fodderId"));
        }
    }

    @Test
    public void modifyByTagOrCodeStartsARoundOfOnlyItsScannedCattle() {
        // A tag already stored before the modify path starts.
        SysUtils.saveObj("RFID_LIST", new HashSet<>(Arrays.asList(TAG1)));
        MainActivity main = loggedIn();
        click(main, R.id.main_feeding_modify);
        FeedingModifyRFIDScan scan = follow(FeedingModifyRFIDScan.class);
        // In modify mode a scan opens the feeding list instead of the success screen.
        scan(scan, TAG1, FeedingListActivity.class);

        scan.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        FeedingModifyBusinessCodeActivity code = follow(FeedingModifyBusinessCodeActivity.class);
        type(code, R.id.business_code_edit, "A0002");
        click(code, R.id.business_code_confirm);
        FeedingModifyDetailActivity detail = follow(FeedingModifyDetailActivity.class);
        click(detail, R.id.detail_confirm);
        FeedingListActivity list = follow(FeedingListActivity.class);
        // Row 3 is a moon age of the feeding list; clicking it opens its feeds, of which m4 has
        // exactly one.
        View row = row(list, R.id.feeding_list_view, 3);
        assertEquals("2-8月龄半", text(row, R.id.list_item_meadow_name));
        shadowOf(list(list, R.id.feeding_list_view)).performItemClick(3);
        FeedSelectActivity select = follow(FeedSelectActivity.class);
        waitFor("the feeds of m4", () -> list(select, R.id.feed_select_list_view).getCount() == 1);
        assertEquals("苜蓿干草", text(row(select, R.id.feed_select_list_view, 0), R.id.list_item_feed_name));

        press(row(select, R.id.feed_select_list_view, 0), R.id.btn_add);
        click(select, R.id.btn_save);
        FeedingRFIDScanSuccessd done = scanTag(follow(FeedingRFIDScan.class), TAG3);
        assertEquals("已完成饲喂：1头", text(done, R.id.scan_succeed_count));
        click(done, R.id.scan_succeed_btn_finish);
        follow(FeedingFinishActivity.class);
        // Only the tag scanned in this round is fed, not the ones scanned or stored before.
        assertEquals(1, backend.records("feeding").size());
        assertEquals(TAG3, backend.records("feeding").get(0).get("cattle"));
    }

    @Test
    public void amountsStayAtOrAboveZeroAndOnlyFedFeedsAreKept() {
        FeedSelectActivity select = feedSelect(0);
        View first = row(select, R.id.feed_select_list_view, 0), second = row(select, R.id.feed_select_list_view, 1);
        // Traced: the first row goes 0 (minus stays at 0), 1, 2, 1; the second goes 1, 0, 0, so
        // amounts never go below zero.
        press(first, R.id.btn_minus, R.id.btn_add, R.id.btn_add, R.id.btn_minus);
        press(second, R.id.btn_add, R.id.btn_minus, R.id.btn_minus);
        assertEquals("1", text(first, R.id.list_item_feed_count));
        assertEquals("0", text(second, R.id.list_item_feed_count));
        // a row recycled for the second feed shows that feed's amount, not the first one's
        assertEquals("0", text(list(select, R.id.feed_select_list_view).getAdapter().getView(1, first, null),
                R.id.list_item_feed_count));

        // Saving keeps in FEED_LIST only the feeds with an amount above zero.
        click(select, R.id.btn_save);
        FeedList kept = (FeedList) SysUtils.readObj("FEED_LIST");
        assertEquals(1, kept.size());
        assertEquals("代乳粉", kept.get(0).getName());
        assertEquals(1, kept.get(0).getAmount());
    }

    @Test
    public void aTagCountsOnceAndAFailedSaveKeepsTheLists() {
        FeedingRFIDScan scan = scanScreen();
        scanTag(scan, TAG1);
        // A second scan of the same tag counts once, since RFID_LIST is a set.
        FeedingRFIDScanSuccessd done = scanTag(scan, TAG1);
        assertEquals("已完成饲喂：1头", text(done, R.id.scan_succeed_count));

        // A tag the backend does not know still counts at scan time; it is only found out when the
        // round is sent.
        done = scanTag(scan, "E0000000000000000000");
        assertEquals("已完成饲喂：2头", text(done, R.id.scan_succeed_count));
        click(done, R.id.scan_succeed_btn_finish);
        // The failed finish shows the not-found toast, saves nothing, and keeps both lists for
        // another try.
        waitForToast("未找到该牛只");
        noStart();
        assertEquals(0, backend.records("feeding").size());
        assertEquals(2, ((HashSet<?>) SysUtils.readObj("RFID_LIST")).size());
        assertNotNull(SysUtils.readObj("FEED_LIST"));
    }

    private static MainActivity loggedIn() {
        MainActivity main = login("zhangsan", "123456");
        // The month screen is expected to show the dictionary's seven moon ages, so login waits
        // for it to load.
        waitFor("the dictionary", () -> DictionaryHelper.get() != null);
        return main;
    }

    /** From the main screen to the feeds of the moon age in this row, once they are shown. */
    private static FeedSelectActivity feedSelect(int position) {
        click(loggedIn(), R.id.main_feeding);
        MonthSelectActivity month = follow(MonthSelectActivity.class);
        assertEquals(7, list(month, R.id.month_select_list_view).getCount());
        assertEquals("0-2月龄", text(row(month, R.id.month_select_list_view, 0), R.id.list_item_monthage_name));
        shadowOf(list(month, R.id.month_select_list_view)).performItemClick(position);
        FeedSelectActivity select = follow(FeedSelectActivity.class);
        // The feeds arrive later, so the wait ends once the list has at least one row.
        waitFor("the feeds", () -> list(select, R.id.feed_select_list_view).getCount() > 0);
        return select;
    }

    /** A new round with one of the first feed of 0-2月龄, up to the scan screen. */
    private static FeedingRFIDScan scanScreen() {
        FeedSelectActivity select = feedSelect(0);
        press(row(select, R.id.feed_select_list_view, 0), R.id.btn_add);
        click(select, R.id.btn_save);
        return follow(FeedingRFIDScan.class);
    }

    private static FeedingRFIDScanSuccessd scanTag(FeedingRFIDScan scan, String tag) {
        return scan(scan, tag, FeedingRFIDScanSuccessd.class);
    }

    /** Puts only this tag in the reader's field, scans, and follows the screen it opens. */
    private static <T extends Activity> T scan(Activity scan, String tag, Class<T> next) {
        // Emptied first, because two tags at once would be refused.
        ADApplication.mUhfrManager.field.clear();
        ADApplication.mUhfrManager.field.add(tag);
        click(scan, R.id.scan_btn);
        return follow(next);
    }

    private static void press(View row, int... ids) {
        for (int id : ids)
            row.findViewById(id).performClick();
    }

    private static View row(Activity activity, int listId, int position) {
        ListView list = list(activity, listId);
        // populateItems lays out the list so getChildAt finds rows; its index is the on-screen
        // one, equal to the adapter position while the list is at the top.
        shadowOf(list).populateItems();
        View row = list.getChildAt(position);
        assertNotNull(row);
        return row;
    }

    private static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    private static void noStart() {
        // getNextStartedActivity removes what it returns, so null means nothing started since the
        // last follow took its intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
