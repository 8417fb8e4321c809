/*
 * Rewarded-ad load callback for SettingActivity that ignores both outcomes, so loading with it
 * neither shows the ad nor reports a failure.
 */
package app.ui.callback;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zalvelix.sound.reader.ui.activity.SettingActivity;

public class EmptyRewardCallback extends RewardedAdLoadCallback {
    public final SettingActivity activity;

    public EmptyRewardCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedAdFailedToLoad(int i) {
        // do nothing
    }

    @Override
    public void onRewardedAdLoaded() {
        // do nothing
    }
}
