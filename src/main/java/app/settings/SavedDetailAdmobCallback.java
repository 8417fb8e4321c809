package app.settings;

import android.content.Context;
import android.os.Bundle;

import com.crashlytics.android.answers.PurchaseEvent;

import timber.log.Timber;

/**
 * A failure only logs and starts no further attempt. The "Final" suffix on its log tags separates
 * it from SavedDetailAdmobListener.
 */
public final class SavedDetailAdmobCallback extends e.f.b.c.a.c_2 {
    public final AdLoadedListener listener;
    public final Context context;

    public SavedDetailAdmobCallback(AdLoadedListener listener2, Context context) {
        this.listener = listener2;
        this.context = context;
    }

    @Override
    public void b(int i) {
        Timber.e("Fail loadSaveDetailBannerGoogleFinal", new Object[0]);
    }

    @Override
    public void e() {
        Bundle bundle = e.b.a.a.a_2.x("Admob", "Saved Detail Ad Click");
        e.b.a.a.a_2.z(context, "AdClick", bundle)
                .logPurchase(((PurchaseEvent) e.b.a.a.a_2.A("Admob", "Saved Detail Ad Click")).putSuccess(true));
    }

    @Override
    public void f() {
        Timber.e("loadSaveDetailBannerGoogleFinal", new Object[0]);
        AdLoadedListener adLoadedListener = listener;
        if (adLoadedListener != null) {
            adLoadedListener.onAdLoaded();
        }
    }
}
