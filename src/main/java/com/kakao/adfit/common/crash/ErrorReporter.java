package com.kakao.adfit.common.crash;

import com.kakao.adfit.common.diagnostics.LogBuffer;
import com.kakao.adfit.common.util.Logger;

/**
 * Takes errors that the SDK caught: logs them and keeps them in the recent log of crash reports.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable error) {
        Logger.debug("Caught: " + error);
        // The error goes into the recent log only once LogBuffer.entries exists. Before that it is
        // only logged.
        if (LogBuffer.entries != null) {
            LogBuffer.append(String.valueOf(error));
        }
    }
}
