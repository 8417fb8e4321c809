// Stand-in for Google Play services' ObjectWrapper (R8 name): wraps one object.
package e.f.b.c.e;

public class b_2<T> {
    public final T a;

    public b_2(T wrapped) {
        this.a = wrapped;
    }
}
