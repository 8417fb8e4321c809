// Stand-in for the Google Mobile Ads SDK's logger (R8 name): writes to the Android log.
package e.f.b.c.d.n.n;

import android.util.Log;

public class b_2 {
    public static void i3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void H3(String message) {
        Log.w("Ads", message);
    }

    public static void o3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
