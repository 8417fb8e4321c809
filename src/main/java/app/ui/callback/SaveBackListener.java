/*
 * Click listener that calls finish() on the SoundSaveActivity it holds, closing that screen when
 * the attached view is clicked.
 */
package app.ui.callback;

import android.view.View;

import com.zalvelix.sound.reader.ui.activity.SoundSaveActivity;

public class SaveBackListener implements View.OnClickListener {
    public final SoundSaveActivity activity;

    public SaveBackListener(SoundSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
