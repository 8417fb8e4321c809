// Stand-in for Play services Tasks' Task (R8 name): f = continueWithTask.
package e.f.b.c.k;

import com.google.android.gms.tasks.Continuation;

import java.util.concurrent.Executor;

public abstract class h_2<T> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();

    public abstract <R> h_2<R> f(Executor executor, Continuation<T, h_2<R>> continuation);
}
