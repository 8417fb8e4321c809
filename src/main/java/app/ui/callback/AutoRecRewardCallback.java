package app.ui.callback;

import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.ui.activity.SoundReaderActivity;

/**
 * Load callback for the auto-record reward ad; on success it shows the ad with AutoRecCallback.
 */
public class AutoRecRewardCallback extends e.f.b.c.a.c0.d_2 {
    public final SoundReaderActivity activity;

    public AutoRecRewardCallback(SoundReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        activity.rewardAutoRecDialog.setBlackBgVisible(false);
        h.a.a.e_2.a(SoundReaderActivity.appContext, activity.getString(R.string.dialog_reward_error), 1, true).show();
    }

    @Override
    public void b() {
        // Dialog may be null, so it is checked before dismissing.
        if (activity.rewardAutoRecDialog != null) {
            activity.rewardAutoRecDialog.setBlackBgVisible(false);
            activity.rewardAutoRecDialog.dismiss();
        }
        activity.rewardAd.c(activity, new AutoRecCallback(activity));
    }
}
