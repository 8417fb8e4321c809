/*
 * Shows a dialog with a twelve-band sound-level scale, from 120 down to 10, and keeps marking the
 * band that holds the latest decibel reading. onCreate binds the layout views and turns the stored
 * refresh-rate mode into a delay in milliseconds. It then installs an AudioCallback as the
 * listener of the app's AudioRecorder and starts a handler message 2 that reposts itself. Every
 * redraw goes through updateLevelViews, which reads the reading from the static
 * SoundLevelData.currentDb, not from the audio callback's arguments. In modes 1 to 3 the timed
 * message 2 drives redraws, gated on SoundLevelData.inputLevel being above zero; in mode 4 they
 * follow message 1, which the callback posts on each onAudioData call. dismiss ends both paths by
 * clearing the recorder's listener and removing any pending messages 1 and 2.
 */
package com.zalvelix.sound.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import support.core.content.ColorResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.SoundReaderApp;

import app.settings.PreferencesAccessor;
import app.core.sound.meter.util.SoundLevelData;
import app.core.sound.meter.audio.AudioRecorder;

import recorder.audio.event.RecorderError;

import java.text.DecimalFormat;

/**
 * The public fields mix configuration and runtime state. type and closeButtonText are read once in
 * onCreate, so they must be set before the first show. clickListener is read at click time.
 * delayMs, currentLevel, audioRecorder and audioCallback are filled in by onCreate itself.
 */
public class DecibelLevelDialog extends Dialog {

    /**
     * Lets a caller take over the close button. The listener receives the dialog itself along with
     * the clicked view, so one listener object can serve several dialogs and decide for itself
     * when each one should be dismissed.
     */
    public static interface ClickListener {
        public void onClick(DecibelLevelDialog decibelLevelDialog, View view);
    }

    /**
     * Used for every colour lookup in updateLevelViews and for the finishing check in show, which
     * casts it to Activity. Because of that cast, the dialog has to be created with an Activity
     * context.
     */
    public Context context;
    /**
     * Only the values 10 and 11 have an effect in the shown code: they allow closeButtonText to
     * replace the close button's label in onCreate. Any other value leaves the layout's label as
     * it is.
     */
    public int type;
    /**
     * Copy of the refresh-rate mode read in onCreate. The handler compares it with 4 to choose
     * between redraws driven by audio callbacks (mode 4) and redraws driven by the timer (every
     * other mode).
     */
    public int currentLevel;
    /**
     * Interval in milliseconds between message 2 posts, set from the mode in onCreate: 1 gives
     * 1000, 2 gives 500, 3 gives 100 and 4 gives 2000. Any other mode leaves the field at its
     * current value, which is 0 unless something has assigned it.
     */
    public int delayMs;

    /**
     * One arrow per band, from the top band 120 down to 10 in steps of ten. updateLevelViews makes
     * exactly one of the twelve VISIBLE and sets the rest INVISIBLE, which keeps their layout
     * space so the rows never shift when the marker moves.
     */
    @BindView(R.id.ivArrow120) public ImageView mIvArrow120;
    @BindView(R.id.ivArrow110) public ImageView mIvArrow110;
    @BindView(R.id.ivArrow100) public ImageView mIvArrow100;
    @BindView(R.id.ivArrow90) public ImageView mIvArrow90;
    @BindView(R.id.ivArrow80) public ImageView mIvArrow80;
    @BindView(R.id.ivArrow70) public ImageView mIvArrow70;
    @BindView(R.id.ivArrow60) public ImageView mIvArrow60;
    @BindView(R.id.ivArrow50) public ImageView mIvArrow50;
    @BindView(R.id.ivArrow40) public ImageView mIvArrow40;
    @BindView(R.id.ivArrow30) public ImageView mIvArrow30;
    @BindView(R.id.ivArrow20) public ImageView mIvArrow20;
    @BindView(R.id.ivArrow10) public ImageView mIvArrow10;

