// Stand-in for Fabric (no crash server here): with(context, kits) keeps the kits.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Object[] kits = new Object[0];

    /**
     * Stores kits only; Fabric also starts them.
     */
    public static void with(Context context, Object... kits) {
        Fabric.kits = kits;
    }
}
