// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.Lazy.
package k;

public interface c_2<T> extends kotlin.Lazy<T> {
}