    /**
     * Band labels, one per arrow. On each redraw the active band's label turns red_500 and every
     * other label turns grey_900.
     */
    @BindView(R.id.tvTitle120) public TextView mTvTitle120;
    @BindView(R.id.tvTitle110) public TextView mTvTitle110;
    @BindView(R.id.tvTitle100) public TextView mTvTitle100;
    @BindView(R.id.tvTitle90) public TextView mTvTitle90;
    @BindView(R.id.tvTitle80) public TextView mTvTitle80;
    @BindView(R.id.tvTitle70) public TextView mTvTitle70;
    @BindView(R.id.tvTitle60) public TextView mTvTitle60;
    @BindView(R.id.tvTitle50) public TextView mTvTitle50;
    @BindView(R.id.tvTitle40) public TextView mTvTitle40;
    @BindView(R.id.tvTitle30) public TextView mTvTitle30;
    @BindView(R.id.tvTitle20) public TextView mTvTitle20;
    @BindView(R.id.tvTitle10) public TextView mTvTitle10;

    /**
     * Second text per band, coloured in step with the title of the same band, so both texts of the
     * active row are red together and both texts of the other rows are grey.
     */
    @BindView(R.id.tvInfo120) public TextView mTvInfo120;
    @BindView(R.id.tvInfo110) public TextView mTvInfo110;
    @BindView(R.id.tvInfo100) public TextView mTvInfo100;
    @BindView(R.id.tvInfo90) public TextView mTvInfo90;
    @BindView(R.id.tvInfo80) public TextView mTvInfo80;
    @BindView(R.id.tvInfo70) public TextView mTvInfo70;
    @BindView(R.id.tvInfo60) public TextView mTvInfo60;
    @BindView(R.id.tvInfo50) public TextView mTvInfo50;
    @BindView(R.id.tvInfo40) public TextView mTvInfo40;
    @BindView(R.id.tvInfo30) public TextView mTvInfo30;
    @BindView(R.id.tvInfo20) public TextView mTvInfo20;
    @BindView(R.id.tvInfo10) public TextView mTvInfo10;

    @BindView(R.id.alert_two_button_layout) public LinearLayout mTwoButton_Layout;
    /**
     * Close button. onCreate may relabel it, and onBtnClick handles clicks by its id.
     */
    @BindView(R.id.alert_two_button_close_btn) public Button mTwoButton_CloseBtn;

    /**
     * Read only when the close button is clicked, not in onCreate, so it can be set or replaced
     * while the dialog is already open. When it is null, the button just dismisses the dialog.
     */
    public ClickListener clickListener;
    /**
     * Assigned in onCreate from SoundReaderApp.getAppHelper() rather than created here. It stays
     * null if the dialog was never shown, which is why dismiss checks it before touching the
     * listener.
     */
    public AudioRecorder audioRecorder;
    /**
     * The instance installed as the recorder's listener. It passes no data on and only signals the
     * handler.
     */
    public AudioCallback audioCallback;
    /**
     * Replacement label for the close button, applied once in onCreate and only for types 10 and
     * 11. The empty default keeps the layout's own text. A value set after the first show is never
     * applied.
     */
    public String closeButtonText = "";

    /**
     * Only stores the arguments and sets the dismissal rules; views, the recorder link and the
     * refresh loop are set up later in onCreate, which runs on the first show. The handler field
     * is initialised while this constructor runs, so the dialog has to be constructed on a thread
     * that has a Looper.
     */
    public DecibelLevelDialog(Context context, int type) {
        // Applies the alert_dialog theme from the app's styles to the window.
        super(context, R.style.alert_dialog);

        // The back key cancels the dialog. Dialog's cancel ends in dismiss, so that path also goes
        // through the override below, which stops the refresh loop and detaches the recorder.
        setCancelable(true);
        // Taps outside the window are ignored, leaving the back key and the close button as the
        // user's ways to close the dialog.
        setCanceledOnTouchOutside(false);

        this.context = context;
        this.type = type;
    }

