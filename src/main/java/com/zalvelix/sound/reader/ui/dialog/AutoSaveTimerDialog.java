/*
 * Shows a dialog for turning an automatic save timer on or off and picking its length with hour,
 * minute and second pickers. onCreate binds the views, reads the on/off state and stored length in
 * seconds through PreferencesAccessor, splits the length across the three pickers, and enables or
 * greys them to match the toggle. Each toggle click re-applies that enable-and-colour rule, and
 * confirm writes pref_save_timer_mode, plus pref_save_timer_sec when the timer is on, before
 * calling the confirm listener. Switching the timer on is refused while the shared AudioRecorder
 * reports a recording.
 */
package com.zalvelix.sound.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.SoundReaderApp;
import com.shawnlin.numberpicker.NumberPicker;

import app.settings.PreferencesAccessor;
import app.core.sound.meter.audio.AudioRecorder;


import es.dmoral.toasty.Toasty;

public class AutoSaveTimerDialog extends Dialog {

    @BindView(R.id.alert_two_button_layout)
    public LinearLayout mTwoButton_Layout;
    @BindView(R.id.alert_two_button_close_btn)
    public Button mTwoButton_CloseBtn;
    @BindView(R.id.alert_two_button_confirm_btn)
    public Button mTwoButton_ConfirmBtn;

    @BindView(R.id.btnSaveTimerToggle)
    public ToggleButton mBtnSaveTimerToggle;
    @BindView(R.id.hour_picker)
    public NumberPicker mHourPicker;
    @BindView(R.id.min_picker)
    public NumberPicker mMinPicker;
    @BindView(R.id.sec_picker)
    public NumberPicker mSecPicker;

    public Context context;
    /**
     * Empty by default, so the layout labels stay unless set before the dialog is created; only
     * type 10 or 11 applies them.
     */
    public String confirmText = "";
    public String closeText = "";
    public int type;
    /**
     * Stored timer length read in onCreate; confirm computes its own local total and does not
     * update this field.
     */
    public int totalSeconds;
    public int hours, minutes, seconds;
    public AudioRecorder recorderState;

    public interface OnAutoSaveTimerClickListener {
        void onClick(AutoSaveTimerDialog autoSaveTimerDialog, View view);
    }

    public OnAutoSaveTimerClickListener onConfirmListener;
    public OnAutoSaveTimerClickListener onCloseListener;

