package com.kakao.adfit.common.dailylog;

import java.util.Calendar;

/**
 * The day a log belongs to: the start of that day in the device's time zone.
 */
public final class LogDate {
    /**
     * 7 days = 604,800,000 ms.
     */
    public static final long WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public final long day;

    /**
     * Truncates to local midnight, so 15:42 becomes 00:00 of the same day.
     */
    public LogDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        this.day = calendar.getTimeInMillis();
    }

    /**
     * True when the day started less than a week before now and not after it.
     */
    public boolean isWithinWeek(long now) {
        // A day that starts after now is out. A day that started exactly 604,800,000 ms before now
        // is out too.
        return day <= now && now - day < WEEK_MILLIS;
    }

    /**
     * Bit 1 of mask takes the current time for now.
     */
    public static boolean isWithinWeek$default(LogDate date, long now, int mask, Object marker) {
        // marker is ignored.
        return date.isWithinWeek((mask & 1) != 0 ? System.currentTimeMillis() : now);
    }
}
