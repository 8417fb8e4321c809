// Stand-in for Fabric (R8 name; no crash server here): g = with(context, kits), which keeps the kits.
package i.a.a.a;

import android.content.Context;

public class f_2 {
    public static Object[] kits = new Object[0];

    public static void g(Context context, Object... kits) {
        f_2.kits = kits;
    }
}
