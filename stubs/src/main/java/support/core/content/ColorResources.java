// Alias of a library name as R8 left it in the decompiled code, handing on to the served library.
// androidx.core.content.ContextCompat.getColor.
package support.core.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResources {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
