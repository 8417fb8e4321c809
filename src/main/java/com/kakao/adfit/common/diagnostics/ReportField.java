package com.kakao.adfit.common.diagnostics;

/**
 * The fields of a crash report; the server takes them with lower-case names, REFERER as a header.
 */
public enum ReportField {
    /**
     * CrashReport iterates fields in this order. Stored reports are read back with valueOf, so
     * renaming a constant makes its old files fail to load.
     */
    SERVICE,
    REFERER,
    APP_VERSION,
    PACKAGE_NAME,
    ANDROID_VERSION,
    BRAND,
    PHONE_MODEL,
    INSTALLATION_ID,
    USER_APP_START_DATE,
    USER_CRASH_DATE,
    STACK_TRACE,
    LOGCAT,
    DEVICE_FEATURES
}
