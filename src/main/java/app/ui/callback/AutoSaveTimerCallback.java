/*
 * Reacts to the rewarded ad that unlocks the save timer in SettingActivity. Earning the reward
 * writes pref_save_timer_reward. When the ad closes and the timer is unlocked, the save-timer
 * dialog opens. Its confirm button either shows the configured start time or cancels the timer
 * work. If the ad fails to show, an error toast is shown.
 */
package app.ui.callback;

import android.content.SharedPreferences;

import android.widget.Toast;
import androidx.work.WorkManager;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.ui.activity.SettingActivity;
import com.zalvelix.sound.reader.ui.dialog.AutoSaveTimerDialog;

import app.settings.PreferencesAccessor;
import es.dmoral.toasty.Toasty;

public class AutoSaveTimerCallback extends RewardedAdCallback {
    public final SettingActivity activity;

    public AutoSaveTimerCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedAdClosed() {
        // The description is reset to the stopped text before the dialog opens; confirm may then
        // replace it.
        if (PreferencesAccessor.get(activity.context).isSaveTimerUnlocked()) {
            activity.mTvSaveTimerDsc.setText(R.string.activity_setting_save_timer_stop);
            final AutoSaveTimerDialog autoSaveTimerDialog = new AutoSaveTimerDialog(activity.context, 11);
            autoSaveTimerDialog.onCloseListener = (dialog, views) -> dialog.dismiss();
            autoSaveTimerDialog.onConfirmListener = (dialog, views) -> {
                if (PreferencesAccessor.get(activity.context).isSaveTimerOn()) {
                    // Example: 3725 total seconds gives 1 hour (3725/3600), 2 minutes (125/60) and
                    // 5 seconds (3725%60).
                    activity.saveTimerTotalSeconds = PreferencesAccessor.get(activity.context).getSaveTimerSeconds();
                    activity.saveTimerHours = activity.saveTimerTotalSeconds / 3600;
                    activity.saveTimerMinutes = (activity.saveTimerTotalSeconds % 3600) / 60;
                    activity.saveTimerSeconds = (activity.saveTimerTotalSeconds % 60);
                    // The format string receives hours, minutes and seconds in that order.
                    String strStartTime = String.format(activity.getString(R.string.activity_setting_save_timer_start), activity.saveTimerHours, activity.saveTimerMinutes, activity.saveTimerSeconds);
                    activity.mTvSaveTimerDsc.setText(strStartTime);
                } else {
                    // With the timer off, the unique work named timer_worker is cancelled and the
                    // stopped text is shown.
                    WorkManager.getInstance().cancelUniqueWork("timer_worker");
                    activity.mTvSaveTimerDsc.setText(R.string.activity_setting_save_timer_stop);
                }
                dialog.dismiss();
            };
            autoSaveTimerDialog.show();
        }
    }

    @Override
    public void onRewardedAdFailedToShow(int i) {
        Toasty.error(activity.context, activity.getString(R.string.dialog_reward_error), Toast.LENGTH_LONG, true).show();
    }

    @Override
    public void onRewardedAdOpened() {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        SharedPreferences.Editor editorSaveTimerReward = PreferencesAccessor.get(activity.context).preferences.edit();
        editorSaveTimerReward.putBoolean("pref_save_timer_reward", true);
        // commit() stores the flag synchronously before the method returns.
        editorSaveTimerReward.commit();
    }
}
