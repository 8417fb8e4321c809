// Stand-in for Google Mobile Ads' AdListener (R8 name): a = closed, b = failed to load, e = clicked, f = loaded.
package e.f.b.c.a;

public class c_2 {
    public void a() {
    }

    public void b(int errorCode) {
    }

    public void e() {
    }

    public void f() {
    }
}
