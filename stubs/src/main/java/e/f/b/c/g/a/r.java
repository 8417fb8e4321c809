// Stand-in for a piece of the Google Mobile Ads SDK's start-up (R8 name); no ad server exists here.
// The SDK's flags; v2 says whether the initialisation callback is available.
package e.f.b.c.g.a;

import android.content.Context;

public class r {
    public static final h_2<Boolean> v2 = new h_2<>(true);

    public static void a(Context context) {
    }
}
