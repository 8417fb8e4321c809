/*
 * Handles AdFit banner events for the saved-detail slot. A failure tears down the shared
 * BannerAds.detailAdFitView before the AdMob fallback; a click builds Analytics event params and
 * logs an AdClick event; a load is forwarded to the optional AdLoadedListener. The context, layout
 * and listener given to the constructor go unchanged to the fallback call.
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
 * AdFit counterpart of SavedDetailAdmobListener. A failure here always ends in BannerAds.loadDetailLastAdmob, the
 * same call the AdMob listener makes outside Korean locales.
 */
public final class SavedDetailAdFitListener implements AdListener {
    public final Context context;
    public final LinearLayout layout;
    public final AdLoadedListener listener;

    public SavedDetailAdFitListener(Context context, LinearLayout layout, AdLoadedListener listener) {
        this.context = context;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onAdFailed(int i) {
        Timber.e("Fail loadSaveDetailBannerAdFit");
        if (BannerAds.detailAdFitView != null) {
            // The view is detached from its parent before destroy, so the layout does not keep a
            // destroyed view attached.
            if (BannerAds.detailAdFitView.getParent() != null) {
                ((ViewGroup) BannerAds.detailAdFitView.getParent()).removeView(BannerAds.detailAdFitView);
            }
            BannerAds.detailAdFitView.destroy();
            // Clearing the shared static field leaves no reference to the destroyed view in
            // BannerAds. The null check covers a view that is already gone.
            BannerAds.detailAdFitView = null;
        }
        BannerAds.loadDetailLastAdmob(context, layout, listener);
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = Analytics.eventParams("AdFit", "Saved Detail Ad Click");
        Analytics.logEvent(context, "AdClick", bundle)
                .logPurchase(Analytics.purchaseEvent("AdFit", "Saved Detail Ad Click").putSuccess(true));
    }

    @Override
    public void onAdLoaded() {
        Timber.e("loadSaveDetailBannerAdFit");
        AdLoadedListener adLoadedListener = listener;
        // The listener may be null; a successful load then only logs.
        if (adLoadedListener != null) {
            adLoadedListener.onAdLoaded();
        }
    }
}
