/*
 * Becomes the process-wide default uncaught-exception handler: each uncaught exception is turned
 * into a report through CrashReporter and then passed to the handler that was the default before
 * install.
 */
package com.kakao.adfit.common.diagnostics;

import android.content.Context;

/**
 * 처리되지 않은 예외를 보고한 뒤 이전 기본 핸들러에 전달
 */
final public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler INSTANCE = new CrashHandler();

    public Thread.UncaughtExceptionHandler previousHandler;
    public Context context;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 처리되지 않은 예외를 보고하고 이전 핸들러에 넘김
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Reporting failures are swallowed so the earlier handler still gets the exception.
        try {
            CrashReporter crashReporter = CrashReporter.getInstance();
            CrashReport report = crashReporter.getSession().createReport(ex);
            crashReporter.report(report);
        } catch (Throwable ignored) {
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 등록 및 셋팅
     */
    public void install(Context context) {
        this.context = context;
        // The earlier default is captured before replacing it so uncaughtException can chain to
        // it.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
}
