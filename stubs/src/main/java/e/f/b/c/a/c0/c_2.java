// Stand-in for Google Mobile Ads' RewardedAdCallback (R8 names): a = closed, b = failed to show,
// c = opened, d = user earned the reward.
package e.f.b.c.a.c0;

public abstract class c_2 {
    public void a() {
    }

    public void b(int errorCode) {
    }

    public void c() {
    }

    public abstract void d(a_2 rewardItem);
}
