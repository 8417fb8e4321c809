// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.Unit: a = INSTANCE.
package k;

import kotlin.Unit;

public final class j_2 {
    public static final Unit a = Unit.INSTANCE;
}
