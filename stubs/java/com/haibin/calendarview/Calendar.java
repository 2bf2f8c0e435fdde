// Stand-in for CalendarView (com.haibin.calendarview), not served by any registry: only the members this app calls.
package com.haibin.calendarview;

/**
 * One day cell of a month view: the date, an optional scheme (marker) text, and whether it
 * belongs to the month shown.
 */
public class Calendar {

    private final int year;
    private final int month;
    private final int day;
    private final boolean currentMonth;
    private final String scheme;

    Calendar(int year, int month, int day, boolean currentMonth, String scheme) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = currentMonth;
        this.scheme = scheme;
    }

    public int getDay() {
        return day;
    }

    public String getScheme() {
        return scheme;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    boolean sameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }
}
