package app.ads;

import android.os.Bundle;

import com.crashlytics.android.answers.PurchaseEvent;
import com.zalvelix.sound.reader.SoundReaderApp;

import e.f.b.c.a.c_2;

/**
 * Ad listener for the save-screen full-screen ad; only the click callback does work, the other
 * override is left empty.
 */
public final class AdClickLogger extends c_2 {
    // Logs a click on the full-screen ad shown on save.
    @Override
    public void e() {
        Bundle params = e.b.a.a.a_2.x("Admob", "Save Full Ad Click");
        e.b.a.a.a_2.z(SoundReaderApp.appContext, "AdClick", params)
                .logPurchase(((PurchaseEvent) e.b.a.a.a_2.A("Admob", "Save Full Ad Click")).putSuccess(true));
    }

    @Override
    public void a() {
    }
}
