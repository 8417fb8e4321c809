// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (R8 names): a = failed to load, b = loaded.
package e.f.b.c.a.c0;

public class d_2 {
    public void a(int errorCode) {
    }

    public void b() {
    }
}
