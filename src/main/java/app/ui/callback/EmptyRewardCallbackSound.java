/*
 * Rewarded-ad load callback for SoundReaderActivity with empty handlers, so a successful load
 * shows nothing and a failed load gives no message.
 */
package app.ui.callback;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zalvelix.sound.reader.ui.activity.SoundReaderActivity;

public class EmptyRewardCallbackSound extends RewardedAdLoadCallback {
    public final SoundReaderActivity activity;

    public EmptyRewardCallbackSound(SoundReaderActivity activity) {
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
