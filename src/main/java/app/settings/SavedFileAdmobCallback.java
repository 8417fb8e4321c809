/*
 * AdMob listener for a saved-file banner whose load failure only logs and starts nothing further,
 * unlike SavedFileAdmobListener. Clicks are recorded through Analytics, and loads are forwarded to
 * the optional AdLoadedListener.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;


import com.google.android.gms.ads.AdListener;
import timber.log.Timber;

public final class SavedFileAdmobCallback extends AdListener {
    public final AdLoadedListener listener;
    public final Context context;

    public SavedFileAdmobCallback(AdLoadedListener listener2, Context context) {
        this.listener = listener2;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // The error code is ignored, and no view is removed or destroyed here.
        Timber.e("Fail loadSaveFileBannerGoogle");
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = Analytics.eventParams("Admob", "Saved File Ad Click");
        Analytics.logEvent(context, "AdClick", bundle)
                .logPurchase(Analytics.purchaseEvent("Admob", "Saved File Ad Click").putSuccess(true));
    }

    @Override
    public void onAdLoaded() {
        Timber.e("loadSaveFileBannerGoogle");
        AdLoadedListener adLoadedListener = listener;
        if (adLoadedListener != null) {
            adLoadedListener.onAdLoaded();
        }
    }
}
