package app.settings;

import android.content.Context;
import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics logging shared by several callers.
 */
public final class Analytics {
    /**
     * The bundle holds a single string parameter under the given key.
     */
    public static Bundle eventParams(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Logs the event to Firebase Analytics and hands back Answers for the caller's own log call.
     */
    public static Answers logEvent(Context context, String event, Bundle params) {
        // A Firebase instance is fetched on every call. The returned Answers lets callers chain
        // their own event.
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
        return Answers.getInstance();
    }

    /**
     * The key and value become a custom attribute, and callers add anything else, such as success.
     */
    public static PurchaseEvent purchaseEvent(String key, String value) {
        return new PurchaseEvent().putCustomAttribute(key, value);
    }
}
