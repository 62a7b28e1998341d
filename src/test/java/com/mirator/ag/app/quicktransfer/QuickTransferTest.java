/*
 * Robolectric tests of the quick-transfer flow: dispatch list, per-moon-age cattle count,
 * confirming the other party by id, and the finish screen. The escort login (lisi) picks a
 * dispatch record and posts an "in" transfer to the confirmed party. For zhangsan the list
 * finishes at once and an "out" transfer without a record is posted. Each flow ends by reading the
 * last "transfer" record the test backend holds and the new owner of the cattle. The helpers
 * follow the screen order: openEntry, then counts, then confirmParty on the identity screen.
 */
package com.mirator.ag.app.quicktransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.widget.ListView;
import android.widget.TextView;

import com.mirator.ag.app.AppTestBase;
import com.mirator.ag.app.MainActivity;
import com.mirator.ag.app.R;
import com.mirator.ag.app.data.DispatchRecord;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** Quick transfer for escorts and for other users. */
public class QuickTransferTest extends AppTestBase {
    /**
     * The seven count fields in display order. counts() fills its array in this order, so the
     * expected lists in the tests are in this order too.
     */
    private static final int[] COUNTS = {R.id.quicktransfer_count_no, R.id.quicktransfer_count_0,
            R.id.quicktransfer_count_0_semi, R.id.quicktransfer_count_2, R.id.quicktransfer_count_2_semi,
            R.id.quicktransfer_count_8, R.id.quicktransfer_count_14};

    /** The dispatch list screen opened from the main screen's quick transfer entry. */
    private static QuickTransferDispatchListActivity openEntry(MainActivity main) {
        click(main, R.id.main_quick_transfer);
        return follow(QuickTransferDispatchListActivity.class);
    }

    /** Follows to the count screen and waits for its counts, in the order of COUNTS. */
    private static QuickTransferCattleCountActivity counts(String[] shown) {
        QuickTransferCattleCountActivity count = follow(QuickTransferCattleCountActivity.class);
        // The fields end in 头 only once the counts are filled, so this wait keeps the loop below
        // from reading them too early.
        waitFor("the counts", () -> text(count, R.id.quicktransfer_count_no).endsWith("头"));
        for (int i = 0; i < COUNTS.length; i++) {
            // shown belongs to the caller and must hold at least COUNTS.length slots; each call
            // overwrites all of them.
            shown[i] = text(count, COUNTS[i]);
        }
        return count;
    }

    /**
     * Looks up a user by id and checks the name and title shown, joined by a space. The name field
     * stays empty until the reply arrives, which is what the wait polls for. An unknown id leaves
     * the name empty (see the u9 case), so this helper only suits ids the backend knows.
     */
    private static void confirmParty(QuickTransferIdentityConfirmActivity identity, String id, String nameAndTitle) {
        type(identity, R.id.identity_user_id, id);
        click(identity, R.id.identity_query);
        waitFor("the other party", () -> !text(identity, R.id.identity_name).isEmpty());
        assertEquals(nameAndTitle, text(identity, R.id.identity_name) + " " + text(identity, R.id.identity_title));
    }

    private static List<String> rows(ListView list) {
        // Each row is built through getView with no recycled view, and its two standard text lines
        // are joined by one space, so a row reads as in the expected lists below.
        String[] out = new String[list.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            out[i] = ((TextView) row.findViewById(android.R.id.text1)).getText() + " "
                    + ((TextView) row.findViewById(android.R.id.text2)).getText();
        }
        return Arrays.asList(out);
    }

