package com.kakao.adfit.ads;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The SDK's one Volley request queue, made on first use.
 */
public final class RequestQueues {
    public static RequestQueue queue;

    /**
     * Synchronized so concurrent first calls share one queue. The application context keeps the
     * queue from holding an activity.
     */
    public static synchronized RequestQueue getInstance(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
