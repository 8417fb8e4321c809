// Stand-in for a piece of the Google Mobile Ads SDK's start-up (R8 name); no ad server exists here.
// j = the flag reader; f.a(flag) gives a flag's value.
package e.f.b.c.g.a;

public class og2 {
    public static final og2 j = new og2();

    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(h_2<T> flag) {
            return flag.value;
        }
    }
}
