/*
 * Bottom-sheet behavior whose user dragging can be turned off: while locked is true, touches and
 * pre-flings are reported as unhandled without reaching BottomSheetBehavior. Nested scrolling from
 * child views is refused whether or not the sheet is locked.
 */
package com.zalvelix.sound.reader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Starts true, so a new sheet ignores touches until code sets this to false; it is read on
     * every event.
     */
    public boolean locked = true;

    public LockableBottomSheetBehavior() {
    }

    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // When locked, the short-circuit skips super entirely, so the base class never sees any
        // part of the gesture.
        return !locked && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return !locked && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onNestedPreFling(
            CoordinatorLayout coordinatorLayout,
            V child,
            View target,
            float velocityX,
            float velocityY) {
        return !locked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(
            CoordinatorLayout coordinatorLayout,
            V child,
            View target,
            int dx,
            int dy,
            int[] consumed) {
        // Nested pre-scroll is ignored.
    }

    /**
     * Returning false means the coordinator sends this behavior no further nested-scroll callbacks
     * for that gesture.
     */
    @Override
    public boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            V child,
            View directTargetChild,
            View target,
            int axes) {
        // Nested scrolling is never started.
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        // Nothing to do when nested scrolling stops.
    }
}
