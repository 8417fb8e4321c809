package app.ui.callback;

import com.zalvelix.sound.reader.ui.activity.SoundReaderActivity;

/**
 * Fill baseline fixed at -10 regardless of data.
 */
public class FixedAxisMinimumProvider implements e.e.a.a.f.d_2 {
    public final SoundReaderActivity activity;

    public FixedAxisMinimumProvider(SoundReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public float a(e.e.a.a.h.b.e_2 dataSet, e.e.a.a.h.a.d_2 provider) {
        return -10.0F;
    }
}
