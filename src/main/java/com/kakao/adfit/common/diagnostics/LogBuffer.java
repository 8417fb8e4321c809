/*
 * Static in-memory log of recent messages: append keeps at most 50 entries and drops any older
 * than 3 minutes, and getRecentLog joins the entries no older than 3 minutes with newlines. clear
 * must run before either, since entries starts null; nothing here is synchronized.
 */
package com.kakao.adfit.common.diagnostics;

import java.util.ArrayList;
import java.util.Date;

/**
 * App의 최대 3분 확인 버퍼
 */
public class LogBuffer {
    public static final int MAX_ENTRIES = 50;
    /**
     * 3 minutes in milliseconds, 180000.
     */
    public static final int MAX_AGE_MILLIS = 1000 * 60 * 3;

    public static ArrayList<LogEntry> entries;

    /**
     * 누적된 LOG 건들 삭제하여 초기화
     */
    public static void clear() {
        if (entries == null) {
            entries = new ArrayList<>();
        } else {
            entries.clear();
        }

    }

    /**
     * 최근 3분 이내에 누적된 LOG 반환
     */
    public static String getRecentLog() {
        String log = "";

        Date date = new Date();
        for (int i = 0; i < entries.size(); i++) {
            LogEntry entry = entries.get(i);
            // Filtered again here because entries keep aging after the last append pruned them.
            if (entry != null && date.getTime() - entry.getDate().getTime() <= MAX_AGE_MILLIS) {
                log = log + entry.getMessage() + "\n";
            }
        }
        return log;
    }

    /**
     * LOG 추가 - 최대 50건 유지, 3분이 지난 항목 삭제
     */
    public static void append(String message) {
        entries.add(new LogEntry(message));
        // One add can push the size to at most 51, so removing the oldest once restores the limit.
        if (entries.size() > MAX_ENTRIES) {
            entries.remove(0);
        }
        Date date = new Date();
        // Walks backwards so removing index i does not shift entries that have not been checked
        // yet.
        for (int i = entries.size() - 1; i >= 0; i--) {
            LogEntry entry = entries.get(i);

            if (entry != null) {
                if (date.getTime() - entry.getDate().getTime() > MAX_AGE_MILLIS) {
                    entries.remove(i);
                }
            }
        }

    }
}
