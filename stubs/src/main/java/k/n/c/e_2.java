// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.jvm.internal.DefaultConstructorMarker, which marks synthetic default-argument constructors.
package k.n.c;

public final class e_2 {
    private e_2() {
    }
}
