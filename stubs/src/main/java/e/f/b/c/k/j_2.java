// Stand-in for Play services Tasks' TaskExecutors (R8 name): a = the main thread.
package e.f.b.c.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
