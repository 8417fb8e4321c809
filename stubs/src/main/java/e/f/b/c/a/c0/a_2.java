// Stand-in for Google Mobile Ads' RewardItem (R8 name).
package e.f.b.c.a.c0;

public interface a_2 {
}
