package app.ui.callback;

import com.zalvelix.sound.reader.ui.activity.SettingActivity;

/**
 * Reward-ad load callback that ignores both outcomes.
 */
public class EmptyRewardCallback extends e.f.b.c.a.c0.d_2 {
    public final SettingActivity activity;

    public EmptyRewardCallback(SettingActivity activity) {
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
