// Stand-in for a piece of the Google Mobile Ads SDK's start-up (R8 name); no ad server exists here.
package e.f.b.c.g.a;

public class ma {
}
