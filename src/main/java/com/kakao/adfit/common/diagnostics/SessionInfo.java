/*
 * Builds a crash report for one throwable from this run's context and start time. It fills each
 * ReportField from the package manager, the build constants, the installation id, both timestamps,
 * the stack trace, the recent log and the device features.
 */
package com.kakao.adfit.common.diagnostics;

import android.content.Context;
import android.os.Build;
import android.text.format.Time;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * What a crash report says about this app run: the app, the device and when it started.
 */
public class SessionInfo {
    public final Context context;
    public final Time startTime;

    public SessionInfo(Context context, Time startTime) {
        this.context = context;
        this.startTime = startTime;
    }

    /**
     * Each call makes a new report. The crash date is read at call time, so it marks when the
     * report was built.
     */
    public CrashReport createReport(Throwable error) {
        CrashReport report = new CrashReport();
        StringWriter stackTrace = new StringWriter();
        error.printStackTrace(new PrintWriter(stackTrace));
        Time now = new Time();
        now.setToNow();
        report.put(ReportField.SERVICE, context.getPackageName());
        report.put(ReportField.PACKAGE_NAME, context.getPackageName());
        // If the package lookup throws, APP_VERSION is not put and the remaining fields are still
        // filled.
        try {
            report.put(ReportField.APP_VERSION, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
        report.put(ReportField.ANDROID_VERSION, Build.VERSION.RELEASE);
        report.put(ReportField.BRAND, Build.BRAND);
        report.put(ReportField.PHONE_MODEL, Build.MODEL);
        report.put(ReportField.INSTALLATION_ID, InstallationId.getInstallationId(context));
        // format3339(false) gives the date with its time of day, not a date-only value.
        report.put(ReportField.USER_APP_START_DATE, startTime.format3339(false));
        report.put(ReportField.USER_CRASH_DATE, now.format3339(false));
        report.put(ReportField.STACK_TRACE, stackTrace.toString());
        // LOGCAT is the empty string while LogBuffer.entries is null.
        report.put(ReportField.LOGCAT, LogBuffer.entries == null ? "" : LogBuffer.getRecentLog());
        report.put(ReportField.DEVICE_FEATURES, SystemFeatures.getSystemFeatures(context));
        return report;
    }
}
