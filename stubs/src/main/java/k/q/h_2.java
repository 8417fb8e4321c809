// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.reflect.KProperty.
package k.q;

public interface h_2 {
}
