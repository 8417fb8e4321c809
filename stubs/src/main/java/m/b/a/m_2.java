// Alias of a library name as R8 left it in the decompiled code, handing on to the served library.
// org.joda.time.JodaTimePermission.
package m.b.a;

import org.joda.time.JodaTimePermission;

public class m_2 extends JodaTimePermission {
    public m_2(String name) {
        super(name);
    }
}
