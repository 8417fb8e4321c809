// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.jvm.functions.Function0.
package k.n.b;

public interface a_2<R> {
    Object invoke();
}
