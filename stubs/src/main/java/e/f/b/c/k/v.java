// Stand-in for Play services Tasks' completion-listener wrapper (R8 name): runs the listener on its
// executor once the task completes.
package e.f.b.c.k;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.concurrent.Executor;

public class v<T> {
    public final Executor executor;
    public final OnCompleteListener<T> listener;

    public v(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(h_2<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
