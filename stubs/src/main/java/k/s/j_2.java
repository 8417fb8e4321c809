// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.text.SystemProperties: a = LINE_SEPARATOR.
package k.s;

public final class j_2 {
    public static final String a = System.lineSeparator();
}
