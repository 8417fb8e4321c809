// Replacement for WaveLoading's WaveDrawable (R8 name; not served): draws its image faded, and filled
// from the bottom up to its level (0 to 10000) under a wave. p = indeterminate, j = its animator,
// b/c = width/height, d = wave height, e = wave length, f = wave step, h = wave level;
// b(width, length, height) rebuilds the wave.
package e.l.a.a;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class a_2 extends Drawable implements ValueAnimator.AnimatorUpdateListener {
    public final Bitmap image;
    public boolean p = true;
    public ValueAnimator j;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int h;
    private float phase;
    private final Path wave = new Path();
    private final Paint faded = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public a_2(Context context, int imageRes) {
        image = BitmapFactory.decodeResource(context.getResources(), imageRes);
        b = image.getWidth();
        c = image.getHeight();
        d = Math.max(1, c / 10);
        e = Math.max(8, b);
        f = 2;
        faded.setAlpha(0x50);
        j = ValueAnimator.ofFloat(0f, 1f);
        j.setRepeatCount(ValueAnimator.INFINITE);
        j.setDuration(2000);
        j.addUpdateListener(this);
        j.start();
        b(b, e, d);
    }

    public void b(int width, int length, int height) {
        wave.reset();
        wave.moveTo(0, 0);
        for (int x = 0; x <= width * 2; x++) {
            wave.lineTo(x, (float) (height / 2.0 * Math.sin(2 * Math.PI * x / Math.max(1, length))));
        }
        wave.lineTo(width * 2, c * 2);
        wave.lineTo(0, c * 2);
        wave.close();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (p) setLevel((int) (10000 * animator.getAnimatedFraction()));
        phase = (phase + f) % Math.max(1, e);
        invalidateSelf();
    }

    @Override
    protected boolean onLevelChange(int level) {
        h = c - c * level / 10000;
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Rect source = new Rect(0, 0, b, c);
        canvas.drawBitmap(image, source, bounds, faded);
        canvas.save();
        canvas.scale(bounds.width() / (float) b, bounds.height() / (float) c, bounds.left, bounds.top);
        canvas.translate(bounds.left - phase, bounds.top + h);
        canvas.clipPath(wave);
        canvas.translate(phase, -h);
        canvas.drawBitmap(image, 0, 0, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return b;
    }

    @Override
    public int getIntrinsicHeight() {
        return c;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
