package e.f.b.d.u;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.crashlytics.android.answers.PurchaseEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.zalvelix.sound.reader.R;

import app.settings.AdLoadedListener;
import app.settings.SavedDetailAdFitListener;
import app.settings.SavedDetailAdmobCallback;
import app.settings.SavedDetailAdmobListener;
import app.settings.SavedFileAdFitListener;
import app.settings.SavedFileAdmobCallback;
import app.settings.SavedFileAdmobListener;

import java.util.Date;

/**
 * Banner ads of the saved list (screen 2), the saved detail (screen 3) and the settings (screen 4),
 * each loaded into the screen's layout, and the Date converter of the database.
 */
public final class s {
    // Saved list: AdMob and AdFit banners.
    public static AdView c;
    public static BannerAdView d;
    // Saved detail: AdMob and AdFit banners.
    public static AdView e_4;
    public static BannerAdView f;
    // Settings: AdMob and AdFit banners.
    public static AdView settingAdView;
    public static BannerAdView settingAdFitView;

    public static AdSize P() {
        return AdSize.BANNER;
    }

    public static Date G0(Long value) {
        return value == null ? null : new Date(value);
    }

    // Saved list, AdMob; a failure falls back through SavedFileAdmobListener.
    public static void n0(Context context, LinearLayout layout, AdLoadedListener listener) {
        c = loadAdmob(context, layout, R.string.banner_ad_unit_id_saved_file, new SavedFileAdmobListener(context, layout, listener));
    }

    // Saved list, AdFit.
    public static void m0(Context context, LinearLayout layout, AdLoadedListener listener) {
        d = loadAdFit(context, layout, new SavedFileAdFitListener(context, layout, listener));
    }

    // Saved list, the last AdMob try.
    public static void o0(Context context, LinearLayout layout, AdLoadedListener listener) {
        c = loadAdmob(context, layout, R.string.banner_ad_unit_id_saved_file, new SavedFileAdmobCallback(listener, context));
    }

    // Saved detail, AdMob; a failure falls back through SavedDetailAdmobListener.
    public static void k0(Context context, LinearLayout layout, AdLoadedListener listener) {
        e_4 = loadAdmob(context, layout, R.string.banner_ad_unit_id_saved_detail, new SavedDetailAdmobListener(context, layout, listener));
    }

    // Saved detail, AdFit.
    public static void j0(Context context, LinearLayout layout, AdLoadedListener listener) {
        f = loadAdFit(context, layout, new SavedDetailAdFitListener(context, layout, listener));
    }

    // Saved detail, the last AdMob try.
    public static void l0(Context context, LinearLayout layout, AdLoadedListener listener) {
        e_4 = loadAdmob(context, layout, R.string.banner_ad_unit_id_saved_detail, new SavedDetailAdmobCallback(listener, context));
    }

    // Settings, AdMob.
    public static void q0(Context context, LinearLayout layout, AdLoadedListener listener) {
        settingAdView = loadAdmob(context, layout, R.string.banner_ad_unit_id_setting, new e.f.b.c.a.c_2() {
            @Override
            public void e() {
                logClick(context, "Admob");
            }

            @Override
            public void f() {
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    // Settings, AdFit.
    public static void p0(Context context, LinearLayout layout, AdLoadedListener listener) {
        settingAdFitView = loadAdFit(context, layout, new AdListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdFailed(int errorCode) {
            }

            @Override
            public void onAdClicked() {
                logClick(context, "AdFit");
            }
        });
    }

    public static void f(int screen) {
        if (admob(screen) != null) admob(screen).pause();
        if (adFit(screen) != null) adFit(screen).pause();
    }

    public static void g(int screen) {
        if (admob(screen) != null) admob(screen).resume();
        if (adFit(screen) != null) adFit(screen).resume();
    }

    public static void e(int screen) {
        if (admob(screen) != null) admob(screen).destroy();
        if (adFit(screen) != null) adFit(screen).destroy();
        if (screen == 2) {
            c = null;
            d = null;
        } else if (screen == 3) {
            e_4 = null;
            f = null;
        } else if (screen == 4) {
            settingAdView = null;
            settingAdFitView = null;
        }
    }

    private static AdView admob(int screen) {
        return screen == 2 ? c : screen == 3 ? e_4 : screen == 4 ? settingAdView : null;
    }

    private static BannerAdView adFit(int screen) {
        return screen == 2 ? d : screen == 3 ? f : screen == 4 ? settingAdFitView : null;
    }

    private static AdView loadAdmob(Context context, LinearLayout layout, int adUnitId, e.f.b.c.a.c_2 listener) {
        AdView adView = new AdView(context);
        adView.setAdSize(P());
        adView.setAdUnitId(context.getString(adUnitId));
        adView.setAdListener(listener);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    private static BannerAdView loadAdFit(Context context, LinearLayout layout, AdListener listener) {
        BannerAdView adView = new BannerAdView(context);
        adView.setClientId(context.getString(R.string.adfit_client_id));
        adView.setAdListener(listener);
        layout.addView(adView);
        adView.loadAd();
        return adView;
    }

    private static void logClick(Context context, String network) {
        Bundle bundle = e.b.a.a.a_2.x(network, "Setting Ad Click");
        e.b.a.a.a_2.z(context, "AdClick", bundle)
                .logPurchase(((PurchaseEvent) e.b.a.a.a_2.A(network, "Setting Ad Click")).putSuccess(true));
    }
}
