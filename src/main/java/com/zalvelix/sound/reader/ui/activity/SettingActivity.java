/*
 * Shows and edits the app's settings screen. onCreate binds views, reserves space for a banner and
 * loads one, preloads a rewarded ad while the save timer is still locked, and fills each control
 * from PreferencesAccessor. onViewClicked writes toggles and the weight mode straight to
 * SharedPreferences, opens either a reward dialog or the auto-save timer dialog, or opens a theme
 * color picker. messageHandler links the flows: message 1, queued after a banner loads, expands
 * the bottom sheet; message 2, queued after a theme change is confirmed, relaunches the app and
 * ends the process. The pause, resume and finishing paths forward to BannerAds with the value 4.
 */
package com.zalvelix.sound.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import app.ads.BannerAds;
import app.settings.AdLoadedListener;
import app.settings.Analytics;
import app.settings.Utils;
import app.settings.PreferencesAccessor;
import app.ui.callback.AutoSaveTimerCallback;
import app.ui.callback.BackClickListener;
import app.ui.callback.EmptyRewardCallback;
import app.ui.callback.SettingRewardCallback;
import app.ui.dialog.ColorPickerDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.ads.AdRequest;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.ui.dialog.AutoSaveTimerDialog;
import com.zalvelix.sound.reader.ui.dialog.RewardSaveTimerDialog;


import java.util.Random;

public class SettingActivity extends AppCompatActivity {

    /**
     * Set when the theme picker opens and cleared only when the picker reports no selection; while
     * it is non-null, a theme click does nothing.
     */
    public ColorPickerDialog colorDialog;
    /**
     * Holds the reward dialog so its confirm path can turn on the black background while a fresh
     * rewarded ad loads.
     */
    public RewardSaveTimerDialog saveTimerDialog;
    /**
     * Hours, minutes and seconds split from saveTimerTotalSeconds for display; for example 3725 s
     * gives 3725/3600 = 1 h, (3725%3600)/60 = 2 min and 3725%60 = 5 s.
     */
    public int saveTimerHours;
    public int saveTimerMinutes;
    public int saveTimerSeconds;
    public int saveTimerTotalSeconds;
    /**
     * Set to this activity in onCreate and used by the handlers and listeners below as their
     * Context.
     */
    public Context context;

