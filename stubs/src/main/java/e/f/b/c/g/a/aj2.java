// Stand-in for a piece of the Google Mobile Ads SDK's start-up (R8 name); no ad server exists here.
package e.f.b.c.g.a;

public class aj2 {
    public final zi2 manager;

    public aj2(zi2 manager) {
        this.manager = manager;
    }
}
