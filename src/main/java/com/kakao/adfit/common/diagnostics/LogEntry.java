package com.kakao.adfit.common.diagnostics;

import java.util.Date;

/**
 * One line of the recent log, with the time it was added.
 */
public class LogEntry {
    /**
     * The time is taken when the entry is made, not when it is read.
     */
    private final Date date = new Date();
    private final String message;

    public LogEntry(String message) {
        this.message = message;
    }

    public Date getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }
}
