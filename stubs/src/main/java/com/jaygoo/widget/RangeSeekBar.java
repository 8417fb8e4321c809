// Replacement for the RangeSeekBar library (not served): a single-thumb bar over [min, max];
// h = setRange(min, max, minInterval), v = the minimum interval. A drag reports the value as the
// range's lower end.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import e.h.a.a_2;

public class RangeSeekBar extends View {
    public float v = 1f;
    public float min = 0f;
    public float max = 100f;
    public float value;
    private a_2 listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void h(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.v = minInterval;
        setProgress(value);
    }

    public void setProgress(float progress) {
        value = Math.max(min, Math.min(max, progress));
        invalidate();
        if (listener != null) listener.a(this, value, max, false);
    }

    public void setOnRangeChangedListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        value = min + Math.round((max - min) * fraction / v) * v;
        invalidate();
        if (listener != null) listener.a(this, value, max, true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(y / 3);
        canvas.drawLine(0, y, getWidth(), y, paint);
        float x = max > min ? getWidth() * (value - min) / (max - min) : 0;
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        canvas.drawLine(0, y, x, y, paint);
        canvas.drawCircle(x, y, y / 1.5f, paint);
    }
}
