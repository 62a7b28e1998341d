package com.mirator.ag.app.supervisor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirator.ag.app.R;
import com.mirator.ag.app.common.AppBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Chart of the counts per day of the current month, drawn as plain views: one row per day with
 * the date, a bar as long as the count and the count. The subclass requests the data.
 */
public abstract class SupervisorChartActivity extends AppBaseActivity {
    /**
     * Bar length per head, in pixels.
     */
    private static final int BAR_UNIT = 24;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervisor_chart);
        ((TextView) findViewById(R.id.chart_range)).setText(getFromDateString() + " ~ " + getToDateString());
        requestData();
    }

    /**
     * @return the first day of the current month, "yyyy-MM-dd"
     */
    protected String getFromDateString() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar);
    }

    /**
     * @return the last day of the current month, "yyyy-MM-dd"
     */
    protected String getToDateString() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar);
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /**
     * Replaces the rows with one per day of the result and shows the sum; null counts as empty.
     */
    protected void setupAll(SupervisorChartResultList result) {
        LinearLayout bars = (LinearLayout) findViewById(R.id.chart_bars);
        bars.removeAllViews();
        int sum = 0;
        if (result != null) {
            for (SupervisorChartResultList.DayCount day : result) {
                sum += day.getCount();
                bars.addView(createRow(day));
            }
        }
        ((TextView) findViewById(R.id.chart_total)).setText("合计：" + sum + "头");
    }

    private View createRow(SupervisorChartResultList.DayCount day) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);

        TextView date = new TextView(this);
        date.setText(day.getDate());
        row.addView(date);

        View bar = new View(this);
        bar.setBackgroundColor(Color.rgb(0x4C, 0xAF, 0x50));
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                Math.max(1, day.getCount() * BAR_UNIT), LinearLayout.LayoutParams.MATCH_PARENT);
        barParams.leftMargin = 8;
        barParams.rightMargin = 8;
        row.addView(bar, barParams);

        TextView count = new TextView(this);
        count.setText(String.valueOf(day.getCount()));
        row.addView(count);
        return row;
    }

    /**
     * Requests the records of getFromDateString() to getToDateString() and passes them to
     * setupAll on the UI thread.
     */
    protected abstract void requestData();
}
