// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.internal.PlatformImplementationsKt: a = IMPLEMENTATIONS, whose a adds a suppressed exception.
package k.l;

public final class b_2 {
    public static final b_2 a = new b_2();

    public void a(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
