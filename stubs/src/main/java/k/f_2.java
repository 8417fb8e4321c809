// Alias of a Kotlin standard-library name as R8 left it in the decompiled code, handing on to kotlin-stdlib.
// kotlin.SynchronizedLazyImpl: the value is made once, under a lock, on first use.
package k;

import kotlin.LazyKt;
import kotlin.Lazy;

public class f_2<T> implements c_2<T> {
    private final Lazy<T> lazy;

    @SuppressWarnings("unchecked")
    public f_2(k.n.b.a_2<? extends T> initializer, Object lock, int defaultsMask) {
        lazy = LazyKt.lazy(() -> (T) initializer.invoke());
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
