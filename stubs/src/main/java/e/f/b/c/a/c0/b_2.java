// Stand-in for Google Mobile Ads' RewardedAd (R8 name; no ad server here). A load reports a failure by
// itself, so the reward gates stay shut; only a test's own call to grantForTest() delivers an ad whose
// showing earns the reward. a = isLoaded, b = loadAd, c = show.
package e.f.b.c.a.c0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class b_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Context context;
    public final String adUnitId;
    public d_2 loadCallback;
    public boolean loaded;

    public b_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public boolean a() {
        return loaded;
    }

    public void b(AdRequest request, d_2 callback) {
        loadCallback = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!loaded) callback.a(ERROR_CODE_NO_FILL);
        });
    }

    /** Only tests call this: the ad counts as loaded and its load callback hears so. */
    public void grantForTest() {
        loaded = true;
        if (loadCallback != null) loadCallback.b();
    }

    public void c(Activity activity, c_2 callback) {
        if (!loaded) {
            callback.b(0);
            return;
        }
        loaded = false;
        callback.c();
        callback.d(new a_2() {
        });
        callback.a();
    }
}
