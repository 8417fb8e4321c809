// Alias of a library name as R8 left it in the decompiled code, handing on to the served library.
// net.danlew.android.joda.TimeZoneChangedReceiver.
package l.a.a.a;

import net.danlew.android.joda.TimeZoneChangedReceiver;

public class d_2 extends TimeZoneChangedReceiver {
}
