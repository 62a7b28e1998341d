/*
 * A list of DayCount entries, each a date string and an int count with getters only;
 * SupervisorChartActivity sums the counts and draws one bar per entry.
 */
package com.mirator.ag.app.supervisor;

import java.util.ArrayList;

/**
 * Transfer counts per day, sorted by date.
 */
public class SupervisorChartResultList extends ArrayList<SupervisorChartResultList.DayCount> {
    private static final long serialVersionUID = 1L;

    public static class DayCount {
        /** yyyy-MM-dd */
        private String date;
        private int count;

        public String getDate() {
            return date;
        }

        public int getCount() {
            return count;
        }
    }
}
