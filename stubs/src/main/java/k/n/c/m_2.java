// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.jvm.internal.PropertyReference1Impl.
package k.n.c;

import kotlin.reflect.KDeclarationContainer;

public class m_2 extends kotlin.jvm.internal.PropertyReference1Impl implements k.q.h_2 {
    public m_2(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
