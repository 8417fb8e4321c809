/*
 * The main meter screen, driven by a main-thread Handler. onResume reads the settings, starts the
 * shared recorder unless paused, and posts message 2. Each tick reads the static SoundLevelData
 * values into texts, the chart and a history row, then posts the next tick until onPause removes
 * it. Recordings and save-timer snapshots both go through save into the SoundViewModel. The save
 * timer's WorkManager job reaches the screen as an EventBus Marker, which is only received between
 * onStart and onStop. Taps arrive through onViewClicked, which the generated binding wires.
 */
package com.zalvelix.sound.reader.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.SoundReaderApp;
import com.zalvelix.sound.reader.data.TimerWorker;
import com.zalvelix.sound.reader.ui.adapter.HistoryAdapter;
import com.zalvelix.sound.reader.ui.dialog.DecibelLevelDialog;
import com.zalvelix.sound.reader.ui.dialog.RewardAutoRecDialog;
import com.zalvelix.sound.reader.ui.dialog.ReviewDialog;

import app.ads.model.Marker;
import app.ads.model.Record;
import app.cache.SoundEntity;
import app.cache.SoundViewModel;
import app.core.sound.meter.audio.AudioRecorder;
import app.core.sound.meter.util.SoundLevelData;
import app.settings.PreferencesAccessor;
import app.ui.callback.AutoRecCallback;
import app.ui.callback.AutoRecRewardCallback;
import app.ui.callback.BaseActivity;
import app.ui.callback.EmptyRewardCallbackSound;
import app.ui.callback.FixedAxisMinimumProvider;
import app.ui.callback.YAxisMinimumProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import java.io.File;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Main screen: measures continuously through the shared recorder and shows the current, minimum,
 * average and maximum level, a chart and a history row per refresh tick. It records, auto-records
 * from a threshold and saves on the save timer. Message 1 ends an auto recording, message 2 is the
 * refresh tick.
 */
public class SoundReaderActivity extends BaseActivity {
    /**
     * How long an auto recording lasts: message 1 is posted this many milliseconds after it
     * starts.
     */
    public static final long AUTO_RECORD_MILLIS = 10000L;

