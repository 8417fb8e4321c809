// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.jvm.internal.Reflection: a = getOrCreateKotlinClass.
package k.n.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class p {
    public static KClass<?> a(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
