// Alias of a library name as R8 left it in the decompiled code, handing on to the served library.
// androidx.core.app.NotificationCompat.Builder: u = the notification whose icon is the small icon,
// f = the content intent, n = the colour; the rest are its setters, and a() applies u, f and n and builds.
package b.i.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class i_2 extends NotificationCompat.Builder {
    public final Notification u = new Notification();
    public PendingIntent f;
    public int n;

    public i_2(Context context, String channelId) {
        super(context, channelId);
    }

    public void f(Bitmap largeIcon) {
        setLargeIcon(largeIcon);
    }

    public void e(CharSequence title) {
        setContentTitle(title);
    }

    public void d(CharSequence text) {
        setContentText(text);
    }

    public void h(h_2 style) {
        setStyle(style);
    }

    public void c(boolean autoCancel) {
        setAutoCancel(autoCancel);
    }

    public void g(Uri sound) {
        setSound(sound);
    }

    public Notification a() {
        setSmallIcon(u.icon);
        setContentIntent(f);
        setColor(n);
        return build();
    }
}