    @BindView(R.id.adView)
    public LinearLayout mAdView;
    @BindView(R.id.bottomSheet)
    public LinearLayout mBottomSheet;
    @BindView(R.id.btnDecibelInfoToggle)
    public ToggleButton mBtnDecibelInfoToggle;
    @BindView(R.id.btnNoticeToggle)
    public ToggleButton mBtnNoticeToggle;
    @BindView(R.id.btnRotationToggle)
    public ToggleButton mBtnRotationToggle;
    @BindView(R.id.radioBtndBA)
    public RadioButton mRadioBtndBA;
    @BindView(R.id.radioBtndBC)
    public RadioButton mRadioBtndBC;
    @BindView(R.id.scrollView)
    public ScrollView mScrollView;
    @BindView(R.id.setting_version_txt)
    public TextView mSettingVersionTxt;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tvSaveTimerDsc)
    public TextView mTvSaveTimerDsc;

    /**
     * Created from mBottomSheet in onCreate; the state values 3 and 4 used in this class are the
     * expanded and collapsed states.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Assigned in onCreate only while the save timer is locked; the reward dialog's confirm path
     * replaces it with a new ad whenever the current one has not finished loading.
     */
    public RewardedAd rewardAd;

    // Message 1 expands the bottom sheet, message 2 restarts the app.
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // message.what selects the action; any value other than 1 or 2 is ignored.
            int i = message.what;
            if (i != 1) {
                if (i == 2) {
                    Context context = SettingActivity.this.context;
                    // Restarts at the launcher activity in a cleared task, then ends the process
                    // with status 0 so nothing of the current run survives.
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    context.startActivity(Intent.makeRestartActivityTask(launchIntentForPackage.getComponent()));
                    Runtime.getRuntime().exit(0);
                }
            } else {
                // 3 is the expanded state.
                SettingActivity.this.bottomSheetBehavior.setState(3);
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        this.context = this;

        // The scroll view's bottom margin equals the banner height converted from dp to pixels, so
        // the banner does not cover the last settings rows.
        int i = BannerAds.bannerSize().getHeight();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.mScrollView.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, 0, Utils.dpToPx(i));
        this.mScrollView.setLayoutParams(marginLayoutParams);

        // When a banner arrives, a sheet that is expanded is collapsed first, and message 1
        // expands it again one second later.
        AdLoadedListener adLoadListener = new AdLoadedListener() {
            @Override
            public void onAdLoaded() {
                BottomSheetBehavior bottomSheetBehavior2 = SettingActivity.this.bottomSheetBehavior;
                if (bottomSheetBehavior2.getState() == 3) {
                    bottomSheetBehavior2.setState(4);
                }
                SettingActivity.this.messageHandler.sendEmptyMessageDelayed(1, 1000L);
            }
        };


        Context context2 = SettingActivity.this.context;
        LinearLayout linearLayout = SettingActivity.this.mAdView;
        // A value from 1 to 3 picks the network: 1 and 2 call loadSettingAdmob, and 3 calls
        // loadSettingAdFit only when the device language is "ko", else loadSettingAdmob again.
        // Other languages therefore always use loadSettingAdmob, while "ko" uses it two times in
        // three.
        int nextInt = new Random().nextInt(3) + 1;

        if (nextInt == 1 || nextInt == 2) {
            BannerAds.loadSettingAdmob(context2, linearLayout, adLoadListener);
        } else if (nextInt == 3) {
            if (TextUtils.equals(SettingActivity.this.context.getResources().getConfiguration().locale.getLanguage(), "ko")) {
                BannerAds.loadSettingAdFit(context2, linearLayout, adLoadListener);
            } else {
                BannerAds.loadSettingAdmob(context2, linearLayout, adLoadListener);
            }
        }

        // Preloading here lets the reward dialog show an ad at once; once the timer is unlocked,
        // no ad is created and rewardAd stays null.
        if (!PreferencesAccessor.get(this.context).isSaveTimerUnlocked()) {
            RewardedAd rewardedAd = new RewardedAd(this, getString(R.string.banner_ad_unit_id_timer_reward));
            rewardedAd.loadAd(new AdRequest.Builder().build(), new EmptyRewardCallback(this));
            this.rewardAd = rewardedAd;
        }

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false); // 기본 제목 제거
        this.mToolbar.setNavigationOnClickListener(new BackClickListener(this));

        // -1 is the ARGB int for opaque white; SRC_IN repaints the navigation icon in that color.
        mToolbar.getNavigationIcon().setColorFilter(-1, PorterDuff.Mode.SRC_IN);

        this.bottomSheetBehavior = BottomSheetBehavior.from(this.mBottomSheet);

        // Stored weight mode 1 checks the dBA button and 2 the dBC button; any other value leaves
        // both buttons as the layout set them.
        switch (PreferencesAccessor.get(this.context).getWeightMode()) {
            case 1:
                this.mRadioBtndBA.setChecked(true);
                this.mRadioBtndBC.setChecked(false);
                break;
            case 2:
                this.mRadioBtndBA.setChecked(false);
                this.mRadioBtndBC.setChecked(true);
                break;
        }
        // The description shows one of three states: locked, running with its period, or stopped.
        if (!PreferencesAccessor.get(this.context).isSaveTimerUnlocked()) {
            this.mTvSaveTimerDsc.setText(R.string.activity_setting_save_timer_unlock);
        } else if (PreferencesAccessor.get(this.context).isSaveTimerOn()) {
            this.saveTimerTotalSeconds = PreferencesAccessor.get(this.context).getSaveTimerSeconds();

            this.saveTimerHours = this.saveTimerTotalSeconds / 3600;
            this.saveTimerMinutes = (this.saveTimerTotalSeconds % 3600) / 60;
            this.saveTimerSeconds = this.saveTimerTotalSeconds % 60;

            // The format string receives hours, minutes and seconds in that order, from the split
            // above.
            this.mTvSaveTimerDsc.setText(String.format(this.getString(R.string.activity_setting_save_timer_start), this.saveTimerHours, this.saveTimerMinutes, this.saveTimerSeconds));
        } else {
            this.mTvSaveTimerDsc.setText(R.string.activity_setting_save_timer_stop);
        }

        boolean checked = PreferencesAccessor.get(this.context).isRotationEnabled();
        this.mBtnRotationToggle.setChecked(checked);

        checked = PreferencesAccessor.get(this.context).isDecibelInfoEnabled();
        this.mBtnDecibelInfoToggle.setChecked(checked);

        checked = PreferencesAccessor.get(this.context).isNotificationEnabled();
        this.mBtnNoticeToggle.setChecked(checked);

        this.mSettingVersionTxt.setText(Utils.getVersionName(this.context));

        // The same "Setting View" name goes both in the bundle for Analytics.logEvent and in the
        // ContentViewEvent passed to the object it returns.
        Bundle bundle2 = new Bundle();
        bundle2.putString("ContentName", "Setting View");
        Analytics.logEvent(this.context, "ContentView", bundle2).logContentView(new ContentViewEvent().putContentName("Setting View"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A banner's delayed expand must not reach the sheet of a destroyed screen; a pending
        // restart (2) still runs.
        messageHandler.removeMessages(1);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The value 4 is passed to every BannerAds lifecycle call in this activity; the banner is
        // destroyed only when the activity is finishing, so a screen that is merely paused keeps
        // it.
        BannerAds.pause(4);

        if (isFinishing()) {
            BannerAds.destroy(4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        BannerAds.resume(4);
    }

    @OnClick({R.id.btnRotationToggle, R.id.btnDecibelInfoToggle, R.id.btnNoticeToggle, R.id.btndBALayout, R.id.btndBCLayout, R.id.saveTimerLayout, R.id.themeLayout})
    public void onViewClicked(View view) {
        // Toggle cases store the checked state the toggle already shows after the click; commit
        // writes synchronously, so the value is saved before the handler returns.
        switch (view.getId()) {
            case R.id.btnDecibelInfoToggle: {
                SharedPreferences.Editor editor = PreferencesAccessor.get(context).preferences.edit();
                editor.putBoolean("pref_decibel_info", mBtnDecibelInfoToggle.isChecked());
                editor.commit();
                return;
            }
            case R.id.btnNoticeToggle: {
                SharedPreferences.Editor editor = PreferencesAccessor.get(context).preferences.edit();
                editor.putBoolean("pref_notice_info", mBtnNoticeToggle.isChecked());
                editor.commit();
                return;
            }
            case R.id.btnRotationToggle: {
                SharedPreferences.Editor editor = PreferencesAccessor.get(context).preferences.edit();
                editor.putBoolean("pref_rotation_btn", mBtnRotationToggle.isChecked());
                editor.commit();
                return;
            }
            // pref_weight_mode uses the same 1 and 2 that onCreate maps back onto the radio
            // buttons, so the two places must stay in step.
            case R.id.btndBALayout: {
                this.mRadioBtndBA.setChecked(true);
                this.mRadioBtndBC.setChecked(false);
                SharedPreferences.Editor editor = PreferencesAccessor.get(this.context).preferences.edit();
                editor.putInt("pref_weight_mode", 1);
                editor.commit();
                return;
            }
            case R.id.btndBCLayout: {
                this.mRadioBtndBA.setChecked(false);
                this.mRadioBtndBC.setChecked(true);
                SharedPreferences.Editor editor = PreferencesAccessor.get(this.context).preferences.edit();
                editor.putInt("pref_weight_mode", 2);
                editor.commit();
                return;
            }
            case R.id.saveTimerLayout:
                // A locked timer opens a non-cancelable reward dialog; an unlocked one goes
                // straight to the timer setup dialog below.
                if (!PreferencesAccessor.get(this.context).isSaveTimerUnlocked()) {
                    RewardSaveTimerDialog rewardSaveTimerDialog = new RewardSaveTimerDialog(this, 11);
                    rewardSaveTimerDialog.closeListener = new RewardSaveTimerDialog.ButtonClickListener() {
                        @Override
                        public void onClick(RewardSaveTimerDialog rewardSaveTimerDialog, View view) {
                            rewardSaveTimerDialog.dismiss();
                        }
                    };
                    rewardSaveTimerDialog.confirmListener = new RewardSaveTimerDialog.ButtonClickListener() {
                        @Override
                        public void onClick(RewardSaveTimerDialog rewardSaveTimerDialog, View view) {
                            // A ready ad is shown with AutoSaveTimerCallback and the dialog
                            // closes; otherwise the dialog stays open and a new ad is requested
                            // with SettingRewardCallback as its load callback.
                            if (SettingActivity.this.rewardAd.isLoaded()) {
                                rewardSaveTimerDialog.dismiss();
                                SettingActivity settingActivity = SettingActivity.this;
                                settingActivity.rewardAd.show(settingActivity, new AutoSaveTimerCallback(settingActivity));
                                return;
                            }
                            // saveTimerDialog is the dialog assigned just before show(), so it is
                            // the one whose background is turned on here.
                            SettingActivity.this.saveTimerDialog.setBlackBgVisible(true);
                            SettingActivity settingActivity2 = SettingActivity.this;
                            RewardedAd rewardedAd = new RewardedAd(settingActivity2, settingActivity2.getString(R.string.banner_ad_unit_id_timer_reward));
                            rewardedAd.loadAd(new AdRequest.Builder().build(), new SettingRewardCallback(settingActivity2));
                            settingActivity2.rewardAd = rewardedAd;
                        }
                    };
                    rewardSaveTimerDialog.setCancelable(false);
                    this.saveTimerDialog = rewardSaveTimerDialog;
                    rewardSaveTimerDialog.show();
                    return;
                }

                AutoSaveTimerDialog autoSaveTimerDialog = new AutoSaveTimerDialog(this.context, 11);
                autoSaveTimerDialog.onCloseListener = new AutoSaveTimerDialog.OnAutoSaveTimerClickListener() {
                    @Override
                    public void onClick(AutoSaveTimerDialog autoSaveTimerDialog, View view) {
                        autoSaveTimerDialog.dismiss();
                    }
                };
                autoSaveTimerDialog.onConfirmListener = new AutoSaveTimerDialog.OnAutoSaveTimerClickListener() {
                    @Override
                    public void onClick(AutoSaveTimerDialog autoSaveTimerDialog, View view) {
                        // After the dialog closes, the saved on/off state decides the outcome: on
                        // refreshes the description from the stored seconds, off cancels the
                        // unique work named timer_worker and shows the stopped text.
                        if (PreferencesAccessor.get(SettingActivity.this.context).isSaveTimerOn()) {
                            SettingActivity settingActivity = SettingActivity.this;
                            settingActivity.saveTimerTotalSeconds = PreferencesAccessor.get(settingActivity.context).getSaveTimerSeconds();

                            SettingActivity settingActivity2 = SettingActivity.this;
                            settingActivity2.saveTimerHours = settingActivity2.saveTimerTotalSeconds / 3600;
                            SettingActivity settingActivity3 = SettingActivity.this;
                            settingActivity3.saveTimerMinutes = (settingActivity3.saveTimerTotalSeconds % 3600) / 60;
                            SettingActivity settingActivity4 = SettingActivity.this;
                            settingActivity4.saveTimerSeconds = settingActivity4.saveTimerTotalSeconds % 60;

                            SettingActivity.this.mTvSaveTimerDsc.setText(String.format(SettingActivity.this.getString(R.string.activity_setting_save_timer_start), SettingActivity.this.saveTimerHours, SettingActivity.this.saveTimerMinutes, SettingActivity.this.saveTimerSeconds));
                        } else {
                            WorkManager.getInstance().cancelUniqueWork("timer_worker");
                            SettingActivity.this.mTvSaveTimerDsc.setText(R.string.activity_setting_save_timer_stop);
                        }
                        autoSaveTimerDialog.dismiss();
                    }
                };
                autoSaveTimerDialog.show();
                return;
            case R.id.themeLayout:
                // Only one picker at a time; a click while colorDialog is set falls through to
                // return.
                if (colorDialog == null) {
                    // The third field of the stored theme value is the index of the current theme color.
                    String[] split = m.c.a.a_2.f.split(":");
                    // The parsed index selects the enum constant through values(), so the stored
                    // field must lie within the number of constants.
                    m.c.a.a_2.d_2 currentTheme = m.c.a.a_2.d_2.values()[Integer.parseInt(split[2])];
                    Context context3 = this.context;
                    Bundle bundle = new Bundle();
                    bundle.putIntArray("colors", context3.getResources().getIntArray(R.array.theme_colors));
                    // The current constant's resolved color is passed as both the selected and the
                    // original color.
                    int selectedColor = ContextCompat.getColor(context3, currentTheme.a);
                    bundle.putInt("selected_color", selectedColor);
                    bundle.putInt("origina_selected_color", selectedColor);
                    // Passed as false so that picking a color does not close the picker on its
                    // own; the listener below decides what happens next.
                    bundle.putBoolean("should_dismiss_on_color_selected", false);
                    ColorPickerDialog pickerDialog = new ColorPickerDialog();
                    pickerDialog.setArguments(bundle);
                    pickerDialog.colorSelectedListener = new ColorPickerDialog.OnColorSelectedListener() {
                        // When a color is picked, it is compared with every theme constant's
                        // resolved color, and each match opens a confirmation dialog. When no
                        // color is picked, the picker closes and colorDialog is cleared, so the
                        // next click opens a new one.
                        public void onColorSelected(boolean colorSelected, int color) {
                            if (colorSelected) {
                                m.c.a.a_2.d_2[] values = m.c.a.a_2.d_2.values();
                                int length = values.length;
                                int i2 = 0;
                                while (i2 < length) {
                                    final m.c.a.a_2.d_2 themeColor = values[i2];
                                    if (ContextCompat.getColor(SettingActivity.this.context, themeColor.a) == color) {
                                        MaterialDialog.Builder builder = new MaterialDialog.Builder(SettingActivity.this.context);
                                        Typeface contentTypeface = ResourcesCompat.getFont(SettingActivity.this.context, R.font.nanum_square_round_otfr);
                                        Typeface mediumTypeface = ResourcesCompat.getFont(SettingActivity.this.context, R.font.nanum_square_round_otfr);
                                        builder.typeface(contentTypeface, mediumTypeface);
                                        builder.content(R.string.activity_setting_theme_confirm);
                                        MaterialDialog.Builder buttonBuilder = builder.negativeText(R.string.cancel);
                                        buttonBuilder.positiveText(R.string.confirm);
                                        buttonBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction action) {
                                                // On confirm, the change is logged to both analytics
                                                // channels. The static fields below are then
                                                // assigned before themeEditor.a() is called, and
                                                // message 2 is queued so the app restarts 500 ms
                                                // later.
                                                dialog.dismiss();
                                                Bundle eventBundle = new Bundle();
                                                eventBundle.putString("Color", themeColor.toString());
                                                Analytics.logEvent(SettingActivity.this.context, "ThemeChange", eventBundle)
                                                        .logCustom(new CustomEvent("Theme Change")
                                                        .putCustomAttribute("Color", themeColor.toString()));
                                                m.c.a.a_2.b_2 themeEditor = m.c.a.a_2.a(SettingActivity.this.context);
                                                m.c.a.a_2.b_4 = themeColor;
                                                m.c.a.a_2.c = m.c.a.a_2.d_2.BLUE;
                                                m.c.a.a_2.d = false;
                                                m.c.a.a_2.e = false;
                                                themeEditor.a();
                                                SettingActivity.this.messageHandler.sendEmptyMessageDelayed(2, 500L);
                                            }
                                        });
                                        buttonBuilder.show();
                                    }
                                    i2++;
                                }
                                return;
                            }
                            SettingActivity.this.colorDialog.dismiss();
                            SettingActivity.this.colorDialog = null;
                        }
                    };
                    colorDialog = pickerDialog;
                    pickerDialog.show(getSupportFragmentManager(), ColorPickerDialog.TAG);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
