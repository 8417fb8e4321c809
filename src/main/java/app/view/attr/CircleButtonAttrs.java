/*
 * Two-entry attribute id array, with constants giving each entry's index, 0 and 1.
 */
package app.view.attr;

public final class CircleButtonAttrs {
    public static final int CircleButton_cb_color = 0;
    public static final int CircleButton_cb_pressedRingWidth = 1;
    public static final int[] CircleButton = new int[]{2130968717, 2130968718};
}
