// Replacement for MPAndroidChart's LineDataProvider (R8 name; not served): the chart that holds lines.
package e.e.a.a.h.a;

import com.github.mikephil.charting.components.YAxis;

public interface d_2 {
    YAxis getAxisLeft();
}
