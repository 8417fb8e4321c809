package app.ui.callback;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.ui.activity.SettingActivity;

/**
 * Load callback for the save-timer reward ad; on success it shows the ad with
 * AutoSaveTimerCallback.
 */
public class SettingRewardCallback extends RewardedAdLoadCallback {
  public final SettingActivity activity;

  public SettingRewardCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRewardedAdFailedToLoad(int i) {
    activity.saveTimerDialog.setBlackBgVisible(false);
    h.a.a.e_2.a(activity.context, activity.getString(R.string.dialog_reward_error), 1, true).show();
  }

  @Override
  public void onRewardedAdLoaded() {
    // Dialog may be null here, so it is checked before dismissing.
    if (activity.saveTimerDialog != null) {
      activity.saveTimerDialog.setBlackBgVisible(false);
      activity.saveTimerDialog.dismiss();
    }
    activity.rewardAd.show(activity, new AutoSaveTimerCallback(activity));
  }
}
