// Stand-in for Firebase Remote Config's fetch continuation (R8 name): a fetched result ends the chain.
package e.f.d.r;

import com.google.android.gms.tasks.SuccessContinuation;

import e.f.b.c.k.f0;
import e.f.b.c.k.h_2;

public class b_2 implements SuccessContinuation<Object, Void> {
    public static final b_2 a = new b_2();

    @Override
    public h_2<Void> then(Object result) {
        return f0.forResult(null);
    }
}
