// Stand-in for the AdFit SDK's BannerAdView (no ad server here): a plain labelled placeholder that
// loads at once and reports loaded on the main thread's next turn.
package com.kakao.adfit.ads.ba;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.kakao.adfit.ads.AdListener;

public class BannerAdView extends TextView {
    public String clientId;
    public AdListener listener;
    public boolean paused;
    public boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xFF, 0xEB, 0x3B));
        setTextColor(Color.BLACK);
        setHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        setText("AD · AdFit");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
