// Stand-in for Firebase Remote Config's component (R8 name): c() = the default FirebaseRemoteConfig.
package e.f.d.r;

import android.content.Context;

public class j_2 {
    private final c_2 defaultConfig;

    public j_2(Context context) {
        defaultConfig = new c_2(context);
    }

    public c_2 c() {
        return defaultConfig;
    }
}
