// Stand-in for Firebase Messaging's RemoteMessage: a = the raw bundle, G() = the data payload,
// H() = the notification part (gcm.notification.title/body), with a = title and b = body.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public final Bundle a;

    public RemoteMessage(Bundle bundle) {
        this.a = bundle;
    }

    public Map<String, String> G() {
        Map<String, String> data = new HashMap<>();
        for (String key : a.keySet()) {
            Object value = a.get(key);
            if (value instanceof String && !key.equals("from") && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification H() {
        String title = a.getString("gcm.notification.title");
        String body = a.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        public final String a;
        public final String b;

        Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
