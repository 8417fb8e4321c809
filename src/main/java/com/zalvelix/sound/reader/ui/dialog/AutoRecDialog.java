/*
 * Shows a dialog where the user picks a sound level in decibels on a range seek bar, stores it
 * under pref_auto_rec_decibel, and routes the close, confirm and stop buttons to optional
 * listeners. onCreate must run first: it binds the views, loads the stored level into the label
 * and the bar, and fetches the shared AudioRecorder whose recording flag onBtnClick checks. Moving
 * the bar only updates the decibel field, which is written to preferences only when confirm goes
 * through. Without a listener, each button just dismisses the dialog.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaygoo.widget.RangeSeekBar;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.SoundReaderApp;

import e.h.a.a_2;
import app.settings.PreferencesAccessor;
import app.core.sound.meter.audio.AudioRecorder;

import es.dmoral.toasty.Toasty;

public class AutoRecDialog extends Dialog {

    @BindView(R.id.alert_two_button_layout)
    public LinearLayout mTwoButton_Layout;
    @BindView(R.id.alert_two_button_close_btn)
    public Button mTwoButton_CloseBtn;
    @BindView(R.id.alert_two_button_confirm_btn)
    public Button mTwoButton_ConfirmBtn;
    @BindView(R.id.tvRecDecibel)
    public TextView mTvRecDecibel;
    @BindView(R.id.seek_bar)
    public RangeSeekBar mSeekBar;

    public Context context;
    /**
     * Empty by default, so the layout's own button labels stay unless a caller sets text before
     * the dialog is created.
     */
    public String confirmText = "";
    public String closeText = "";
    /**
     * Only the values 10 and 11 let confirmText and closeText replace the button labels; any other
     * value keeps the layout text.
     */
    public int type;
    /**
     * Level currently shown: set from preferences in onCreate, then from the bar, and saved back
     * only on a successful confirm.
     */
    public int decibel = 0;
    public AudioRecorder recorderState;

    public interface OnAutoRecClickListener {
        void onClick(AutoRecDialog dialog, View view);
    }

    public OnAutoRecClickListener onConfirmListener;
    public OnAutoRecClickListener onCloseListener;
    public OnAutoRecClickListener onStopListener;

    public AutoRecDialog(Context context, int type) {
        super(context, R.style.alert_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_autorec);
        ButterKnife.bind(this);

        // closeText and confirmText are read only here, so they must be set before the dialog is
        // first shown.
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

        // Falls back to 80 when no level has been saved yet.
        decibel = PreferencesAccessor.get(context).preferences.getInt("pref_auto_rec_decibel", 80);
        mTvRecDecibel.setText(String.valueOf(decibel));

        mSeekBar.h(30f, 120f, mSeekBar.v);
        mSeekBar.setProgress(decibel);
        mSeekBar.setOnRangeChangedListener(new a_2() {
            @Override
            public void a(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Only the min value of the range is used, and the cast truncates, so 85.7 becomes
                // 85.
                decibel = (int) min;
                mTvRecDecibel.setText(String.valueOf(decibel));
            }
        });
    }

    @Override
    public void dismiss(){
        super.dismiss();
    }

    @Override
    public void show() {
        // The cast requires context to be an Activity; while that Activity is finishing, the
        // dialog is not shown at all.
        if(context != null && !((Activity)context).isFinishing()) {
            super.show();
        }
    }

    @OnClick({R.id.alert_two_button_close_btn, R.id.alert_two_button_confirm_btn, R.id.alert_two_button_stop_btn})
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
                    // While a recording runs, the error toast is shown, nothing is saved and the
                    // dialog stays open for another try.
                    if (recorderState.recording) {
                        Toasty.error(context, context.getString(R.string.dialog_autorec_aleady_record), Toast.LENGTH_SHORT, true).show();
                        break;
                    }
                    SharedPreferences.Editor editor = PreferencesAccessor.get(context).preferences.edit();
                    editor.putInt("pref_auto_rec_decibel", decibel);
                    // commit writes synchronously, so the listener already sees the new level when
                    // it reads the preference.
                    editor.commit();
                    onConfirmListener.onClick(this, view);
                } else {
                    dismiss();
                }
                break;
            case R.id.alert_two_button_stop_btn:
                if (onStopListener != null) {
                    // Stop is forwarded only when pref_auto_rec_mode is true; otherwise the user
                    // sees an error and the dialog stays open.
                    if (!PreferencesAccessor.get(context).preferences.getBoolean("pref_auto_rec_mode", false)) {
                        Toasty.error(context, context.getString(R.string.dialog_autorec_not_starting), Toast.LENGTH_SHORT, true).show();
                        break;
                    }
                    onStopListener.onClick(this, view);
                } else {
                    dismiss();
                }
                break;
        }
    }
}
