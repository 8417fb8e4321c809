// Stand-in for Play services' Preconditions (R8 name): i = checkNotNull.
package e.f.b.c.d.n;

public final class b_2 {
    public static <T> T i(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
