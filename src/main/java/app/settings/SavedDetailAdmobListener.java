/*
 * AdMob listener for the saved-detail banner. On a load failure it detaches the shared
 * BannerAds.detailAdView and picks the next attempt by device language, passing along its own
 * context, layout and listener. Clicks go to Analytics, and successful loads go to the optional
 * AdLoadedListener.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import app.ads.BannerAds;
import com.google.android.gms.ads.AdListener;
import timber.log.Timber;

public final class SavedDetailAdmobListener extends AdListener {
    public final Context context;
    public final LinearLayout layout;
    public final AdLoadedListener listener;

    public SavedDetailAdmobListener(Context context, LinearLayout layout, AdLoadedListener listener) {
        this.context = context;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Timber.e("Fail loadSaveDetailBannerGoogle");
        // detailAdView is read without a null check, so it must be set before this callback runs.
        // It is only detached here, never destroyed or cleared.
        if (BannerAds.detailAdView.getParent() != null) {
            ((ViewGroup) BannerAds.detailAdView.getParent()).removeView(BannerAds.detailAdView);
        }
        // Korean locale falls back to AdFit, others retry with AdMob
        if (TextUtils.equals(context.getResources().getConfiguration().locale.getLanguage(), "ko")) {
            // Only the language code ko takes this branch, whatever the country, for example
            // ko-KR. The AdFit listener it leads to falls back in turn to loadDetailLastAdmob.
            BannerAds.loadDetailAdFit(context, layout, listener);
        } else {
            // Every other language, for example en, goes straight to the last AdMob attempt.
            BannerAds.loadDetailLastAdmob(context, layout, listener);
        }
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = Analytics.eventParams("Admob", "Saved Detail Ad Click");
        Analytics.logEvent(context, "AdClick", bundle)
                .logPurchase(Analytics.purchaseEvent("Admob", "Saved Detail Ad Click").putSuccess(true));
    }

    @Override
    public void onAdLoaded() {
        Timber.e("loadSaveDetailBannerGoogle");
        AdLoadedListener adLoadedListener = listener;
        if (adLoadedListener != null) {
            adLoadedListener.onAdLoaded();
        }
    }
}
