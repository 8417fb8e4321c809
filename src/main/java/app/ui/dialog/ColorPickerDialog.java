/*
 * Builds the dialog body in code as a four-column grid with one square swatch per colour. Each
 * swatch is tagged with its colour, so markSelected can put a check mark on every swatch equal to
 * selectedColor. A tap updates selectedColor and the marks. The result reaches
 * colorSelectedListener through report from OK, from Cancel, or from a tap when dismissal on
 * select is set. The caller must set the listener; otherwise report does nothing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalvelix.sound.reader.R;

/**
 * A grid of colour swatches from the "colors" argument. OK reports the picked colour, Cancel
 * reports that none was picked; with "should_dismiss_on_color_selected" a tap on a swatch reports
 * it at once.
 */
public class ColorPickerDialog extends DialogFragment {
    public static final String TAG = "ColorPickerDialog";

    public interface OnColorSelectedListener {
        void onColorSelected(boolean colorSelected, int color);
    }

    public OnColorSelectedListener colorSelectedListener;
    public int selectedColor;
    public GridLayout grid;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must exist and include "colors"; requireArguments throws without them.
        Bundle args = requireArguments();
        int[] colors = args.getIntArray("colors");
        selectedColor = args.getInt("selected_color");
        // Holds the colour that was current when the dialog opened. OK compares the pick against
        // it, and Cancel returns it.
        int originalColor = args.getInt("origina_selected_color");
        boolean dismissOnSelect = args.getBoolean("should_dismiss_on_color_selected");

        grid = new GridLayout(requireContext());
        grid.setColumnCount(4);
        // Each swatch is 56 dp converted to pixels, with a margin of one eighth of that on each
        // side; at density 2 a swatch is 112 px with 14 px margins.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        for (int color : colors) {
            TextView swatch = new TextView(requireContext());
            swatch.setBackgroundColor(color);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextColor(Color.WHITE);
            swatch.setTag(color);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            // With dismissOnSelect the dialog closes and then reports true, even when the tapped
            // colour equals the original; without it a tap only moves the mark.
            swatch.setOnClickListener(v -> {
                selectedColor = color;
                markSelected();
                if (dismissOnSelect) {
                    dismiss();
                    report(true, color);
                }
            });
            grid.addView(swatch, params);
        }
        markSelected();
        // OK reports whether the pick differs from the original, so confirming the unchanged
        // colour yields false.
        return new AlertDialog.Builder(requireContext())
                .setView(grid)
                .setPositiveButton(R.string.confirm, (dialog, which) -> report(selectedColor != originalColor, selectedColor))
                .setNegativeButton(R.string.cancel, (dialog, which) -> report(false, originalColor))
                .create();
    }

    private void markSelected() {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView swatch = (TextView) grid.getChildAt(i);
            // Every swatch is rewritten on each call, so only matching swatches keep the mark, and
            // repeated colours are all marked.
            swatch.setText((int) swatch.getTag() == selectedColor ? "✓" : "");
        }
    }

    private void report(boolean colorSelected, int color) {
        if (colorSelectedListener != null) colorSelectedListener.onColorSelected(colorSelected, color);
    }
}
