// Replacement for MPAndroidChart's LineDataProvider (not served): the chart that holds lines.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;

public interface LineDataProvider {
    YAxis getAxisLeft();
}
