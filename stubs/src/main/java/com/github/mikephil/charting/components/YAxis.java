// Replacement for MPAndroidChart's YAxis (not served): mAxisMinimum = the axis minimum, maximum = its top.
package com.github.mikephil.charting.components;

public class YAxis {
    public float mAxisMinimum = 0f;
    /**
     * The top is fixed at 120, while the library computes it from the data.
     */
    public float maximum = 120f;
}
