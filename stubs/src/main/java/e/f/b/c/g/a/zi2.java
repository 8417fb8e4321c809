// Stand-in for a piece of the Google Mobile Ads SDK's start-up (R8 name); no ad server exists here.
// The process-wide ads settings: a = lock, b = settings manager, c = started flag,
// e_4 = request configuration, f = fallback initialisation status; a() = SDK version.
package e.f.b.c.g.a;

import android.content.Context;

import e.f.b.c.a.o;

public class zi2 {
    private static final zi2 INSTANCE = new zi2();

    public final Object a = new Object();
    public rh2 b;
    public boolean c;
    public o e_4 = new o();
    public aj2 f;

    public static zi2 c() {
        return INSTANCE;
    }

    public void b(Context context) {
        if (b == null) b = new rh2();
    }

    public String a() {
        return "19.0.1";
    }
}
