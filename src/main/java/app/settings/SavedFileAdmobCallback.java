package app.settings;

import android.content.Context;
import android.os.Bundle;

import com.crashlytics.android.answers.PurchaseEvent;

import timber.log.Timber;

/**
 * A failure only logs: no view is removed and no other load starts. Its log tags match
 * SavedFileAdmobListener's, so the logs cannot tell the two apart.
 */
public final class SavedFileAdmobCallback extends e.f.b.c.a.c_2 {
    public final AdLoadedListener listener;
    public final Context context;

    public SavedFileAdmobCallback(AdLoadedListener listener2, Context context) {
        this.listener = listener2;
        this.context = context;
    }

    @Override
    public void b(int i) {
        Timber.e("Fail loadSaveFileBannerGoogle", new Object[0]);
    }

    @Override
    public void e() {
        Bundle bundle = e.b.a.a.a_2.x("Admob", "Saved File Ad Click");
        e.b.a.a.a_2.z(context, "AdClick", bundle)
                .logPurchase(((PurchaseEvent) e.b.a.a.a_2.A("Admob", "Saved File Ad Click")).putSuccess(true));
    }

    @Override
    public void f() {
        Timber.e("loadSaveFileBannerGoogle", new Object[0]);
        AdLoadedListener adLoadedListener = listener;
        if (adLoadedListener != null) {
            adLoadedListener.onAdLoaded();
        }
    }
}
