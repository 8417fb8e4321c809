// Stand-in for Firebase Remote Config's fetch handler (R8 name; no Firebase server here). j = the
// default minimum fetch interval; h = the metadata, f = the cache of fetched values, c = its executor;
// b(...) = the fetch itself, which records the time and completes with no new values.
package e.f.d.r.l;

import e.f.b.c.k.f0;
import e.f.b.c.k.h_2;

import java.util.concurrent.Executor;

public class k_2 {
    public static final long j = 43200L;

    public final m_2 h;
    public final Cache f = new Cache();
    public final Executor c = Runnable::run;

    public k_2(m_2 metadata) {
        this.h = metadata;
    }

    /**
     * Ignores both arguments; Firebase fetches once the interval passes.
     */
    public static h_2<Void> b(k_2 handler, long minimumFetchIntervalInSeconds, h_2<?> cachedValues) {
        synchronized (handler.h.b) {
            handler.h.a.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis())
                    .putInt("last_fetch_status", -1).apply();
        }
        return f0.forResult(null);
    }

    public static class Cache {
        public h_2<Void> b() {
            return f0.forResult(null);
        }
    }
}
