// Replacement for ExoPlayer's PlayerView (ExoPlayer is not served): one button that plays or pauses
// the player it is given.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import e.f.b.b.p;
import e.f.b.b.y;

public class PlayerView extends FrameLayout {
    public final Button button;
    private p player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        button.setText("▶ / ❚❚");
        button.setEnabled(false);
        button.setOnClickListener(v -> {
            if (player instanceof y) ((y) player).c0(!player.f());
        });
        addView(button);
    }

    public void setPlayer(p player) {
        this.player = player;
        button.setEnabled(player != null);
    }
}
