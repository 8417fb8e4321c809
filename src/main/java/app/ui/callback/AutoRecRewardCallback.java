/*
 * Handles loading of the auto-record rewarded ad. When the ad loads, it hides the dialog's dark
 * background, dismisses the dialog, and shows the ad with an AutoRecCallback. When loading fails,
 * it hides the background and shows an error toast.
 */
package app.ui.callback;

import android.widget.Toast;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.ui.activity.SoundReaderActivity;
import es.dmoral.toasty.Toasty;

public class AutoRecRewardCallback extends RewardedAdLoadCallback {
    public final SoundReaderActivity activity;

    public AutoRecRewardCallback(SoundReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedAdFailedToLoad(int i) {
        activity.rewardAutoRecDialog.setBlackBgVisible(false);
        Toasty.error(SoundReaderActivity.appContext, activity.getString(R.string.dialog_reward_error), Toast.LENGTH_LONG, true).show();
    }

    @Override
    public void onRewardedAdLoaded() {
        if (activity.rewardAutoRecDialog != null) {
            activity.rewardAutoRecDialog.setBlackBgVisible(false);
            activity.rewardAutoRecDialog.dismiss();
        }
        // The ad is shown on the activity whether or not a dialog was present.
        activity.rewardAd.show(activity, new AutoRecCallback(activity));
    }
}
