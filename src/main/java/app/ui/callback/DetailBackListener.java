/*
 * Click listener that calls finish() on the SoundSaveDetailActivity it holds, so a click on the
 * attached view closes that screen.
 */
package app.ui.callback;

import android.view.View;

import com.zalvelix.sound.reader.ui.activity.SoundSaveDetailActivity;

public class DetailBackListener implements View.OnClickListener {
    public final SoundSaveDetailActivity activity;

    public DetailBackListener(SoundSaveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
