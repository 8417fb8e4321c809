// Stand-in for Play services Tasks' executor check (R8 name).
package e.f.b.c.k;

import java.util.concurrent.Executor;

public final class h0 {
    public static Executor a(Executor executor) {
        if (executor == null) throw new NullPointerException("Executor must not be null");
        return executor;
    }
}
