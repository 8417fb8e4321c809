// Stand-in for Firebase's FirebaseApp (no Firebase project here). It starts with the running
// application, as the real one does through its init provider; d = its components, a() = the
// not-deleted check.
package com.google.firebase;

import android.content.Context;

import e.f.d.r.j_2;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context context;
    public final Components d;

    private FirebaseApp(Context context) {
        this.context = context;
        this.d = new Components(context);
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Unlike Firebase, which throws when no default app was initialized, this builds one from the
     * running application found through ActivityThread and throws only when that lookup fails.
     */
    public static synchronized FirebaseApp getInstance() {
        try {
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return initializeApp(application);
        } catch (Exception e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
        }
    }

    public void a() {
    }

    public static final class Components {
        private final j_2 remoteConfig;

        Components(Context context) {
            remoteConfig = new j_2(context);
        }

        public <T> T a(Class<T> type) {
            if (type == j_2.class) return type.cast(remoteConfig);
            throw new IllegalArgumentException("No component " + type.getName());
        }
    }
}
