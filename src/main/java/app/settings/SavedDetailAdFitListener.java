package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.crashlytics.android.answers.PurchaseEvent;
import com.kakao.adfit.ads.AdListener;

import timber.log.Timber;

/**
 * AdFit counterpart of SavedDetailAdmobListener. A failure here always ends in e.f.b.d.u.s.l0, the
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
        Timber.e("Fail loadSaveDetailBannerAdFit", new Object[0]);
        if (e.f.b.d.u.s.f != null) {
            if (e.f.b.d.u.s.f.getParent() != null) {
                ((ViewGroup) e.f.b.d.u.s.f.getParent()).removeView(e.f.b.d.u.s.f);
            }
            // Destroyed and nulled so that a repeated failure skips this block instead of touching
            // a released view.
            e.f.b.d.u.s.f.destroy();
            e.f.b.d.u.s.f = null;
        }
        e.f.b.d.u.s.l0(context, layout, listener);
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = e.b.a.a.a_2.x("AdFit", "Saved Detail Ad Click");
        e.b.a.a.a_2.z(context, "AdClick", bundle)
                .logPurchase(((PurchaseEvent) e.b.a.a.a_2.A("AdFit", "Saved Detail Ad Click")).putSuccess(true));
    }

    @Override
    public void onAdLoaded() {
        Timber.e("loadSaveDetailBannerAdFit", new Object[0]);
        AdLoadedListener adLoadedListener = listener;
        // With a null listener, a load is only logged.
        if (adLoadedListener != null) {
            adLoadedListener.onAdLoaded();
        }
    }
}
