package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.crashlytics.android.answers.PurchaseEvent;

import timber.log.Timber;

/**
 * Banner callbacks for the saved-file screen. The layout and listener are kept so that a failed
 * load can start another attempt.
 */
public final class SavedFileAdmobListener extends e.f.b.c.a.c_2 {
    public final Context context;
    public final LinearLayout layout;
    public final AdLoadedListener listener;

    public SavedFileAdmobListener(Context context, LinearLayout layout, AdLoadedListener listener) {
        this.context = context;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void b(int i) {
        Timber.e("Fail loadSaveFileBannerGoogle", new Object[0]);
        // A View can have only one parent, so it is detached here before it can be added to a
        // layout again.
        if (e.f.b.d.u.s.c.getParent() != null) {
            ((ViewGroup) e.f.b.d.u.s.c.getParent()).removeView(e.f.b.d.u.s.c);
        }
        // Korean locale falls back to AdFit, others retry with AdMob
        if (TextUtils.equals(context.getResources().getConfiguration().locale.getLanguage(), "ko")) {
            e.f.b.d.u.s.m0(context, layout, listener);
        } else {
            e.f.b.d.u.s.o0(context, layout, listener);
        }
    }

    @Override
    public void e() {
        // Each click is reported twice: once as an "AdClick" event and once as a successful
        // purchase event.
        Bundle bundle = e.b.a.a.a_2.x("Admob", "Saved File Ad Click");
        e.b.a.a.a_2.z(context, "AdClick", bundle)
                .logPurchase(((PurchaseEvent) e.b.a.a.a_2.A("Admob", "Saved File Ad Click")).putSuccess(true));
    }

    @Override
    public void f() {
        Timber.e("loadSaveFileBannerGoogle", new Object[0]);
        AdLoadedListener adLoadedListener = listener;
        // With a null listener, a load is only logged.
        if (adLoadedListener != null) {
            adLoadedListener.onAdLoaded();
        }
    }
}