    @Test
    public void escortPicksADispatchRecordAndHandsTheCattleOverOnArrival() {
        QuickTransferDispatchListActivity dispatch = openEntry(login("lisi", "123456"));
        ListView list = (ListView) dispatch.findViewById(R.id.transfer_dispatch_list);
        // The list loads after the screen opens, so the test waits for this escort's two records.
        waitFor("the dispatch records", () -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("YS20261201 城东屠宰加工厂 2026-12-15", "YS20261202 北山育肥场 2026-12-18"), rows(list));

        // Position 1 is the second record, whose id the posted transfer carries as d2.
        list.performItemClick(null, 1, 1);
        // The counts are only waited for here, not checked.
        QuickTransferCattleCountActivity count = counts(new String[7]);
        click(count, R.id.quicktransfer_count_confirm_button);
        QuickTransferIdentityConfirmActivity identity = follow(QuickTransferIdentityConfirmActivity.class);
        confirmParty(identity, "u1", "张三 养殖户");
        click(identity, R.id.identity_confirm);

        QuickTransferFinishActivity finish = follow(QuickTransferFinishActivity.class);
        assertEquals("快速移交已成功", text(finish, R.id.finish_item_text));
        List<Map<String, Object>> transfers = backend.records("transfer");
        // The last record is the one this flow just posted.
        Map<String, Object> posted = transfers.get(transfers.size() - 1);
        // An escort's transfer is posted as "in", from the escort (u2) to the confirmed party
        // (u1), and it names the chosen dispatch record.
        assertEquals("in", posted.get("type"));
        assertEquals("d2", posted.get("dispatchRecordId"));
        assertEquals("u2", posted.get("fromUserId"));
        assertEquals("u1", posted.get("toUserId"));
        // A count of 3 matches the three tags below, each of which is now owned by u1.
        assertEquals(3, posted.get("count"));
        for (String rfid : new String[] {"E2000017221101441895", "E2000017221101441896", "E2000017221101441897"}) {
            assertEquals("u1", backend.cattle(rfid).get("ownerId"));
        }
    }

    @Test
    public void otherUserGoesStraightToTheCountAndTheCattleArePickedUp() {
        QuickTransferDispatchListActivity dispatch = openEntry(login("zhangsan", "123456"));
        // For a user who is not an escort, the dispatch list finishes itself at once and the count
        // screen follows directly.
        assertTrue(dispatch.isFinishing());
        QuickTransferCattleCountActivity count = counts(new String[7]);
        click(count, R.id.quicktransfer_count_confirm_button);
        QuickTransferIdentityConfirmActivity identity = follow(QuickTransferIdentityConfirmActivity.class);

        type(identity, R.id.identity_user_id, "u9");
        click(identity, R.id.identity_query);
        // An unknown id gives a toast (user does not exist) and leaves the name empty, so the
        // query can be retried on the same screen, as the next step does.
        waitForToast("用户不存在");
        assertEquals("", text(identity, R.id.identity_name));

        confirmParty(identity, "u3", "王五 加工厂");
        click(identity, R.id.identity_confirm);
        QuickTransferFinishActivity finish = follow(QuickTransferFinishActivity.class);
        assertEquals("快速移交已成功", text(finish, R.id.finish_item_text));
        List<Map<String, Object>> transfers = backend.records("transfer");
        Map<String, Object> posted = transfers.get(transfers.size() - 1);
        // A non-escort's transfer goes "out" with no dispatch record.
        assertEquals("out", posted.get("type"));
        assertNull(posted.get("dispatchRecordId"));
        assertEquals("u1", posted.get("fromUserId"));
        // The count is 6 even though the count screen shows five heads across its groups. The
        // animal whose label matches no group is still sent (see the next test).
        assertEquals(6, posted.get("count"));
        assertEquals("u3", backend.cattle("A0009").get("ownerId"));
    }