    /**
     * Runs once, on the first show, and its order matters. Views are bound first, then the button
     * label is set, then the refresh delay, then the recorder link, and the timer is started last,
     * so that nothing can redraw before the views exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_decibel_level);
        // Binding must come after setContentView, because ButterKnife looks up the annotated ids
        // in the inflated layout. Any redraw before this point would find the view fields still
        // null.
        ButterKnife.bind(this);

        // The label changes only when the button exists, the text is non-empty and type is 10 or
        // 11. In every other case the label from the layout stays.
        if (mTwoButton_CloseBtn != null) {
            if (!TextUtils.isEmpty(closeButtonText)) {
                switch (type) {
                    // Both cases share one block. The missing break does no harm because this
                    // block is the last one in the switch.
                    case 10: case 11: {
                        mTwoButton_CloseBtn.setText(closeButtonText);
                    }
                }
            }
        }

        // The mode is read once here, so changing the preference while the dialog is open does not
        // change its refresh rate. The new value takes effect only for a dialog that is created
        // afterwards.
        int level = PreferencesAccessor.get(context).getRefreshRateMode();
        currentLevel = level;
        // Example: mode 2 gives delayMs 500, so the meter is checked twice a second. Mode 4 gives
        // 2000, the longest interval, because in that mode the timer only reschedules itself and
        // the redraws come from message 1.
        switch (level) {
            case 1:
                delayMs = 1000;
                break;
            case 2:
                delayMs = 500;
                break;
            case 3:
                delayMs = 100;
                break;
            case 4:
                delayMs = 2000;
                break;
        }

        // The recorder comes from the application class. dismiss does not stop it; it only
        // detaches this dialog's listener.
        audioRecorder = SoundReaderApp.getAppHelper();
        audioCallback = new AudioCallback();
        // listener is a single field, so this replaces whatever listener the recorder had before.
        // From here on, each onAudioData call posts message 1 to the handler.
        audioRecorder.listener = audioCallback;

        // Starts the poll. For mode 3 the first check comes 100 ms after onCreate, and each
        // handled message 2 posts the next one, so one message 2 sits in the queue at a time until
        // dismiss removes it.
        handler.sendEmptyMessageDelayed(2, delayMs);
    }

    /**
     * Tears down both redraw sources. Cancel, the back key and the close button's default path all
     * end here, so this is where the loop started in onCreate stops.
     */
    @Override
    public void dismiss() {
        // Hides the window through Dialog first. The cleanup below still works for a dialog that
        // was never shown, because each step checks its own state before acting.
        super.dismiss();

        // Clears the recorder's listener field outright, so no further message 1 gets posted. It
        // does not check whether the field still holds this dialog's callback.
        if (audioRecorder != null)
            audioRecorder.listener = null;

        // Drops any message 1 already queued by the callback, so those messages cannot redraw the
        // hidden views after the dialog has closed.
        if (handler.hasMessages(1))
            handler.removeMessages(1);
        // Without this removal the poll would keep reposting itself indefinitely, keeping the
        // dialog and its views reachable through the handler's queue.
        if (handler.hasMessages(2))
            handler.removeMessages(2);
    }

    /**
     * The first call that gets past the check below triggers onCreate, and with it the listener
     * installation and the start of the poll.
     */
    @Override
    public void show() {
        // context is cast to Activity without a check, so it must be an Activity. If that Activity
        // is finishing, the call does nothing: onCreate never runs, no listener is installed and
        // no poll starts.
        if (context != null && !((Activity) context).isFinishing())
            super.show();
    }

