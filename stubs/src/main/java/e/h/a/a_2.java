// Replacement for RangeSeekBar's OnRangeChangedListener (R8 name; not served): a = the range changed.
package e.h.a;

import com.jaygoo.widget.RangeSeekBar;

public interface a_2 {
    void a(RangeSeekBar view, float min, float max, boolean isFromUser);
}