    @Test
    public void cattleAreCountedPerMoonAgeGroupAndAnUnmatchedLabelIsNotCounted() {
        // One array is reused for both count screens.
        String[] shown = new String[7];
        openEntry(login("zhangsan", "123456"));
        // 不可出栏, 0-2月龄, 0-2月龄半, 2-8月龄, 8-14月龄; 成年 matches no group
        QuickTransferCattleCountActivity count = counts(shown);
        // Six cattle give five counted heads, because the 成年 one matches no group.
        assertEquals(Arrays.asList("1头", "1头", "1头", "1头", "0头", "1头", "0头"), Arrays.asList(shown));
        click(count, R.id.quicktransfer_count_confirm_button);
        Intent next = shadowOf(count).getNextStartedActivity();
        // All six RFIDs still go to the next screen, so an unmatched label is left out of the
        // displayed counts but not out of the transfer.
        assertEquals(6, next.getStringArrayListExtra("rfid").size());
        assertTrue(next.getStringArrayListExtra("rfid").contains("E2000017221101441898"));
        // No dispatch record is passed for a user who is not an escort.
        assertNull(next.getSerializableExtra("DISPATCH_RECORD"));

        // 2-8月龄半, 14月龄以上, 8-14月龄
        QuickTransferDispatchListActivity dispatch = openEntry(login("lisi", "123456"));
        ListView list = (ListView) dispatch.findViewById(R.id.transfer_dispatch_list);
        waitFor("the dispatch records", () -> list.getAdapter().getCount() == 2);
        // Position 0 is record d1. Its three cattle fall one each into the last three groups.
        list.performItemClick(null, 0, 0);
        count = counts(shown);
        assertEquals(Arrays.asList("0头", "0头", "0头", "0头", "1头", "1头", "1头"), Arrays.asList(shown));
        click(count, R.id.quicktransfer_count_confirm_button);
        // The chosen record reaches the identity screen in the DISPATCH_RECORD extra.
        assertEquals("d1", ((DispatchRecord) shadowOf(count).getNextStartedActivity()
                .getSerializableExtra("DISPATCH_RECORD")).getId());
    }

    @Test
    public void confirmWithNoCattleIsRefused() {
        openEntry(login("wangwu", "123456"));
        QuickTransferCattleCountActivity count = counts(new String[7]);
        // This user's count screen shows zero in the 0-2 month group.
        assertEquals("0头", text(count, R.id.quicktransfer_count_0));
        // Confirming with an empty cattle list is refused with a toast (the cattle list is empty)
        // and starts nothing.
        click(count, R.id.quicktransfer_count_confirm_button);
        waitForToast("牛列表为空");
        assertNull(shadowOf(count).getNextStartedActivity());
    }

    @Test
    public void refreshReplacesTheRowsAndNoRecordsShowTheDialog() {
        QuickTransferDispatchListActivity dispatch = openEntry(login("lisi", "123456"));
        ListView list = (ListView) dispatch.findViewById(R.id.transfer_dispatch_list);
        waitFor("the dispatch records", () -> list.getAdapter().getCount() == 2);
        // A one-element array, because the anonymous observer can only capture effectively final
        // locals but still has to set the flag.
        boolean[] changed = {false};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // On this screen, menu_next reloads the dispatch records. The observer fires when the
        // adapter is notified.
        dispatch.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        waitFor("the refresh", () -> changed[0]);
        assertEquals(2, list.getAdapter().getCount()); // the same two records, not four

        // an escort with no dispatch records (zhangsan, as an escort)
        MainActivity main = login("zhangsan", "123456");
        // The title is changed after login and before the list opens, so the stored title decides
        // the escort path. commit writes it synchronously, before openEntry runs.
        main.getSharedPreferences("AD-", 0).edit().putString("USER_INFO_TITLE", "押运员").commit();
        QuickTransferDispatchListActivity none = openEntry(main);
        // The title 无调度记录 means no dispatch records. The test polls because there may be no
        // dialog, or another one, until the empty reply arrives.
        waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "无调度记录".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, ((ListView) none.findViewById(R.id.transfer_dispatch_list)).getAdapter().getCount());
        // With no records the screen stays open behind the dialog, rather than finishing as it
        // does for non-escorts.
        assertFalse(none.isFinishing());
    }
}
