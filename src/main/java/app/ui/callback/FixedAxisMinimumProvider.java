/*
 * Fill formatter for a line chart that places the fill baseline at -10 on the y axis, whatever the
 * data set or the axis range.
 */
package app.ui.callback;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zalvelix.sound.reader.ui.activity.SoundReaderActivity;

public class FixedAxisMinimumProvider implements IFillFormatter {
    public final SoundReaderActivity activity;

    public FixedAxisMinimumProvider(SoundReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider provider) {
        // A constant, so filled areas reach down to -10 even when the axis minimum is different.
        return -10.0F;
    }
}
