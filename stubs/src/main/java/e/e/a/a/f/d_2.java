// Replacement for MPAndroidChart's IFillFormatter (R8 name; not served): a = where the fill under a
// line ends.
package e.e.a.a.f;

public interface d_2 {
    float a(e.e.a.a.h.b.e_2 dataSet, e.e.a.a.h.a.d_2 provider);
}