    public AutoSaveTimerDialog(Context context, int type) {
        super(context, R.style.alert_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_autosave_timer);
        ButterKnife.bind(this);

        if (mTwoButton_CloseBtn != null && !TextUtils.isEmpty(closeText)) {
            switch (type) {
                case 10:
                case 11:
                    mTwoButton_CloseBtn.setText(closeText);
                    break;
            }
        }
        if (mTwoButton_ConfirmBtn != null && !TextUtils.isEmpty(confirmText)) {
            switch (type) {
                case 10:
                case 11:
                    mTwoButton_ConfirmBtn.setText(confirmText);
                    break;
            }
        }

        recorderState = SoundReaderApp.getAppHelper();

        boolean isTimerMode = PreferencesAccessor.get(context).isSaveTimerOn();
        totalSeconds = PreferencesAccessor.get(context).getSaveTimerSeconds();

        // Splits the stored seconds: 3725 gives 3725 / 3600 = 1 hour, (3725 % 3600) / 60 = 125 /
        // 60 = 2 minutes, and 3725 % 60 = 5 seconds.
        hours = totalSeconds / 3600;
        minutes = (totalSeconds % 3600) / 60;
        seconds = totalSeconds % 60;

        mHourPicker.setSelectedTypeface(ResourcesCompat.getFont(context, R.font.nanum_square_round));
        mHourPicker.setTypeface(ResourcesCompat.getFont(context, R.font.nanum_square_round));
        // Values are set whether or not the timer is on, so a disabled picker still shows the
        // stored length.
        mHourPicker.setValue(hours);

        mMinPicker.setSelectedTypeface(ResourcesCompat.getFont(context, R.font.nanum_square_round));
        mMinPicker.setTypeface(ResourcesCompat.getFont(context, R.font.nanum_square_round));
        mMinPicker.setValue(minutes);

        mSecPicker.setSelectedTypeface(ResourcesCompat.getFont(context, R.font.nanum_square_round));
        mSecPicker.setTypeface(ResourcesCompat.getFont(context, R.font.nanum_square_round));
        mSecPicker.setValue(seconds);

        // Enabled pickers show their selected value in white and disabled ones in grey_300; the
        // toggle case in onBtnClick repeats this rule, so the two must be changed together.
        if (isTimerMode) {
            mBtnSaveTimerToggle.setChecked(true);

            mHourPicker.setEnabled(true);
            mHourPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.white));
            mMinPicker.setEnabled(true);
            mMinPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.white));
            mSecPicker.setEnabled(true);
            mSecPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            mBtnSaveTimerToggle.setChecked(false);

            mHourPicker.setEnabled(false);
            mHourPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.grey_300));
            mMinPicker.setEnabled(false);
            mMinPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.grey_300));
            mSecPicker.setEnabled(false);
            mSecPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.grey_300));
        }
    }

    @Override
    public void show() {
        // The cast requires context to be an Activity; while it is finishing, the dialog is not
        // shown.
        if(context != null && !((Activity)context).isFinishing()) {
            super.show();
        }
    }


    @OnClick({R.id.alert_two_button_close_btn, R.id.alert_two_button_confirm_btn, R.id.btnSaveTimerToggle})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.alert_two_button_close_btn:
                if (onCloseListener != null) {
                    onCloseListener.onClick(this, view);
                } else {
                    dismiss();
                }
                break;
            case R.id.alert_two_button_confirm_btn:
                if (onConfirmListener != null) {
                    // The toggle's current state decides what is saved, not the state read in
                    // onCreate.
                    boolean isTimerMode = mBtnSaveTimerToggle.isChecked();
                    if (isTimerMode) {
                        // Only switching the timer on is blocked during a recording; the error
                        // toast shows, nothing is saved and the dialog stays open.
                        if (recorderState.recording) {
                            Toasty.error(context, context.getString(R.string.activity_setting_save_timer_aleady_record), Toast.LENGTH_SHORT, true).show();
                            break;
                        }
                        // Mode and length are written through two separate editors, each committed
                        // synchronously before the listener runs.
                        SharedPreferences.Editor editor = PreferencesAccessor.get(context).preferences.edit();
                        editor.putBoolean("pref_save_timer_mode", isTimerMode);
                        editor.commit();

                        // Reverses the split in onCreate: 1 hour, 2 minutes and 5 seconds give
                        // 3600 + 120 + 5 = 3725.
                        int totalSeconds = (mHourPicker.getValue() * 60 * 60) + (mMinPicker.getValue() * 60) + mSecPicker.getValue();
                        SharedPreferences.Editor secondsEditor = PreferencesAccessor.get(context).preferences.edit();
                        secondsEditor.putInt("pref_save_timer_sec", totalSeconds);
                        secondsEditor.commit();
                        onConfirmListener.onClick(this, view);
                    } else {
                        SharedPreferences.Editor editor = PreferencesAccessor.get(context).preferences.edit();
                        editor.putBoolean("pref_save_timer_mode", isTimerMode);
                        editor.commit();

                        onConfirmListener.onClick(this, view);
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.btnSaveTimerToggle:
                // The toggle flips its checked state before its click listener runs, so isChecked
                // already gives the new state here.
                if(mBtnSaveTimerToggle.isChecked()) {
                    mHourPicker.setEnabled(true);
                    mHourPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.white));
                    mMinPicker.setEnabled(true);
                    mMinPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.white));
                    mSecPicker.setEnabled(true);
                    mSecPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    mHourPicker.setEnabled(false);
                    mHourPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.grey_300));
                    mMinPicker.setEnabled(false);
                    mMinPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.grey_300));
                    mSecPicker.setEnabled(false);
                    mSecPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.grey_300));
                }
                break;
        }
    }

}
