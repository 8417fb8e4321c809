// Stand-in for a piece of the Google Mobile Ads SDK's start-up (R8 name); no ad server exists here.
package e.f.b.c.g.a;

import android.content.Context;

public class yi2 {
    public final zi2 manager;
    public final Context context;

    public yi2(zi2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
