// Stand-in for Firebase's FirebaseRemoteConfig (R8 name; no Firebase server here). It serves the
// in-app defaults: c(xml) loads them, b(key) = getString, a(key) = getLong; i = the fetch settings,
// g = the fetch handler, whose fetch completes with no new values.
package e.f.d.r;

import android.content.Context;
import android.content.res.XmlResourceParser;

import e.f.d.r.l.k_2;
import e.f.d.r.l.m_2;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * A malformed defaults file throws IllegalStateException here, where Firebase's defaults parser
 * logs the error and keeps the values it read.
 */
public class c_2 {
    public final Context context;
    public final m_2 i;
    public final k_2 g;
    private final Map<String, String> values = new HashMap<>();

    public c_2(Context context) {
        this.context = context;
        this.i = new m_2(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
        this.g = new k_2(i);
    }

    public void c(int defaultsXml) {
        try (XmlResourceParser parser = context.getResources().getXml(defaultsXml)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    values.put(key, parser.getText());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the remote config defaults", e);
        }
    }

    public String b(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public long a(String key) {
        try {
            return Long.parseLong(b(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
