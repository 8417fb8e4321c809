/*
 * Handles task completion: success is logged at debug level, and failure at error level with the
 * task's exception appended.
 */
package app.ui.callback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.zalvelix.sound.reader.ui.activity.SplashActivity;

import e.f.b.c.k.h_2;

import timber.log.Timber;

/**
 * Logs how the splash screen's remote config fetch ended.
 */
public class UpdateCheckListener implements OnCompleteListener<Void> {
    public final SplashActivity activity;

    public UpdateCheckListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(h_2<Void> task) {
        if (task.isSuccessful()) {
            Timber.d("Remote config fetch succeeded");
        } else {
            // The exception is concatenated as text, so a null exception prints as "null".
            Timber.e("Remote config fetch failed: " + task.getException());
        }
    }
}
