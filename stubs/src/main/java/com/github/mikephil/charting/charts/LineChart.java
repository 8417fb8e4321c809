// Replacement for MPAndroidChart's LineChart (not served): draws the last values as a line over the
// left axis' range and fills below it down to the fill formatter's value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View implements LineDataProvider, ILineDataSet {
    public int visibleCount = 60;
    public int lineColor = Color.rgb(0x02, 0x77, 0xBD);
    private final YAxis axisLeft = new YAxis();
    private final List<Float> values = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IFillFormatter fillFormatter;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    @Override
    public List<Float> getValues() {
        return values;
    }

    public void setFillFormatter(IFillFormatter fillFormatter) {
        this.fillFormatter = fillFormatter;
        invalidate();
    }

    public float getFillLine() {
        // The chart passes itself as both the data set and the provider, whereas in MPAndroidChart
        // these are a separate data set and the chart.
        return fillFormatter == null ? axisLeft.mAxisMinimum : fillFormatter.getFillLinePosition(this, this);
    }

    public void addEntry(float value) {
        values.add(value);
        if (values.size() > visibleCount) values.remove(0);
        invalidate();
    }

    public void clear() {
        values.clear();
        invalidate();
    }

    private float yOf(float value) {
        float range = axisLeft.maximum - axisLeft.mAxisMinimum;
        float clamped = Math.max(axisLeft.mAxisMinimum, Math.min(axisLeft.maximum, value));
        return getHeight() - getHeight() * (clamped - axisLeft.mAxisMinimum) / (range <= 0 ? 1 : range);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (values.isEmpty()) return;
        float step = getWidth() / (float) Math.max(1, visibleCount - 1);
        Path line = new Path();
        for (int i = 0; i < values.size(); i++) {
            if (i == 0) line.moveTo(0, yOf(values.get(0)));
            else line.lineTo(i * step, yOf(values.get(i)));
        }
        Path fill = new Path(line);
        float base = yOf(getFillLine());
        fill.lineTo((values.size() - 1) * step, base);
        fill.lineTo(0, base);
        fill.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(0x55, Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor)));
        canvas.drawPath(fill, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(lineColor);
        canvas.drawPath(line, paint);
    }
}
