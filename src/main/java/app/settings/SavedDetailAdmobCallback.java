/*
 * AdMob listener for a saved-detail banner whose load failure only logs and starts no further
 * attempt, unlike SavedDetailAdmobListener. Clicks are recorded through Analytics, and loads are
 * forwarded to the optional AdLoadedListener.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;


import com.google.android.gms.ads.AdListener;
import timber.log.Timber;

public final class SavedDetailAdmobCallback extends AdListener {
    public final AdLoadedListener listener;
    public final Context context;

    public SavedDetailAdmobCallback(AdLoadedListener listener2, Context context) {
        this.listener = listener2;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The error code i is ignored, and no view is detached or destroyed here.
        Timber.e("Fail loadSaveDetailBannerGoogleFinal");
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = Analytics.eventParams("Admob", "Saved Detail Ad Click");
        Analytics.logEvent(context, "AdClick", bundle)
                .logPurchase(Analytics.purchaseEvent("Admob", "Saved Detail Ad Click").putSuccess(true));
    }

    @Override
    public void onAdLoaded() {
        Timber.e("loadSaveDetailBannerGoogleFinal");
        AdLoadedListener adLoadedListener = listener;
        if (adLoadedListener != null) {
            adLoadedListener.onAdLoaded();
        }
    }
}
