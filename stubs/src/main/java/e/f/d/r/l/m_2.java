// Stand-in for Firebase Remote Config's metadata client (R8 name): a = its preferences, b = their lock.
package e.f.d.r.l;

import android.content.SharedPreferences;

public class m_2 {
    public final SharedPreferences a;
    public final Object b = new Object();

    public m_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
