// Replacement for MPAndroidChart's YAxis (not served): H = the axis minimum, maximum = its top.
package com.github.mikephil.charting.components;

public class YAxis {
    public float H = 0f;
    public float maximum = 120f;
}
