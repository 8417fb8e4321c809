// Stand-in for Play services Tasks' task implementation (R8 name). A task completes once, with a result
// or an error; b = its queue of completion listeners, k = onSuccessTask, o = run the queued listeners
// if the task is complete. a_2 is the "TaskOnStopCallback" kept on an activity's lifecycle fragment.
package e.f.b.c.k;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;

import e.f.b.c.d.k.g.b0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Completion state sits under the task's lock, and o() hands queued listeners to their executors
 * only once the task is complete; a second setResult or setException here overwrites the first,
 * where Play services' task throws.
 */
public final class f0<T> extends h_2<T> {
    public final Queue b = new Queue();
    private boolean complete;
    private T result;
    private Exception error;

    public static <T> f0<T> forResult(T result) {
        f0<T> task = new f0<>();
        task.setResult(result);
        return task;
    }

    public synchronized void setResult(T result) {
        this.result = result;
        complete = true;
        o();
    }

    public synchronized void setException(Exception error) {
        this.error = error;
        complete = true;
        o();
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    @Override
    public synchronized T getResult() {
        // Returns the stored value even before completion or after failure, where Play services'
        // Task throws instead.
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return error;
    }

    @Override
    public <R> h_2<R> f(Executor executor, Continuation<T, h_2<R>> continuation) {
        f0<R> next = new f0<>();
        b.b(new v<T>(executor, task -> {
            try {
                pipe(continuation.then(task), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        o();
        return next;
    }

    public <R> h_2<R> k(Executor executor, SuccessContinuation<T, R> continuation) {
        f0<R> next = new f0<>();
        b.b(new v<T>(executor, task -> {
            if (!task.isSuccessful()) {
                next.setException(task.getException());
                return;
            }
            try {
                pipe(continuation.then(task.getResult()), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        o();
        return next;
    }

    private static <R> void pipe(h_2<R> from, f0<R> to) {
        ((f0<R>) from).b.b(new v<R>(Runnable::run, task -> {
            if (task.isSuccessful()) to.setResult(task.getResult());
            else to.setException(task.getException());
        }));
        ((f0<R>) from).o();
    }

    public void o() {
        List<v<T>> ready;
        synchronized (this) {
            if (!complete) return;
            ready = new ArrayList<>(b.listeners);
            b.listeners.clear();
        }
        for (v<T> listener : ready) listener.a(this);
    }

    public final class Queue {
        final List<v<T>> listeners = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public synchronized void b(v<?> listener) {
            listeners.add((v<T>) listener);
        }
    }

    public static class a_2 {
        public final List<WeakReference<?>> b = new ArrayList<>();

        public a_2(b0 fragment) {
            fragment.callbacks.put("TaskOnStopCallback", this);
        }
    }
}
