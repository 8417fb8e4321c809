// Stand-in for Google Mobile Ads' banner AdView (no ad server here): a plain labelled placeholder that
// loads at once and reports loaded on the main thread's next turn.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import e.f.b.c.a.c_2;

public class AdView extends TextView {
    public AdSize adSize;
    public String adUnitId;
    public c_2 listener;
    public boolean paused;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        setHeight((int) (adSize.b * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        setText("AD · AdMob");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.f();
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        listener = null;
    }
}
