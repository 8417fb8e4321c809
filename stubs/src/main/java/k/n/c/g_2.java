// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.jvm.internal.Intrinsics: e = the null-parameter failure, d = throwNpe,
// b = checkExpressionValueIsNotNull.
package k.n.c;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    public static void e(String parameterName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
    }

    public static void d() {
        Intrinsics.throwNpe();
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
