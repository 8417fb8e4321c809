// Stand-in for a piece of the Google Mobile Ads SDK's start-up (R8 name); no ad server exists here.
// A feature flag with its default value.
package e.f.b.c.g.a;

public class h_2<T> {
    public final T value;

    public h_2(T value) {
        this.value = value;
    }
}
