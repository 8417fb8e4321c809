// Replacement for MPAndroidChart's ILineDataSet (not served): the values of one line.
package com.github.mikephil.charting.interfaces.datasets;

import java.util.List;

public interface ILineDataSet {
    List<Float> getValues();
}
