// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.text.StringsKt: e = isBlank.
package k.s;

import kotlin.text.StringsKt;

public final class g_2 {
    public static boolean e(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