    /**
     * Static, with the dialog passed in explicitly. It maps a decibel value to one of twelve bands
     * by testing thresholds from the top down, so the first threshold the value reaches wins. It
     * needs bound views, which the handler's calls get because both message sources are started
     * only at the end of onCreate.
     */
    public static void updateLevelViews(DecibelLevelDialog dialog, float dbValue) {

        // The top band is open-ended: 120 and anything above it, for example 135.0, lights the 120
        // row.
        if (dbValue >= 120) {
            // Every branch writes all twelve arrows and all twenty-four texts, not only the ones
            // that change. The result therefore depends only on dbValue and never on what the
            // previous redraw left behind.
            dialog.mIvArrow120.setVisibility(View.VISIBLE);
            dialog.mIvArrow110.setVisibility(View.INVISIBLE);
            dialog.mIvArrow100.setVisibility(View.INVISIBLE);
            dialog.mIvArrow90.setVisibility(View.INVISIBLE);
            dialog.mIvArrow80.setVisibility(View.INVISIBLE);
            dialog.mIvArrow70.setVisibility(View.INVISIBLE);
            dialog.mIvArrow60.setVisibility(View.INVISIBLE);
            dialog.mIvArrow50.setVisibility(View.INVISIBLE);
            dialog.mIvArrow40.setVisibility(View.INVISIBLE);
            dialog.mIvArrow30.setVisibility(View.INVISIBLE);
            dialog.mIvArrow20.setVisibility(View.INVISIBLE);
            dialog.mIvArrow10.setVisibility(View.INVISIBLE);
            // Colours are looked up through ColorResources on every call: red_500 for the active
            // band and grey_900 for all the others.
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            // Info texts receive the same colour as their titles, row by row, so the red row is
            // marked in both columns.
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));

        } else if (dbValue >= 110) {
            // Bands are half-open intervals. 110 up to but not including 120 selects the 110 row,
            // because any value of 120 or more was already taken by the branch above.
            dialog.mIvArrow120.setVisibility(View.INVISIBLE);
            dialog.mIvArrow110.setVisibility(View.VISIBLE);
            dialog.mIvArrow100.setVisibility(View.INVISIBLE);
            dialog.mIvArrow90.setVisibility(View.INVISIBLE);
            dialog.mIvArrow80.setVisibility(View.INVISIBLE);
            dialog.mIvArrow70.setVisibility(View.INVISIBLE);
            dialog.mIvArrow60.setVisibility(View.INVISIBLE);
            dialog.mIvArrow50.setVisibility(View.INVISIBLE);
            dialog.mIvArrow40.setVisibility(View.INVISIBLE);
            dialog.mIvArrow30.setVisibility(View.INVISIBLE);
            dialog.mIvArrow20.setVisibility(View.INVISIBLE);
            dialog.mIvArrow10.setVisibility(View.INVISIBLE);
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));

        } else if (dbValue >= 100) {
            // Same pattern for the 100 band: values from 100.0 up to just below 110 select it. The
            // branches differ only in which row gets VISIBLE and red_500.
            dialog.mIvArrow120.setVisibility(View.INVISIBLE);
            dialog.mIvArrow110.setVisibility(View.INVISIBLE);
            dialog.mIvArrow100.setVisibility(View.VISIBLE);
            dialog.mIvArrow90.setVisibility(View.INVISIBLE);
            dialog.mIvArrow80.setVisibility(View.INVISIBLE);
            dialog.mIvArrow70.setVisibility(View.INVISIBLE);
            dialog.mIvArrow60.setVisibility(View.INVISIBLE);
            dialog.mIvArrow50.setVisibility(View.INVISIBLE);
            dialog.mIvArrow40.setVisibility(View.INVISIBLE);
            dialog.mIvArrow30.setVisibility(View.INVISIBLE);
            dialog.mIvArrow20.setVisibility(View.INVISIBLE);
            dialog.mIvArrow10.setVisibility(View.INVISIBLE);
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));

        } else if (dbValue >= 90) {
            dialog.mIvArrow120.setVisibility(View.INVISIBLE);
            dialog.mIvArrow110.setVisibility(View.INVISIBLE);
            dialog.mIvArrow100.setVisibility(View.INVISIBLE);
            dialog.mIvArrow90.setVisibility(View.VISIBLE);
            dialog.mIvArrow80.setVisibility(View.INVISIBLE);
            dialog.mIvArrow70.setVisibility(View.INVISIBLE);
            dialog.mIvArrow60.setVisibility(View.INVISIBLE);
            dialog.mIvArrow50.setVisibility(View.INVISIBLE);
            dialog.mIvArrow40.setVisibility(View.INVISIBLE);
            dialog.mIvArrow30.setVisibility(View.INVISIBLE);
            dialog.mIvArrow20.setVisibility(View.INVISIBLE);
            dialog.mIvArrow10.setVisibility(View.INVISIBLE);
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));

        } else if (dbValue >= 80) {
            // Worked example: 87.3 fails the tests for 120, 110, 100 and 90, passes dbValue >= 80
            // and lands here. Only the 80 arrow is shown, and title 80 and info 80 turn red.
            dialog.mIvArrow120.setVisibility(View.INVISIBLE);
            dialog.mIvArrow110.setVisibility(View.INVISIBLE);
            dialog.mIvArrow100.setVisibility(View.INVISIBLE);
            dialog.mIvArrow90.setVisibility(View.INVISIBLE);
            dialog.mIvArrow80.setVisibility(View.VISIBLE);
            dialog.mIvArrow70.setVisibility(View.INVISIBLE);
            dialog.mIvArrow60.setVisibility(View.INVISIBLE);
            dialog.mIvArrow50.setVisibility(View.INVISIBLE);
            dialog.mIvArrow40.setVisibility(View.INVISIBLE);
            dialog.mIvArrow30.setVisibility(View.INVISIBLE);
            dialog.mIvArrow20.setVisibility(View.INVISIBLE);
            dialog.mIvArrow10.setVisibility(View.INVISIBLE);
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));

        } else if (dbValue >= 70) {
            dialog.mIvArrow120.setVisibility(View.INVISIBLE);
            dialog.mIvArrow110.setVisibility(View.INVISIBLE);
            dialog.mIvArrow100.setVisibility(View.INVISIBLE);
            dialog.mIvArrow90.setVisibility(View.INVISIBLE);
            dialog.mIvArrow80.setVisibility(View.INVISIBLE);
            dialog.mIvArrow70.setVisibility(View.VISIBLE);
            dialog.mIvArrow60.setVisibility(View.INVISIBLE);
            dialog.mIvArrow50.setVisibility(View.INVISIBLE);
            dialog.mIvArrow40.setVisibility(View.INVISIBLE);
            dialog.mIvArrow30.setVisibility(View.INVISIBLE);
            dialog.mIvArrow20.setVisibility(View.INVISIBLE);
            dialog.mIvArrow10.setVisibility(View.INVISIBLE);
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));

        } else if (dbValue >= 60) {
            dialog.mIvArrow120.setVisibility(View.INVISIBLE);
            dialog.mIvArrow110.setVisibility(View.INVISIBLE);
            dialog.mIvArrow100.setVisibility(View.INVISIBLE);
            dialog.mIvArrow90.setVisibility(View.INVISIBLE);
            dialog.mIvArrow80.setVisibility(View.INVISIBLE);
            dialog.mIvArrow70.setVisibility(View.INVISIBLE);
            dialog.mIvArrow60.setVisibility(View.VISIBLE);
            dialog.mIvArrow50.setVisibility(View.INVISIBLE);
            dialog.mIvArrow40.setVisibility(View.INVISIBLE);
            dialog.mIvArrow30.setVisibility(View.INVISIBLE);
            dialog.mIvArrow20.setVisibility(View.INVISIBLE);
            dialog.mIvArrow10.setVisibility(View.INVISIBLE);
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));

        } else if (dbValue >= 50) {
            dialog.mIvArrow120.setVisibility(View.INVISIBLE);
            dialog.mIvArrow110.setVisibility(View.INVISIBLE);
            dialog.mIvArrow100.setVisibility(View.INVISIBLE);
            dialog.mIvArrow90.setVisibility(View.INVISIBLE);
            dialog.mIvArrow80.setVisibility(View.INVISIBLE);
            dialog.mIvArrow70.setVisibility(View.INVISIBLE);
            dialog.mIvArrow60.setVisibility(View.INVISIBLE);
            dialog.mIvArrow50.setVisibility(View.VISIBLE);
            dialog.mIvArrow40.setVisibility(View.INVISIBLE);
            dialog.mIvArrow30.setVisibility(View.INVISIBLE);
            dialog.mIvArrow20.setVisibility(View.INVISIBLE);
            dialog.mIvArrow10.setVisibility(View.INVISIBLE);
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));

        } else if (dbValue >= 40) {
            dialog.mIvArrow120.setVisibility(View.INVISIBLE);
            dialog.mIvArrow110.setVisibility(View.INVISIBLE);
            dialog.mIvArrow100.setVisibility(View.INVISIBLE);
            dialog.mIvArrow90.setVisibility(View.INVISIBLE);
            dialog.mIvArrow80.setVisibility(View.INVISIBLE);
            dialog.mIvArrow70.setVisibility(View.INVISIBLE);
            dialog.mIvArrow60.setVisibility(View.INVISIBLE);
            dialog.mIvArrow50.setVisibility(View.INVISIBLE);
            dialog.mIvArrow40.setVisibility(View.VISIBLE);
            dialog.mIvArrow30.setVisibility(View.INVISIBLE);
            dialog.mIvArrow20.setVisibility(View.INVISIBLE);
            dialog.mIvArrow10.setVisibility(View.INVISIBLE);
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));

        } else if (dbValue >= 30) {
            dialog.mIvArrow120.setVisibility(View.INVISIBLE);
            dialog.mIvArrow110.setVisibility(View.INVISIBLE);
            dialog.mIvArrow100.setVisibility(View.INVISIBLE);
            dialog.mIvArrow90.setVisibility(View.INVISIBLE);
            dialog.mIvArrow80.setVisibility(View.INVISIBLE);
            dialog.mIvArrow70.setVisibility(View.INVISIBLE);
            dialog.mIvArrow60.setVisibility(View.INVISIBLE);
            dialog.mIvArrow50.setVisibility(View.INVISIBLE);
            dialog.mIvArrow40.setVisibility(View.INVISIBLE);
            dialog.mIvArrow30.setVisibility(View.VISIBLE);
            dialog.mIvArrow20.setVisibility(View.INVISIBLE);
            dialog.mIvArrow10.setVisibility(View.INVISIBLE);
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));

        } else if (dbValue >= 20) {
            dialog.mIvArrow120.setVisibility(View.INVISIBLE);
            dialog.mIvArrow110.setVisibility(View.INVISIBLE);
            dialog.mIvArrow100.setVisibility(View.INVISIBLE);
            dialog.mIvArrow90.setVisibility(View.INVISIBLE);
            dialog.mIvArrow80.setVisibility(View.INVISIBLE);
            dialog.mIvArrow70.setVisibility(View.INVISIBLE);
            dialog.mIvArrow60.setVisibility(View.INVISIBLE);
            dialog.mIvArrow50.setVisibility(View.INVISIBLE);
            dialog.mIvArrow40.setVisibility(View.INVISIBLE);
            dialog.mIvArrow30.setVisibility(View.INVISIBLE);
            // A value of exactly 20.0 lands here because the test is >=; 19.99 falls through to
            // the final branch.
            dialog.mIvArrow20.setVisibility(View.VISIBLE);
            dialog.mIvArrow10.setVisibility(View.INVISIBLE);
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));

        } else {
            // The lowest band catches everything below 20, including 0, negative values and NaN,
            // since every comparison with NaN is false.
            dialog.mIvArrow120.setVisibility(View.INVISIBLE);
            dialog.mIvArrow110.setVisibility(View.INVISIBLE);
            dialog.mIvArrow100.setVisibility(View.INVISIBLE);
            dialog.mIvArrow90.setVisibility(View.INVISIBLE);
            dialog.mIvArrow80.setVisibility(View.INVISIBLE);
            dialog.mIvArrow70.setVisibility(View.INVISIBLE);
            dialog.mIvArrow60.setVisibility(View.INVISIBLE);
            dialog.mIvArrow50.setVisibility(View.INVISIBLE);
            dialog.mIvArrow40.setVisibility(View.INVISIBLE);
            dialog.mIvArrow30.setVisibility(View.INVISIBLE);
            dialog.mIvArrow20.setVisibility(View.INVISIBLE);
            dialog.mIvArrow10.setVisibility(View.VISIBLE);
            dialog.mTvTitle120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvTitle10.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
            dialog.mTvInfo120.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo110.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo100.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo90.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo80.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo70.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo60.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo50.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo40.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo30.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo20.setTextColor(ColorResources.getColor(dialog.context, R.color.grey_900));
            dialog.mTvInfo10.setTextColor(ColorResources.getColor(dialog.context, R.color.red_500));
        }
    }

    /**
     * Handles clicks by view id. Clicks from any view other than the close button fall through the
     * switch and do nothing.
     */
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.alert_two_button_close_btn:
                // A listener replaces the default dismiss and must close the dialog itself.
                if (clickListener != null) {
                    // Passing this lets the listener call dismiss on the right instance, so the
                    // cleanup in the dismiss override still runs when it does.
                    clickListener.onClick(this, view);
                } else {
                    // Default path: the dismiss override stops the poll and detaches the recorder.
                    dismiss();
                }
                break;
        }
    }

    // Message 1: new audio data arrived (used only in mode 4); message 2: periodic refresh
    public final Handler handler = new Handler() {
        // The handler is built with Handler's no-argument constructor as a field initialiser. It
        // therefore binds to the Looper of the thread that constructs the dialog and runs every
        // redraw there, whatever thread the recorder calls back on.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            DecimalFormat dFormat = new DecimalFormat("###0.0");
            // Both message kinds end in the same redraw from SoundLevelData.currentDb. They differ
            // only in what triggers them and in which mode lets them draw.
            switch (msg.what) {
                case 1: {
                    // In modes 1 to 3, message 1 still arrives on every audio callback but is
                    // discarded, so those modes redraw at the timer's pace instead.
                    if (currentLevel == 4)
                        updateLevelViews(DecibelLevelDialog.this, SoundLevelData.currentDb);
                }
                break;
                // Timer message, handled every delayMs in every mode, including mode 4 where it
                // draws nothing.
                case 2: {
                    // Mode 4 skips drawing here, because its redraws come from message 1.
                    if (currentLevel != 4) {
                        // While inputLevel is 0 or negative, the rows keep whatever the last
                        // redraw set. Before any redraw has happened, they keep the layout's
                        // initial state.
                        if (SoundLevelData.inputLevel > 0)
                            updateLevelViews(DecibelLevelDialog.this, SoundLevelData.currentDb);
                    }
                    // Reposted after the check in every mode, whether or not a redraw happened, so
                    // the loop never stops by itself and only dismiss ends it. With delayMs at 0,
                    // the next message is queued for immediate handling.
                    handler.sendEmptyMessageDelayed(2, delayMs);
                }
                break;
            }
        }
    };

    /**
     * Bridge from the recorder to the handler. It carries only a signal, and the redraw reads the
     * level from SoundLevelData when the message is handled.
     */
    public class AudioCallback
            implements AudioRecorder.RecorderListener {

        /**
         * audioData and volume are ignored. The decibel value shown is whatever
         * SoundLevelData.currentDb holds when message 1 is handled.
         */
        @Override
        public void onAudioData(byte[] audioData, float volume) {
            // Each callback queues its own message 1 and the messages are not merged, so a burst
            // of callbacks produces a burst of redraws in mode 4.
            handler.sendEmptyMessage(1);
        }

        /**
         * Stopping the recorder does not affect the dialog: the poll keeps running and the views
         * keep their last state.
         */
        @Override
        public void onStopped() {

        }

        /**
         * Errors are likewise neither shown nor acted on; the dialog stays open with the last
         * reading it drew.
         */
        @Override
        public void onError(RecorderError e) {

        }
    }
}
