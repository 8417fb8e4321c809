/*
 * Writes debug messages to the Android log under the single tag TAG.
 */
package com.kakao.adfit.common.util;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public final class Logger {
    public static final String TAG = "AdFit";

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
