/*
 * Sends a LogModel as JSON through SalReporter, but only if the model's date passes
 * LogDate.isWithinWeek and the JSON produced by DailyLogJsonWriter passes the k.s.g_2.e check.
 */
package com.kakao.adfit.common.dailylog;

import android.content.Context;

/**
 * 로그 모델을 JSON으로 변환하여 전달
 */
final public class LogWriter {
    public final DailyLogJsonWriter systemFeatures;
    public final SalReporter installation;

    public LogWriter(Context context) {
        if (context != null) {
            this.systemFeatures = new DailyLogJsonWriter(context);
            this.installation = new SalReporter(context);
        } else {
            k.n.c.g_2.e("context");
            throw null;
        }
    }

    /**
     * Returns true once send has been called and false when the model's date fails the week check
     * or the JSON fails the check; a null model throws NullPointerException.
     */
    public final boolean save(LogModel model) {
        if (model != null) {
            if (LogDate.isWithinWeek$default(model.getDate(), 0L, 1, (Object) null)) {
                String json = this.systemFeatures.toJson(model);
                if (!k.s.g_2.e(json)) {
                    this.installation.send(json);
                    return true;
                }
            }

            return false;
        } else {
            k.n.c.g_2.e("model");
            throw null;
        }
    }
}
