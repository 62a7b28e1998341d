/*
 * Robolectric tests of the supervisor's transfer charts, which draw one row per day (date, bar and
 * count) plus a total line. The expected values are rebuilt from the test backend's "transfer"
 * records for the current month, summed per date, so the tests follow whatever data the backend
 * starts with. EmptyRangeChart moves the range to a month with no records. The last test runs a
 * quick transfer between two chart reads and expects its six head to be added to today.
 */
package com.mirator.ag.app.supervisor;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirator.ag.app.AppTestBase;
import com.mirator.ag.app.MainActivity;
import com.mirator.ag.app.R;
import com.mirator.ag.app.quicktransfer.QuickTransferCattleCountActivity;
import com.mirator.ag.app.quicktransfer.QuickTransferDispatchListActivity;
import com.mirator.ag.app.quicktransfer.QuickTransferFinishActivity;
import com.mirator.ag.app.quicktransfer.QuickTransferIdentityConfirmActivity;

import java.time.LocalDate;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The supervisor's monthly charts of transfers in and out. */
public class SupervisorChartTest extends AppTestBase {

    /** A chart whose range holds no records. */
    public static class EmptyRangeChart extends SupervisorTransferInChartActivity {
        /**
         * Both range methods are overridden so the chart asks for January 2000, which holds no
         * records.
         */
        @Override
        protected String getFromDateString() {
            return "2000-01-01";
        }

        @Override
        protected String getToDateString() {
            return "2000-01-31";
        }
    }

    /** The chart's rows as date -> count, checking that each bar is as long as its count. */
    private static Map<String, Integer> rows(SupervisorChartActivity chart) {
        // The total line starts with 合计 only once the data is drawn, so the rows are read after
        // that.
        waitFor("the chart", () -> text(chart, R.id.chart_total).startsWith("合计"));
        LinearLayout bars = (LinearLayout) chart.findViewById(R.id.chart_bars);
        Map<String, Integer> out = new TreeMap<>();
        for (int i = 0; i < bars.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) bars.getChildAt(i);
            // Each row has three children: date label, bar and count.
            int count = Integer.parseInt(((TextView) row.getChildAt(2)).getText().toString());
            // A bar is 24 per head, with a floor of 1. A 3-head day is 72 wide, and a zero-head
            // day is 1.
            assertEquals(Math.max(1, count * 24), row.getChildAt(1).getLayoutParams().width);
            // TreeMap keys on the date string, so the order of the bars does not affect the
            // comparison.
            out.put(((TextView) row.getChildAt(0)).getText().toString(), count);
        }
        return out;
    }

    /** What the backend's records hold for this month, per day. */
    private Map<String, Integer> expected(String type) {
        // Cutting an ISO date yyyy-MM-dd to 8 characters keeps yyyy-MM-, so startsWith picks this
        // month's records.
        String month = LocalDate.now().toString().substring(0, 8);
        Map<String, Integer> out = new TreeMap<>();
        for (Map<String, Object> t : backend.records("transfer")) {
            if (type.equals(t.get("type")) && ((String) t.get("date")).startsWith(month)) {
                // Records from the same day are summed, because the chart shows one row per day.
                out.merge((String) t.get("date"), (Integer) t.get("count"), Integer::sum);
            }
        }
        return out;
    }

    private static int sum(Map<String, Integer> days) {
        return days.values().stream().mapToInt(Integer::intValue).sum();
    }

    private static <T extends SupervisorChartActivity> T open(MainActivity main, int entry, Class<T> screen) {
        click(main, entry);
        return follow(screen);
    }

    @Test
    public void transferInChartShowsThisMonthsTransfersInPerDay() {
        SupervisorChartActivity chart = open(login("zhangsan", "123456"), R.id.main_supervisor_in,
                SupervisorTransferInChartActivity.class);
        LocalDate today = LocalDate.now();
        // The range runs from the first to the last day of the current month, joined by " ~ ".
        assertEquals(today.withDayOfMonth(1) + " ~ " + today.withDayOfMonth(today.lengthOfMonth()),
                text(chart, R.id.chart_range));
        Map<String, Integer> in = expected("in");
        assertEquals(in, rows(chart));
        assertEquals("合计：" + sum(in) + "头", text(chart, R.id.chart_total));
    }

    @Test
    public void transferOutChartShowsThisMonthsTransfersOutPerDay() {
        SupervisorChartActivity chart = open(login("zhangsan", "123456"), R.id.main_supervisor_out,
                SupervisorTransferOutChartActivity.class);
        Map<String, Integer> out = expected("out");
        assertEquals(out, rows(chart));
        assertEquals("合计：" + sum(out) + "头", text(chart, R.id.chart_total));
    }

    @Test
    public void aRangeWithNoRecordsShowsNoBarsAndZero() {
        login("zhangsan", "123456");
        // No main-screen entry opens this subclass, so it is built directly after login.
        EmptyRangeChart chart = Robolectric.buildActivity(EmptyRangeChart.class).setup().get();
        assertEquals(0, rows(chart).size());
        assertEquals("合计：0头", text(chart, R.id.chart_total));
    }

    @Test
    public void aQuickTransferShowsUpInTheOutChart() {
        MainActivity main = login("zhangsan", "123456");
        // Today's ISO date is the key the transfer's six head are added under.
        String today = LocalDate.now().toString();
        SupervisorChartActivity before = open(main, R.id.main_supervisor_out, SupervisorTransferOutChartActivity.class);
        Map<String, Integer> counts = rows(before);
        int total = sum(counts);

        click(main, R.id.main_quick_transfer);
        // For zhangsan the dispatch list finishes at once, so the count screen comes next.
        follow(QuickTransferDispatchListActivity.class);
        QuickTransferCattleCountActivity count = follow(QuickTransferCattleCountActivity.class);
        waitFor("the counts", () -> text(count, R.id.quicktransfer_count_no).endsWith("头"));
        click(count, R.id.quicktransfer_count_confirm_button);
        QuickTransferIdentityConfirmActivity identity = follow(QuickTransferIdentityConfirmActivity.class);
        type(identity, R.id.identity_user_id, "u3");
        click(identity, R.id.identity_query);
        waitFor("the other party", () -> !text(identity, R.id.identity_name).isEmpty());
        click(identity, R.id.identity_confirm);
        // Going back from the finish screen brings up the main screen that follow picks up below.
        click(follow(QuickTransferFinishActivity.class), R.id.finish_btn_back);

        SupervisorChartActivity after = open(follow(MainActivity.class), R.id.main_supervisor_out,
                SupervisorTransferOutChartActivity.class);
        // merge adds 6 to today's count, or inserts it if today had none.
        counts.merge(today, 6, Integer::sum); // zhangsan's six cattle
        assertEquals(counts, rows(after));
        assertEquals("合计：" + (total + 6) + "头", text(after, R.id.chart_total));
    }
}
