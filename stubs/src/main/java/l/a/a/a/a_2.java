// Alias of a library name as R8 left it in the decompiled code, handing on to the served library.
// net.danlew.android.joda.JodaTimeAndroid: a = whether the time zones were set up.
package l.a.a.a;

public final class a_2 {
    public static boolean a;
}
