// Alias of a library name as R8 left it in the decompiled code, handing on to the served library.
// androidx.core.app.NotificationCompat.BigTextStyle: b = bigText.
package b.i.e;

import androidx.core.app.NotificationCompat;

public class h_2 extends NotificationCompat.BigTextStyle {
    public void b(CharSequence text) {
        bigText(text);
    }
}
