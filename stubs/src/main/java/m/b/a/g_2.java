// Alias of a library name as R8 left it in the decompiled code, handing on to the served library.
// org.joda.time.DateTimeZone's provider: t = validate and install a provider, c = the installed one.
package m.b.a;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class g_2 {
    public static final AtomicReference<Provider> c = new AtomicReference<>();

    public static Provider t(Provider provider) {
        // Installs in Joda itself but never sets c.
        DateTimeZone.setProvider(provider);
        return provider;
    }
}
