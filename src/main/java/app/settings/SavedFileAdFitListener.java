/*
 * Handles AdFit banner events for the saved-file slot. A failure destroys and clears the shared
 * BannerAds.savedFileAdFitView, then hands the same context, layout and listener to the last AdMob
 * attempt. Clicks log an AdClick event through Analytics, and loads reach the optional
 * AdLoadedListener.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.BannerAds;
import com.kakao.adfit.ads.AdListener;

import timber.log.Timber;

/**
 * AdFit counterpart of SavedFileAdmobListener. A failure here always ends in BannerAds.loadSavedFileLastAdmob, the
 * same call the AdMob listener makes outside Korean locales.
 */
public final class SavedFileAdFitListener implements AdListener {
    public final Context context;
    public final LinearLayout layout;
    public final AdLoadedListener listener;

    public SavedFileAdFitListener(Context context, LinearLayout layout, AdLoadedListener listener2) {
        this.context = context;
        this.layout = layout;
        this.listener = listener2;
    }

    @Override
    public void onAdFailed(int i) {
        Timber.e("Fail loadSaveFileBannerAdFit");
        if (BannerAds.savedFileAdFitView != null) {
            // The view is detached before destroy so no parent layout keeps a destroyed view. The
            // outer null check skips all of this when the view was never set or was already
            // cleared.
            if (BannerAds.savedFileAdFitView.getParent() != null) {
                ((ViewGroup) BannerAds.savedFileAdFitView.getParent()).removeView(BannerAds.savedFileAdFitView);
            }
            BannerAds.savedFileAdFitView.destroy();
            // Setting the static field to null leaves no reference to the destroyed view in
            // BannerAds.
            BannerAds.savedFileAdFitView = null;
        }
        BannerAds.loadSavedFileLastAdmob(context, layout, listener);
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = Analytics.eventParams("AdFit", "Saved File Ad Click");
        Analytics.logEvent(context, "AdClick", bundle)
                .logPurchase(Analytics.purchaseEvent("AdFit", "Saved File Ad Click").putSuccess(true));
    }

    @Override
    public void onAdLoaded() {
        Timber.e("loadSaveFileBannerAdFit");
        AdLoadedListener adLoadedListener = listener;
        // A null listener is allowed; a load then only logs.
        if (adLoadedListener != null) {
            adLoadedListener.onAdLoaded();
        }
    }
}
