package e.b.a.a;

import android.content.Context;
import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Code shared by several callers: analytics logging and string joins.
 */
public final class a_2 {
    public static Bundle x(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Logs the event to Firebase Analytics and hands back Answers for the caller's own log call.
     */
    public static Answers z(Context context, String event, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
        return Answers.getInstance();
    }

    public static AnswersEvent A(String key, String value) {
        return new PurchaseEvent().putCustomAttribute(key, value);
    }

    public static String k(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String i(String first, String second) {
        return first + second;
    }
}
