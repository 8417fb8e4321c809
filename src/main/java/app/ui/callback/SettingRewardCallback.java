package app.ui.callback;

import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.ui.activity.SettingActivity;

/**
 * Load callback for the save-timer reward ad; on success it shows the ad with
 * AutoSaveTimerCallback.
 */
public class SettingRewardCallback extends e.f.b.c.a.c0.d_2 {
  public final SettingActivity activity;

  public SettingRewardCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int i) {
    activity.saveTimerDialog.setBlackBgVisible(false);
    h.a.a.e_2.a(activity.context, activity.getString(R.string.dialog_reward_error), 1, true).show();
  }

  @Override
  public void b() {
    // Dialog may be null here, so it is checked before dismissing.
    if (activity.saveTimerDialog != null) {
      activity.saveTimerDialog.setBlackBgVisible(false);
      activity.saveTimerDialog.dismiss();
    }
    activity.rewardAd.c(activity, new AutoSaveTimerCallback(activity));
  }
}
