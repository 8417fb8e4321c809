/*
 * Fill formatter that reads the left-axis minimum from the activity's chart each time it is
 * called, so the fill follows the axis when the axis range changes.
 */
package app.ui.callback;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zalvelix.sound.reader.ui.activity.SoundReaderActivity;

/**
 * Fill baseline taken from the chart's left-axis minimum.
 */
public class YAxisMinimumProvider implements IFillFormatter {
    public final SoundReaderActivity activity;

    public YAxisMinimumProvider(SoundReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider provider) {
        // Read directly from the axis field; for example, an axis that currently starts at 20 puts
        // the fill baseline at 20.
        return activity.chart.getAxisLeft().mAxisMinimum;
    }
}
