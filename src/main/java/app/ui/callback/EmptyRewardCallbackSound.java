package app.ui.callback;

import com.zalvelix.sound.reader.ui.activity.SoundReaderActivity;

/**
 * Reward-ad load callback for the sound screen that ignores both outcomes.
 */
public class EmptyRewardCallbackSound extends e.f.b.c.a.c0.d_2 {
    public final SoundReaderActivity activity;

    public EmptyRewardCallbackSound(SoundReaderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(int i) {
        // do nothing
    }

    @Override
    public void b() {
        // do nothing
    }
}
