package app.ui.callback;

import com.zalvelix.sound.reader.ui.activity.SoundReaderActivity;

/**
 * Fill baseline taken from the chart's left-axis H value.
 */
public class YAxisMinimumProvider implements e.e.a.a.f.d_2 {
    public final SoundReaderActivity activity;

    public YAxisMinimumProvider(SoundReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public float a(e.e.a.a.h.b.e_2 dataSet, e.e.a.a.h.a.d_2 provider) {
        return activity.chart.getAxisLeft().H;
    }
}
