// Stand-in for Google Mobile Ads' RewardedAd (no ad server here). A load reports a failure by
// itself, so the reward gates stay shut; only a test's own call to grantForTest() delivers an ad whose
// showing earns the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Context context;
    public final String adUnitId;
    public RewardedAdLoadCallback loadCallback;
    public boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        loadCallback = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!loaded) callback.onRewardedAdFailedToLoad(ERROR_CODE_NO_FILL);
        });
    }

    /** Only tests call this: the ad counts as loaded and its load callback hears so. */
    public void grantForTest() {
        loaded = true;
        if (loadCallback != null) loadCallback.onRewardedAdLoaded();
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(0);
            return;
        }
        loaded = false;
        callback.onRewardedAdOpened();
        // The reward fires at once; the SDK grants it only after the ad is watched.
        callback.onUserEarnedReward(new RewardItem() {
        });
        callback.onRewardedAdClosed();
    }
}
