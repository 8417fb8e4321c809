/*
 * Ad listener that, when the ad is clicked, logs an analytics event named AdClick and a successful
 * purchase event, both tagged with the same two labels. Closing the ad does nothing.
 */
package app.ads;

import android.os.Bundle;

import app.settings.Analytics;
import com.google.android.gms.ads.AdListener;
import com.zalvelix.sound.reader.SoundReaderApp;


public final class AdClickLogger extends AdListener {
    // Logs a click on the full-screen ad shown on save.
    @Override
    public void onAdClicked() {
        Bundle params = Analytics.eventParams("Admob", "Save Full Ad Click");
        Analytics.logEvent(SoundReaderApp.appContext, "AdClick", params)
                .logPurchase(Analytics.purchaseEvent("Admob", "Save Full Ad Click").putSuccess(true));
    }

    @Override
    public void onAdClosed() {
    }
}
