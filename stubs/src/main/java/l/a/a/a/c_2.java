// Alias of a library name as R8 left it in the decompiled code, handing on to the served library.
// net.danlew.android.joda.ResourceZoneInfoProvider: the time zone data shipped as resources.
package l.a.a.a;

import android.content.Context;

import net.danlew.android.joda.ResourceZoneInfoProvider;

import java.io.IOException;

public class c_2 extends ResourceZoneInfoProvider {
    public c_2(Context context) throws IOException {
        super(context);
    }
}
