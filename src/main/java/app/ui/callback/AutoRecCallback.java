/*
 * Reacts to the rewarded ad that unlocks auto-record in SoundReaderActivity. Earning the reward
 * sets pref_auto_rec_reward to true. When the ad later closes, that flag decides whether the
 * auto-record dialog opens, so the dialog appears only after a reward has been reported. If the ad
 * fails to show, an error toast is shown instead.
 */
package app.ui.callback;

import android.content.SharedPreferences;

import android.widget.Toast;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.ui.activity.SoundReaderActivity;
import com.zalvelix.sound.reader.ui.dialog.AutoRecDialog;

import app.core.sound.meter.audio.AudioRecorder;
import app.settings.PreferencesAccessor;
import es.dmoral.toasty.Toasty;

/**
 * Handles the auto-record reward ad; d() stores the reward flag and a() shows the auto-record
 * dialog once that flag is set.
 */
public class AutoRecCallback extends RewardedAdCallback {
    public final SoundReaderActivity activity;

    public AutoRecCallback(SoundReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedAdClosed() {
        // The flag is stored and not cleared here, so it stays true on later closes as well.
        if (PreferencesAccessor.get(SoundReaderActivity.appContext).preferences.getBoolean("pref_auto_rec_reward", false)) {
            final AutoRecDialog autoRecDialog = new AutoRecDialog(SoundReaderActivity.appContext, 11);
            autoRecDialog.onCloseListener = (dialog, views) -> dialog.dismiss();
            // Stop turns auto-record off in preferences and switches the button to the off icon.
            autoRecDialog.onStopListener = (dialog, views) -> {
                PreferencesAccessor.get(SoundReaderActivity.appContext).setAutoRecEnabled(false);
                activity.mBtnDecibelAutoRecord.setImageResource(R.drawable.ic_auto_off);
                dialog.dismiss();
            };
            // Confirm first removes any pending message 1 from the activity's handler. It then
            // shows the on icon, stops and releases any existing recorder, and turns auto-record
            // on.
            autoRecDialog.onConfirmListener = (dialog, views) -> {
                if (activity.handler.hasMessages(1)) {
                    activity.handler.removeMessages(1);
                }
                activity.mBtnDecibelAutoRecord.setImageResource(R.drawable.ic_auto_on);
                AudioRecorder recorder = activity.recorder;
                if (recorder != null) {
                    recorder.stop();
                    activity.recorder.release();
                }
                PreferencesAccessor.get(SoundReaderActivity.appContext).setAutoRecEnabled(true);
                dialog.dismiss();
            };
            autoRecDialog.show();
        }
    }

    @Override
    public void onRewardedAdFailedToShow(int i) {
        Toasty.error(SoundReaderActivity.appContext, activity.getString(R.string.dialog_reward_error), Toast.LENGTH_LONG, true).show();
    }

    @Override
    public void onRewardedAdOpened() {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        SharedPreferences.Editor editorAutoRecReward = PreferencesAccessor.get(SoundReaderActivity.appContext).preferences.edit();
        editorAutoRecReward.putBoolean("pref_auto_rec_reward", true);
        // commit() writes synchronously, so the flag is stored before this method returns.
        editorAutoRecReward.commit();
    }
}
