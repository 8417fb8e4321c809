// Stand-in for Play services' headless lifecycle fragment (R8 name). Z = one per activity, weakly held;
// a0 = the callback registered under a tag.
package e.f.b.c.d.k.g;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class b0 extends Fragment {
    public static final WeakHashMap<Activity, WeakReference<b0>> Z = new WeakHashMap<>();

    public final Map<String, Object> callbacks = new HashMap<>();

    public <T> T a0(String tag, Class<T> type) {
        return type.cast(callbacks.get(tag));
    }
}
