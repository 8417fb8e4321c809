/*
 * Exercises the settings screen: weighting and toggle preferences, the reward-gated save timer and
 * its WorkManager job, the theme colour picker, and the fallback chain of banner views. open
 * builds the activity and drains the main looper so work posted during creation has finished
 * before any assertion. Results are read back through PreferencesAccessor or by opening a second
 * instance of the screen. The ad test works on BannerAds' static views directly, without any
 * activity.
 */
package com.zalvelix.sound.reader.ui.activity;

import static com.zalvelix.sound.reader.TestSupport.assertBelowToolbar;
import static com.zalvelix.sound.reader.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.TestSupport;
import com.zalvelix.sound.reader.data.TimerWorker;
import com.zalvelix.sound.reader.ui.dialog.AutoSaveTimerDialog;
import com.zalvelix.sound.reader.ui.dialog.RewardSaveTimerDialog;

import app.ads.BannerAds;
import app.settings.PreferencesAccessor;
import app.settings.SavedDetailAdmobCallback;
import app.settings.SavedFileAdmobCallback;
import app.settings.SavedDetailAdmobListener;
import app.ui.dialog.ColorPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
    }

    private SettingActivity open() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Drains work posted during creation so the views show stored values first.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void weightingAndTogglesAreStoredAndShownAgain() {
        SettingActivity settings = open();
        assertBelowToolbar(settings, settings.mScrollView);
        assertTrue(settings.mRadioBtndBA.isChecked());
        assertEquals("1.0.0", settings.mSettingVersionTxt.getText().toString());
        // Clicking a layout or toggle writes straight to preferences, with no separate save step.
        click(settings.findViewById(R.id.btndBCLayout));
        click(settings.mBtnRotationToggle);
        click(settings.mBtnNoticeToggle);
        assertEquals(2, PreferencesAccessor.get(app).getWeightMode());
        assertTrue(PreferencesAccessor.get(app).isRotationEnabled());
        assertFalse(PreferencesAccessor.get(app).isNotificationEnabled());

        // A second instance must read the stored choices back into its radio buttons and toggles.
        SettingActivity again = open();
        assertTrue(again.mRadioBtndBC.isChecked());
        assertFalse(again.mRadioBtndBA.isChecked());
        assertTrue(again.mBtnRotationToggle.isChecked());
        assertFalse(again.mBtnNoticeToggle.isChecked());
        click(again.findViewById(R.id.btndBALayout));
        assertEquals(1, PreferencesAccessor.get(app).getWeightMode());
    }

    @Test
    public void theSaveTimerIsUnlockedOnlyByAGrantedReward() {
        SettingActivity settings = open();
        // While locked, the description shows the unlock text.
        assertEquals(app.getString(R.string.activity_setting_save_timer_unlock), settings.mTvSaveTimerDsc.getText().toString());
        click(settings.findViewById(R.id.saveTimerLayout));
        RewardSaveTimerDialog reward = (RewardSaveTimerDialog) ShadowDialog.getLatestDialog();
        // With no reward earned, confirm shows the reward error toast, hides the dark overlay and
        // leaves the timer locked.
        click(reward.mTwoButton_ConfirmBtn);

        assertEquals(app.getString(R.string.dialog_reward_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, reward.mBlackBg.getVisibility());
        assertFalse(PreferencesAccessor.get(app).isSaveTimerUnlocked());

        // Only a granted reward unlocks it: the reward dialog closes and an AutoSaveTimerDialog
        // becomes the latest dialog.
        settings.rewardAd.grantForTest();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reward.isShowing());
        assertTrue(PreferencesAccessor.get(app).isSaveTimerUnlocked());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AutoSaveTimerDialog);
    }

    @Test
    public void theTimerDialogStoresTheSecondsAndTurningItOffCancelsTheWork() throws Exception {
        // Stored as unlocked beforehand, so the row opens the timer dialog directly and the
        // description shows the stopped text.
        PreferencesAccessor.get(app).preferences.edit().putBoolean("pref_save_timer_reward", true).commit();
        SettingActivity settings = open();
        assertEquals(app.getString(R.string.activity_setting_save_timer_stop), settings.mTvSaveTimerDsc.getText().toString());

        click(settings.findViewById(R.id.saveTimerLayout));
        AutoSaveTimerDialog timer = (AutoSaveTimerDialog) ShadowDialog.getLatestDialog();
        // The pickers stay disabled until the toggle turns the timer on.
        assertFalse(timer.mHourPicker.isEnabled());
        click(timer.mBtnSaveTimerToggle);
        assertTrue(timer.mHourPicker.isEnabled());
        timer.mHourPicker.setValue(1);
        timer.mMinPicker.setValue(2);
        timer.mSecPicker.setValue(5);
        click(timer.mTwoButton_ConfirmBtn);
        // 1 h 2 min 5 s is stored as seconds: 3600 + 120 + 5 = 3725.
        assertEquals(3725, PreferencesAccessor.get(app).getSaveTimerSeconds());
        assertTrue(PreferencesAccessor.get(app).isSaveTimerOn());
        assertEquals(String.format(app.getString(R.string.activity_setting_save_timer_start), 1, 2, 5),
                settings.mTvSaveTimerDsc.getText().toString());

        // Enqueues a one-hour job under the same unique name so turning the timer off has a job to
        // cancel; getResult().get() waits until it is enqueued.
        WorkManager.getInstance(app).enqueueUniqueWork("timer_worker", androidx.work.ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(TimerWorker.class).setInitialDelay(1, TimeUnit.HOURS).build()).getResult().get();
        click(settings.findViewById(R.id.saveTimerLayout));
        timer = (AutoSaveTimerDialog) ShadowDialog.getLatestDialog();
        // The dialog reopens with the stored 3725 s split back into 1 hour.
        assertEquals(1, timer.mHourPicker.getValue());
        click(timer.mBtnSaveTimerToggle);
        click(timer.mTwoButton_ConfirmBtn);
        assertFalse(PreferencesAccessor.get(app).isSaveTimerOn());
        assertEquals(app.getString(R.string.activity_setting_save_timer_stop), settings.mTvSaveTimerDsc.getText().toString());
        // WorkManager applies the cancellation asynchronously, so the state is polled.
        TestSupport.until(() -> WorkManager.getInstance(app).getWorkInfosForUniqueWork("timer_worker").get()
                .get(0).getState() == WorkInfo.State.CANCELLED);
    }

    @Test
    public void aPickedThemeColourIsSavedBeforeTheRestart() {
        SettingActivity settings = open();
        click(settings.findViewById(R.id.themeLayout));
        ColorPickerDialog picker = settings.colorDialog;
        int teal = app.getColor(R.color.theme_teal);
        // Each swatch is tagged with its colour int, and only the one equal to theme_teal is
        // clicked.
        for (int i = 0; i < picker.grid.getChildCount(); i++) {
            if ((int) picker.grid.getChildAt(i).getTag() == teal) click(picker.grid.getChildAt(i));
        }
        // The picker's positive button leads to a MaterialDialog that asks to confirm the restart.
        click(((androidx.appcompat.app.AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.activity_setting_theme_confirm),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The restart waits 500 ms; the test stops before it.
        settings.messageHandler.removeMessages(2);

        // Overwriting b_4 before calling e(app) makes the last assertion depend on e(app) instead
        // of the earlier assignment.
        assertEquals(m.c.a.a_2.d_2.TEAL, m.c.a.a_2.b_4);
        m.c.a.a_2.b_4 = m.c.a.a_2.d_2.RED;
        m.c.a.a_2.e(app);
        assertEquals("the stored theme is read back", m.c.a.a_2.d_2.TEAL, m.c.a.a_2.b_4);
    }

    @Test
    public void aFailedAdMobBannerFallsBackToAdFitInKoreanAndToTheLastAdMobTryElsewhere() {
        // A failed load on the saved-list banner takes the failed view out and puts a new AdView
        // with a SavedFileAdmobCallback listener into the container.
        LinearLayout savedList = new LinearLayout(app);
        BannerAds.loadSavedFileAdmob(app, savedList, null);
        AdView first = BannerAds.savedFileAdView;
        first.listener.onAdFailedToLoad(3);
        assertNull(first.getParent());
        assertTrue(savedList.getChildAt(0) instanceof AdView);
        assertTrue(BannerAds.savedFileAdView.listener instanceof SavedFileAdmobCallback);

        // Under the ko locale, a failed detail banner is replaced by the BannerAdView held in
        // BannerAds.detailAdFitView.
        RuntimeEnvironment.setQualifiers("ko");
        LinearLayout detail = new LinearLayout(app);
        AdView failed = new AdView(app);
        BannerAds.detailAdView = failed;
        detail.addView(failed);
        new SavedDetailAdmobListener(app, detail, null).onAdFailedToLoad(3);
        assertNull("the failed banner is taken out", failed.getParent());
        BannerAdView adFit = BannerAds.detailAdFitView;
        assertEquals(adFit, detail.getChildAt(0));

        // When that one fails too, it is destroyed and removed, and a new AdView with a
        // SavedDetailAdmobCallback listener takes the first slot again.
        adFit.listener.onAdFailed(1);
        assertTrue(adFit.destroyed);
        assertNull(adFit.getParent());
        assertTrue(BannerAds.detailAdView.listener instanceof SavedDetailAdmobCallback);
        assertEquals(BannerAds.detailAdView, detail.getChildAt(0));
    }
}
