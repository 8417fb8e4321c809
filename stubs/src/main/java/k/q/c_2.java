// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.reflect.KClass.
package k.q;

public interface c_2<T> extends kotlin.reflect.KClass<T> {
}
