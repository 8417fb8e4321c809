/*
 * Load callback for the save-timer rewarded ad in SettingActivity. When the ad loads, it closes
 * the save-timer dialog and shows the ad. When loading fails, it hides the dialog's dark
 * background and shows an error toast.
 */
package app.ui.callback;

import android.widget.Toast;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.ui.activity.SettingActivity;
import es.dmoral.toasty.Toasty;

public class SettingRewardCallback extends RewardedAdLoadCallback {
  public final SettingActivity activity;

  public SettingRewardCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRewardedAdFailedToLoad(int i) {
    activity.saveTimerDialog.setBlackBgVisible(false);
    Toasty.error(activity.context, activity.getString(R.string.dialog_reward_error), Toast.LENGTH_LONG, true).show();
  }

  @Override
  public void onRewardedAdLoaded() {
    if (activity.saveTimerDialog != null) {
      activity.saveTimerDialog.setBlackBgVisible(false);
      activity.saveTimerDialog.dismiss();
    }
    // AutoSaveTimerCallback then handles the reward, the close and any failure to show.
    activity.rewardAd.show(activity, new AutoSaveTimerCallback(activity));
  }
}
