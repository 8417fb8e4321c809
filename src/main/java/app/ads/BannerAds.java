/*
 * Builds the banner views of screens 2, 3 and 4 and keeps each screen's AdMob and AdFit view in
 * static fields, so later lifecycle calls can find them by screen number. Every loader builds a
 * listener and passes it with the layout to loadAdmob or loadAdFit, which attach the view and
 * request an ad. The settings loaders log clicks here and forward loads to the caller. pause,
 * resume and destroy find views through admob and adFit, and destroy also clears the fields.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.zalvelix.sound.reader.R;

import app.settings.AdLoadedListener;
import app.settings.Analytics;
import app.settings.SavedDetailAdFitListener;
import app.settings.SavedDetailAdmobCallback;
import app.settings.SavedDetailAdmobListener;
import app.settings.SavedFileAdFitListener;
import app.settings.SavedFileAdmobCallback;
import app.settings.SavedFileAdmobListener;

/**
 * Banner ads of the saved list (screen 2), the saved detail (screen 3) and the settings (screen 4),
 * each loaded into the screen's layout.
 */
public final class BannerAds {
    // Saved list: AdMob and AdFit banners.
    public static AdView savedFileAdView;
    /**
     * Each load overwrites the screen's field, so pause, resume and destroy reach only the most
     * recent view; an earlier view stays in its layout.
     */
    public static BannerAdView savedFileAdFitView;
    // Saved detail: AdMob and AdFit banners.
    public static AdView detailAdView;
    public static BannerAdView detailAdFitView;
    // Settings: AdMob and AdFit banners.
    public static AdView settingAdView;
    public static BannerAdView settingAdFitView;

    /**
     * Every AdMob banner here shares this size; loadAdmob applies it before the ad unit id.
     */
    public static AdSize bannerSize() {
        return AdSize.BANNER;
    }

    // Saved list, AdMob; a failure falls back through SavedFileAdmobListener.
    public static void loadSavedFileAdmob(Context context, LinearLayout layout, AdLoadedListener listener) {
        // This listener gets the layout as well as the caller's listener, while the callback in
        // loadSavedFileLastAdmob is built without a layout.
        savedFileAdView = loadAdmob(context, layout, R.string.banner_ad_unit_id_saved_file, new SavedFileAdmobListener(context, layout, listener));
    }

    // Saved list, AdFit.
    public static void loadSavedFileAdFit(Context context, LinearLayout layout, AdLoadedListener listener) {
        savedFileAdFitView = loadAdFit(context, layout, new SavedFileAdFitListener(context, layout, listener));
    }

    // Saved list, the last AdMob try.
    public static void loadSavedFileLastAdmob(Context context, LinearLayout layout, AdLoadedListener listener) {
        savedFileAdView = loadAdmob(context, layout, R.string.banner_ad_unit_id_saved_file, new SavedFileAdmobCallback(listener, context));
    }

    // Saved detail, AdMob; a failure falls back through SavedDetailAdmobListener.
    public static void loadDetailAdmob(Context context, LinearLayout layout, AdLoadedListener listener) {
        detailAdView = loadAdmob(context, layout, R.string.banner_ad_unit_id_saved_detail, new SavedDetailAdmobListener(context, layout, listener));
    }

    // Saved detail, AdFit.
    public static void loadDetailAdFit(Context context, LinearLayout layout, AdLoadedListener listener) {
        detailAdFitView = loadAdFit(context, layout, new SavedDetailAdFitListener(context, layout, listener));
    }

    // Saved detail, the last AdMob try.
    public static void loadDetailLastAdmob(Context context, LinearLayout layout, AdLoadedListener listener) {
        detailAdView = loadAdmob(context, layout, R.string.banner_ad_unit_id_saved_detail, new SavedDetailAdmobCallback(listener, context));
    }

    // Settings, AdMob.
    public static void loadSettingAdmob(Context context, LinearLayout layout, AdLoadedListener listener) {
        // Settings has no fallback chain: this inline listener only logs clicks and forwards a
        // load, and a failed load is left to the base class.
        settingAdView = loadAdmob(context, layout, R.string.banner_ad_unit_id_setting, new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClicked() {
                logClick(context, "Admob");
            }

            @Override
            public void onAdLoaded() {
                // The caller's listener may be null, and then a load goes unreported.
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    // Settings, AdFit.
    public static void loadSettingAdFit(Context context, LinearLayout layout, AdLoadedListener listener) {
        settingAdFitView = loadAdFit(context, layout, new AdListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) listener.onAdLoaded();
            }

            // A failed AdFit load reports nothing to the caller.
            @Override
            public void onAdFailed(int errorCode) {
            }

            @Override
            public void onAdClicked() {
                logClick(context, "AdFit");
            }
        });
    }

    /**
     * A screen number other than 2, 3 or 4 finds no views, so nothing happens.
     */
    public static void pause(int screen) {
        if (admob(screen) != null) admob(screen).pause();
        if (adFit(screen) != null) adFit(screen).pause();
    }

    public static void resume(int screen) {
        if (admob(screen) != null) admob(screen).resume();
        if (adFit(screen) != null) adFit(screen).resume();
    }

    public static void destroy(int screen) {
        if (admob(screen) != null) admob(screen).destroy();
        if (adFit(screen) != null) adFit(screen).destroy();
        // Clearing the fields makes admob and adFit return null, so a later pause or resume for
        // this screen does nothing until it loads again.
        if (screen == 2) {
            savedFileAdView = null;
            savedFileAdFitView = null;
        } else if (screen == 3) {
            detailAdView = null;
            detailAdFitView = null;
        } else if (screen == 4) {
            settingAdView = null;
            settingAdFitView = null;
        }
    }

    private static AdView admob(int screen) {
        return screen == 2 ? savedFileAdView : screen == 3 ? detailAdView : screen == 4 ? settingAdView : null;
    }

    private static BannerAdView adFit(int screen) {
        return screen == 2 ? savedFileAdFitView : screen == 3 ? detailAdFitView : screen == 4 ? settingAdFitView : null;
    }

    /**
     * The listener is set before the view joins the layout and before loadAd, so the first load
     * event reaches it. The ad unit id comes from the string resource passed in, e.g.
     * R.string.banner_ad_unit_id_setting for the settings screen.
     */
    private static AdView loadAdmob(Context context, LinearLayout layout, int adUnitId, com.google.android.gms.ads.AdListener listener) {
        AdView adView = new AdView(context);
        adView.setAdSize(bannerSize());
        adView.setAdUnitId(context.getString(adUnitId));
        adView.setAdListener(listener);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * All three screens share the client id from R.string.adfit_client_id; only the listener
     * differs between them.
     */
    private static BannerAdView loadAdFit(Context context, LinearLayout layout, AdListener listener) {
        BannerAdView adView = new BannerAdView(context);
        adView.setClientId(context.getString(R.string.adfit_client_id));
        adView.setAdListener(listener);
        layout.addView(adView);
        adView.loadAd();
        return adView;
    }

    /**
     * Only the settings listeners call this, so the label is always "Setting Ad Click". network
     * serves as both the Bundle key and the purchase attribute key, e.g. "AdFit" maps to "Setting
     * Ad Click". The click goes to Firebase as "AdClick" and to Answers as a successful purchase
     * event.
     */
    private static void logClick(Context context, String network) {
        Bundle bundle = Analytics.eventParams(network, "Setting Ad Click");
        Analytics.logEvent(context, "AdClick", bundle)
                .logPurchase(Analytics.purchaseEvent(network, "Setting Ad Click").putSuccess(true));
    }
}
