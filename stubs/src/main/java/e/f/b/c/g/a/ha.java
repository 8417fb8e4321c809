// Stand-in for a piece of the Google Mobile Ads SDK's start-up (R8 name); no ad server exists here.
package e.f.b.c.g.a;

import android.content.Context;

public class ha {
    public static ha b;

    public void b(Context context, String appId) {
    }
}
