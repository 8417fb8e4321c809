// Stand-in for a piece of the Google Mobile Ads SDK's start-up (R8 name); no ad server exists here.
// The request configuration; -1 leaves a tag unset.
package e.f.b.c.a;

public class o {
    public int a = -1;
    public int b = -1;
}