    /**
     * Points to the last created SoundReaderActivity; set in onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @BindView(R.id.tvCurrentDb) public TextView mTvCurrentDb;
    @BindView(R.id.tvUnit) public TextView mTvUnit;
    @BindView(R.id.tvDecibelInfo) public TextView mTvDecibelInfo;
    @BindView(R.id.tvMinDb) public TextView mTvMinDb;
    @BindView(R.id.tvAveDb) public TextView mTvAveDb;
    @BindView(R.id.tvMaxDb) public TextView mTvMaxDb;
    @BindView(R.id.chart) public LineChart chart;
    @BindView(R.id.rvHistory) public RecyclerView mRvHistory;
    @BindView(R.id.btnDecibelAutoRecord) public ImageView mBtnDecibelAutoRecord;
    @BindView(R.id.btnPause) public Button mBtnPause;
    @BindView(R.id.btnRecord) public Button mBtnRecord;

    /**
     * Shared with the rest of the app through SoundReaderApp. This screen stops and releases it in
     * onDestroy.
     */
    public AudioRecorder recorder;
    public SoundViewModel viewModel;
    public HistoryAdapter historyAdapter;
    public String[] bands;
    public RewardedAd rewardAd;
    public RewardAutoRecDialog rewardAutoRecDialog;
    /**
     * While true, refresh does nothing, the recorder is stopped and the record button is ignored.
     */
    public boolean paused;
    /**
     * A value of 1 means A-weighting, displayed as dB(A); any other value is shown as dB(C). It
     * starts at 0, so the first onResume sees a change for any stored mode other than 0.
     */
    public int weightMode;
    /**
     * Milliseconds between refresh ticks, chosen in onResume from the refresh rate setting.
     */
    public int refreshDelay;
    /**
     * Set by startRecording and read by stopRecording to compute the saved duration.
     */
    public Date recordStart;
    /**
     * Start of the current measurement, reset by the Reset button. Save-timer snapshots store the
     * time elapsed since then.
     */
    public long measureStart = System.currentTimeMillis();

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the activity, the
     * main thread, so both messages run there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                stopRecording();
            } else if (msg.what == 2) {
                refresh();
                // Each tick posts the next one, so a single posted message 2 keeps the loop going
                // until it is removed. The period is refreshDelay plus the time refresh takes.
                handler.sendEmptyMessageDelayed(2, refreshDelay);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_reader);
        // Binding must come before any view field is used below.
        ButterKnife.bind(this);
        appContext = this;

        recorder = SoundReaderApp.getAppHelper();
        viewModel = new ViewModelProvider(this).get(SoundViewModel.class);
        historyAdapter = new HistoryAdapter();
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.setAdapter(historyAdapter);
        chart.lineColor = primaryColor;
        // Level descriptions, one per ten-dB band; refresh picks one from the current level.
        bands = getResources().getStringArray(R.array.decibel_level_info);

        // The reward is preloaded while auto recording is locked, so it is ready when asked for.
        if (!PreferencesAccessor.get(this).preferences.getBoolean("pref_auto_rec_reward", false)) {
            rewardAd = new RewardedAd(this, getString(R.string.banner_ad_unit_id_autorec_reward));
            rewardAd.loadAd(new AdRequest.Builder().build(), new EmptyRewardCallbackSound(this));
        }

        // The review is asked for once, on the launch that reaches the remote review count.
        int launches = PreferencesAccessor.get(this).preferences.getInt("pref_launch_count", 0) + 1;
        // The count is saved with commit, a blocking write, before the comparison. Because the
        // comparison is equality, only the launch that hits the remote count exactly shows the
        // review.
        PreferencesAccessor.get(this).preferences.edit().putInt("pref_launch_count", launches).commit();
        if (launches == SoundReaderApp.launchCount) {
            showReview();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so Marker events reach onMarker only while the
        // screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferencesAccessor preferences = PreferencesAccessor.get(this);
        // Rotation follows the sensor only when the setting allows it; otherwise the screen stays
        // portrait.
        setRequestedOrientation(preferences.isRotationEnabled()
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mTvDecibelInfo.setVisibility(preferences.isDecibelInfoEnabled() ? View.VISIBLE : View.GONE);
        mBtnDecibelAutoRecord.setImageResource(preferences.isAutoRecEnabled() ? R.drawable.ic_auto_on : R.drawable.ic_auto_off);

        // A new weighting needs the recorder restarted with the other filter.
        int mode = preferences.getWeightMode();
        // The recorder is stopped only when the mode changed and no recording is in progress. A
        // recording in progress is not interrupted by a weighting change.
        if (mode != weightMode && recorder.isRunning() && !recorder.recording) {
            recorder.stop();
        }
        weightMode = mode;
        mTvUnit.setText(weightMode == 1 ? "dB(A)" : "dB(C)");
        chart.setFillFormatter(weightMode == 1 ? new YAxisMinimumProvider(this) : new FixedAxisMinimumProvider(this));

        // Maps the refresh rate setting to a delay: 1→1000, 2→500, 3→100, 4→2000 ms. For example,
        // rate 3 gives delays[2] = 100 ms. Any value outside 1 to 4 falls back to 1000 ms.
        int[] delays = {1000, 500, 100, 2000};
        int rate = preferences.getRefreshRateMode();
        refreshDelay = rate >= 1 && rate <= 4 ? delays[rate - 1] : 1000;
        // A paused screen leaves the recorder stopped across resumes.
        if (!paused) {
            recorder.start(weightMode);
        }
        // Any pending tick is removed before posting, so repeated resumes never run two loops at
        // once.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, refreshDelay);
        // Runs on every resume. Because the work is enqueued with REPLACE, each resume restarts
        // the countdown.
        scheduleSaveTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the refresh loop stops. The recorder keeps running and a pending message 1 stays
        // queued.
        handler.removeMessages(2);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending message, including the end of an auto recording. That is why a
        // recording still in progress is stopped explicitly.
        handler.removeCallbacksAndMessages(null);
        if (recorder.recording) {
            stopRecording();
        }
        recorder.stop();
        recorder.release();
    }

    /**
     * One refresh tick: texts, chart and a history row; restarts a recorder stopped elsewhere and
     * starts an auto recording at the threshold.
     */
    public void refresh() {
        if (paused) {
            return;
        }
        // Restarts the recorder if it is not running and the screen is not paused.
        if (!recorder.isRunning()) {
            recorder.start(weightMode);
        }
        float db = SoundLevelData.currentDb;
        String min = format(SoundLevelData.minDb);
        String avg = format(SoundLevelData.avgDb);
        String max = format(SoundLevelData.maxDb);
        mTvCurrentDb.setText(format(db));
        mTvMinDb.setText(min);
        mTvAveDb.setText(avg);
        mTvMaxDb.setText(max);
        // Band index is floor(db / 10) - 1, clamped to the array. For example, 57.3 dB gives 5 - 1
        // = 4. A level below 10 dB gives -1 and is clamped to 0; very high levels use the last
        // band.
        mTvDecibelInfo.setText(bands[Math.max(0, Math.min(bands.length - 1, (int) (db / 10) - 1))]);
        chart.addEntry(db);

        Record record = new Record();
        // Rows are numbered 1, 2, 3 and so on. Numbering restarts after Reset empties the adapter.
        record.id = historyAdapter.getItemCount() + 1;
        // The history row reuses the name, tag and note fields for the minimum, average and
        // maximum strings.
        record.name = min;
        record.tag = avg;
        record.note = max;
        record.data = new DateTime();
        historyAdapter.addItem(record);
        // Scrolls so the newest row stays in view.
        mRvHistory.scrollToPosition(historyAdapter.getItemCount() - 1);

        PreferencesAccessor preferences = PreferencesAccessor.get(this);
        // Auto recording starts only when it is enabled, no recording is running, and the level
        // reaches the threshold (default 80). Message 1 then ends it after AUTO_RECORD_MILLIS.
        if (preferences.isAutoRecEnabled() && !recorder.recording
                && db >= preferences.preferences.getInt("pref_auto_rec_decibel", 80)) {
            startRecording();
            handler.sendEmptyMessageDelayed(1, AUTO_RECORD_MILLIS);
        }
    }

    public void startRecording() {
        recordStart = new Date();
        // The file is named after its start time, in year-month-day_hour-minute-second form, with
        // a .wav extension.
        recorder.startRecording(new DateTime(recordStart).toString("yyyyMMdd_HHmmss") + ".wav");
        mBtnRecord.setText(R.string.main_record_stop);
    }

    /**
     * Ends the recording and saves it with the current levels.
     */
    public void stopRecording() {
        // If stopRecording returns no file, nothing is saved, but the button label is still reset.
        File file = recorder.stopRecording();
        mBtnRecord.setText(R.string.main_record);
        if (file != null) {
            // Duration is the wall-clock time from recordStart to now, in milliseconds.
            save(recordStart, file.getName(), System.currentTimeMillis() - recordStart.getTime());
        }
    }

    public void save(Date createTime, String fileName, long durationMillis) {
        // The duration is kept as a time of day, so it reads as hours, minutes and seconds.
        Date measureTime = new DateTime().withTimeAtStartOfDay().plus(durationMillis).toDate();
        // The memo starts empty. fileName is null for save-timer snapshots, and all three levels
        // are the current running values.
        viewModel.insert(new SoundEntity(createTime, "", fileName, format(SoundLevelData.minDb),
                format(SoundLevelData.avgDb), format(SoundLevelData.maxDb), measureTime, weightMode));
    }

    /**
     * The save timer's worker posts a Marker: the current measurement is saved, and the timer runs
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarker(Marker marker) {
        // A timer snapshot has no file. Its duration is the time since the app started measuring
        // or since the last Reset.
        save(new Date(), null, System.currentTimeMillis() - measureStart);
        scheduleSaveTimer();
    }

    /**
     * Nothing is scheduled when the timer is off. The unique name with REPLACE keeps at most one
     * pending timer job.
     */
    public void scheduleSaveTimer() {
        PreferencesAccessor preferences = PreferencesAccessor.get(this);
        if (preferences.isSaveTimerOn()) {
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(TimerWorker.class)
                    .setInitialDelay(preferences.getSaveTimerSeconds(), TimeUnit.SECONDS).build();
            WorkManager.getInstance(this).enqueueUniqueWork("timer_worker", ExistingWorkPolicy.REPLACE, request);
        }
    }

    public void showReview() {
        ReviewDialog reviewDialog = new ReviewDialog(this, 11);
        reviewDialog.closeListener = (dialog, view) -> dialog.dismiss();
        reviewDialog.confirmListener = (dialog, view) -> {
            try {
                // Opens the store page through the market scheme and falls back to the web page
                // when no app handles that intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            dialog.dismiss();
        };
        reviewDialog.show();
    }

    @OnClick({R.id.btnPause, R.id.btnReset, R.id.btnRecord, R.id.btnSave, R.id.btnSetting, R.id.btnDecibelLevel, R.id.btnDecibelAutoRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPause:
                paused = !paused;
                mBtnPause.setText(paused ? R.string.main_resume : R.string.main_pause);
                if (paused) {
                    // Any recording is stopped first, so it is saved before the recorder stops.
                    if (recorder.recording) {
                        stopRecording();
                    }
                    recorder.stop();
                } else {
                    recorder.start(weightMode);
                }
                break;
            case R.id.btnReset:
                // Reset clears the shared levels, the elapsed-time origin, the chart and the
                // history rows together, so that all of them describe the same interval.
                SoundLevelData.reset();
                measureStart = System.currentTimeMillis();
                chart.clear();
                historyAdapter.items.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.btnRecord:
                if (recorder.recording) {
                    // The pending auto-stop is removed, so it cannot later end a recording started
                    // by hand.
                    handler.removeMessages(1);
                    stopRecording();
                } else if (!paused) {
                    startRecording();
                }
                break;
            case R.id.btnSave:
                startActivity(new Intent(this, SoundSaveActivity.class));
                break;
            case R.id.btnSetting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btnDecibelLevel:
                new DecibelLevelDialog(this, 11).show();
                break;
            case R.id.btnDecibelAutoRecord:
                // Once auto recording is unlocked, no dialog is shown; the callback used after the
                // ad is invoked directly.
                if (PreferencesAccessor.get(this).preferences.getBoolean("pref_auto_rec_reward", false)) {
                    new AutoRecCallback(this).onRewardedAdClosed();
                    break;
                }
                RewardAutoRecDialog dialog = new RewardAutoRecDialog(this, 11);
                dialog.closeListener = (rewardDialog, v) -> rewardDialog.dismiss();
                dialog.confirmListener = (rewardDialog, v) -> {
                    // A preloaded ad is shown now; otherwise a new load starts behind the dark
                    // backdrop and its callback shows it.
                    if (rewardAd != null && rewardAd.isLoaded()) {
                        rewardDialog.dismiss();
                        rewardAd.show(this, new AutoRecCallback(this));
                        return;
                    }
                    // Uses the field set just before show, which refers to this same dialog.
                    rewardAutoRecDialog.setBlackBgVisible(true);
                    rewardAd = new RewardedAd(this, getString(R.string.banner_ad_unit_id_autorec_reward));
                    rewardAd.loadAd(new AdRequest.Builder().build(), new AutoRecRewardCallback(this));
                };
                // Not cancelable, so only the close or confirm listener can dismiss it.
                dialog.setCancelable(false);
                rewardAutoRecDialog = dialog;
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Formats with one decimal place. The US locale always gives a dot as the separator, so 57.26
     * becomes "57.3".
     */
    public static String format(float db) {
        return String.format(Locale.US, "%.1f", db);
    }
}
