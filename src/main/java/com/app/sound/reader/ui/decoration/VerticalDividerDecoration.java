/*
 * Paints in onDraw, so each line lies beneath the rows' content and spans the list's width inside
 * its horizontal padding.
 */
package com.app.sound.reader.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable under every row of a vertical list but the last.
 */
public class VerticalDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public VerticalDividerDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The loop stops one short of the child count, so the last visible child gets no line;
        // with one child or none, nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // The line starts at the child's bottom and is as tall as the drawable's intrinsic
            // height; bottom 200 and height 2 give 200 to 202. No item offset is reserved, so the
            // line overlaps the next row's top.
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
