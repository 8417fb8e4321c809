/*
 * Click listener that closes the SettingActivity it was built with by calling finish() on it.
 */
package app.ui.callback;

import android.view.View;

import com.zalvelix.sound.reader.ui.activity.SettingActivity;

public class BackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
