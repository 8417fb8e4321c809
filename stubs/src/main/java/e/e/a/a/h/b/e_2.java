// Replacement for MPAndroidChart's ILineDataSet (R8 name; not served): the values of one line.
package e.e.a.a.h.b;

import java.util.List;

public interface e_2 {
    List<Float> getValues();
}
