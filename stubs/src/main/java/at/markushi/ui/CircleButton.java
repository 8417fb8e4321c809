// Replacement for the CircleButton library (not served): a filled circle with a ring while pressed and
// its content description written on it. Its attributes are read through CircleButtonAttrs; their
// numbers do not resolve with aapt v1, so the defaults show.
package at.markushi.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.view.attr.CircleButtonAttrs;

public class CircleButton extends ImageView {
    public final int color;
    public final int pressedRingWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, CircleButtonAttrs.CircleButton);
        color = a.getColor(CircleButtonAttrs.CircleButton_cb_color, Color.rgb(0xF4, 0x43, 0x36));
        pressedRingWidth = a.getDimensionPixelSize(CircleButtonAttrs.CircleButton_cb_pressedRingWidth,
                (int) (4 * getResources().getDisplayMetrics().density));
        a.recycle();
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (isPressed()) {
            paint.setColor(Color.argb(0x80, Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawCircle(cx, cy, radius, paint);
        }
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius - pressedRingWidth, paint);
        super.onDraw(canvas);
        // The library draws no text. This stub writes the content description over the image.
        if (getContentDescription() != null) {
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(radius / 2.5f);
            canvas.drawText(getContentDescription().toString(), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
