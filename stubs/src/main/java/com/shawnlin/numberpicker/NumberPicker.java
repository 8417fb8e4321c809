// Replacement for the number-picker library's NumberPicker (not served), on Android's NumberPicker:
// values 0 to 59, with a text colour for the selected value and a typeface.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {
    public Typeface typeface;
    public Typeface selectedTypeface;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(59);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setSelectedTypeface(Typeface typeface) {
        this.selectedTypeface = typeface;
    }

    public void setSelectedTextColor(int color) {
        // Does nothing below API 29, unlike the library.
        if (android.os.Build.VERSION.SDK_INT >= 29) setTextColor(color);
    }
}
