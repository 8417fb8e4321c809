// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.jvm.internal.ClassBasedDeclarationContainer: a = getJClass.
package k.n.c;

public interface b_2 {
    Class<?> a();
}
