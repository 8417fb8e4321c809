/*
 * Drives the main sound-level screen under Robolectric with a synthetic tone fed into the shadow
 * AudioRecord. The tests check the displayed level and weighting, recording to a WAV file, the
 * reward-gated auto record, the save timer, the level guide dialog and the dialog shown at a given
 * launch count. setUp installs a 1000 Hz, amplitude 3000 ToneSource and resets the static
 * SoundLevelData and launchCount, and tearDown closes any opened activity and stops the shared
 * AudioRecorder. The recorder measures on its own thread, so tests poll with until, await or
 * settledDb instead of asserting right after a change. Changing tone.frequency or tone.amplitude
 * while capture runs changes the later readings.
 */
package com.zalvelix.sound.reader.ui.activity;

import static com.zalvelix.sound.reader.TestSupport.await;
import static com.zalvelix.sound.reader.TestSupport.click;
import static com.zalvelix.sound.reader.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zalvelix.sound.reader.SoundReaderApp;
import com.zalvelix.sound.reader.TestSupport;
import com.zalvelix.sound.reader.ToneSource;
import com.zalvelix.sound.reader.ui.dialog.AutoRecDialog;
import com.zalvelix.sound.reader.ui.dialog.DecibelLevelDialog;
import com.zalvelix.sound.reader.ui.dialog.ReviewDialog;
import com.zalvelix.sound.reader.ui.dialog.RewardAutoRecDialog;

import app.ads.model.Marker;
import app.cache.SoundEntity;
import app.core.sound.meter.audio.AudioRecorder;
import app.core.sound.meter.util.SoundLevelData;
import app.settings.PreferencesAccessor;
import app.settings.SoundFiles;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;
    private ToneSource tone;
    /**
     * Set only by open; tearDown checks it for null because
     * weightingLoudnessAndSilenceChangeTheReading never builds the activity.
     */
    private ActivityController<SoundReaderActivity> controller;
    private SoundReaderActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
        tone = new ToneSource(1000, 3000);
        // Every AudioRecord created under Robolectric reads its samples from this tone, so
        // mutating its fields later alters what the recorder measures.
        ShadowAudioRecord.setSource(tone);
        // SoundLevelData keeps static fields such as currentDb, maxDb and inputLevel, which
        // outlive a single test and are cleared here.
        SoundLevelData.reset();
        // launchCount is static as well; it starts at zero here, and the last test sets it to 1
        // before opening the screen.
        SoundReaderApp.launchCount = 0;
    }

    @After
    public void tearDown() {
        // Runs the remaining lifecycle steps only when this test opened the screen.
        if (controller != null) controller.pause().stop().destroy();
        // The recorder comes from the application rather than the activity, so it is stopped
        // separately, including in the test that started it directly.
        SoundReaderApp.getAppHelper().stop();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so the screen is already
        // measuring when this returns.
        controller = Robolectric.buildActivity(SoundReaderActivity.class).setup();
        screen = controller.get();
    }

    /**
     * The reading once three readings 150 ms apart agree.
     */
    private static float settledDb() throws Exception {
        // Seeded with three distinct values so the stop test cannot pass before three real samples
        // exist; after 40 tries, about 6 s, the latest sample is returned regardless.
        float[] last = {-1, -2, -3};
        // The agreement check runs before each sleep: samples such as 66.4, 66.5, 66.5 differ by
        // less than 0.3 dB pairwise and end the loop.
        for (int i = 0; i < 40 && !(Math.abs(last[0] - last[1]) < 0.3f && Math.abs(last[1] - last[2]) < 0.3f); i++) {
            Thread.sleep(150);
            last[2] = last[1];
            last[1] = last[0];
            // last[0] is the newest sample and last[2] the oldest; shifting before reading keeps a
            // sliding window of three.
            last[0] = SoundLevelData.currentDb;
        }
        return last[0];
    }

    @Test
    public void theMainScreenShowsTheWeightedLevelOfTheMicrophone() throws Exception {
        open();
        // Two or more history rows mean readings have reached the screen, and row 1 exists for the
        // comparison below.
        until(() -> screen.historyAdapter.getItemCount() >= 2);
        // A 1 kHz sine of amplitude 3000 is 20 log10(3000 / sqrt 2) = 66.5 dB, unchanged by A-weighting.
        assertEquals(66.5, Float.parseFloat(screen.mTvCurrentDb.getText().toString()), 0.6);
        assertEquals("dB(A)", screen.mTvUnit.getText().toString());
        // The second history row carries the same text as the current-level view.
        assertEquals(screen.mTvCurrentDb.getText(), screen.historyAdapter.items.get(1).tag);
        // The chart holds one value per history row.
        assertEquals(screen.historyAdapter.getItemCount(), screen.chart.getValues().size());
        assertEquals(View.VISIBLE, screen.mTvDecibelInfo.getVisibility());
        // A level of 66.5 dB falls in the band the screen labels as a busy office.
        assertEquals("Busy office", screen.mTvDecibelInfo.getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void weightingLoudnessAndSilenceChangeTheReading() throws Exception {
        // Uses the application-wide recorder directly without opening any screen; tearDown still
        // stops it.
        AudioRecorder recorder = SoundReaderApp.getAppHelper();
        tone.frequency = 100;
        // The argument picks the weighting: mode 1 appears as dB(A) and mode 2 as dB(C) in
        // SavedScreensTest.
        recorder.start(1);
        float a100 = settledDb();
        recorder.stop();
        recorder.start(2);
        float c100 = settledDb();
        // A-weighting lowers a 100 Hz tone by about 19.1 dB, so 66.5 becomes about 47.4, while
        // C-weighting leaves it within 1 dB of 66.5.
        assertEquals(66.5 - 19.1, a100, 1.0);
        assertEquals(66.5, c100, 1.0);

        // Ten times the amplitude adds 20 log10(10) = 20 dB, giving about 86.5 dB under
        // C-weighting.
        tone.amplitude = 30000;
        float louder = settledDb();
        assertEquals(c100 + 20, louder, 1.0);
        assertTrue(SoundLevelData.inputLevel > 0);

        // With zero amplitude the test expects a reading of 0 rather than a negative level, while
        // maxDb still holds the loud reading.
        tone.amplitude = 0;
        assertEquals(0f, settledDb(), 0.01);
        assertEquals(0f, SoundLevelData.inputLevel, 0.01);
        assertEquals(louder, SoundLevelData.maxDb, 1.0);
    }

    @Test
    public void aRecordingWritesAWavFileAndSavesARow() throws Exception {
        open();
        // btnRecord toggles: the first click starts writing a file and the second stops it and
        // saves a row.
        click(screen.findViewById(com.zalvelix.sound.reader.R.id.btnRecord));
        assertTrue(screen.recorder.recording);
        Thread.sleep(500);
        click(screen.findViewById(com.zalvelix.sound.reader.R.id.btnRecord));
        assertFalse(screen.recorder.recording);

        // The saved row arrives asynchronously through the view model's sounds list, so await is
        // given the condition of exactly one row.
        List<SoundEntity> rows = await(screen.viewModel.sounds, l -> l.size() == 1);
        SoundEntity row = rows.get(0);
        // Weight mode 1 is the mode in use after a fresh start, matching the dB(A) unit in the
        // first test.
        assertEquals(1, row.weightMode);
        File file = SoundFiles.findRecordFile(row.filePath);
        assertNotNull(file);
        byte[] wav = Files.readAllBytes(file.toPath());
        // The offsets follow the canonical 44-byte WAV header: RIFF at 0, the data chunk id at 36
        // and its byte count at 40 to 43.
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals("data", new String(wav, 36, 4, "US-ASCII"));
        // The four bytes are joined little-endian; masking with 0xff stops sign extension, so a
        // byte 0x80 adds 128 instead of becoming 0xffffff80.
        int dataBytes = (wav[40] & 0xff) | (wav[41] & 0xff) << 8 | (wav[42] & 0xff) << 16 | (wav[43] & 0xff) << 24;
        // The stored data size must equal the file length minus the 44-byte header, so the header
        // carries the final size.
        assertEquals(wav.length - 44, dataBytes);
        assertTrue("some audio was written", dataBytes > 10000);
    }

    @Test
    public void autoRecordIsUnlockedByTheRewardAndRecordsFromTheThreshold() throws Exception {
        open();
        // Auto record starts locked, so the button opens the reward dialog instead of the
        // threshold dialog.
        click(screen.mBtnDecibelAutoRecord);
        RewardAutoRecDialog reward = (RewardAutoRecDialog) ShadowDialog.getLatestDialog();
        click(reward.mTwoButton_ConfirmBtn);
        // Lets callbacks posted by the reward load run before the preference is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The stand-in's load fails by itself: still locked, nothing recorded.
        assertFalse(PreferencesAccessor.get(app).preferences.getBoolean("pref_auto_rec_reward", false));
        // grantForTest delivers the reward; once the looper runs, the unlock flag is stored and
        // the auto-record dialog is the latest dialog.
        screen.rewardAd.grantForTest();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferencesAccessor.get(app).preferences.getBoolean("pref_auto_rec_reward", false));

        AutoRecDialog autoRec = (AutoRecDialog) ShadowDialog.getLatestDialog();
        // The threshold picked here is stored as the integer 70 when the dialog is confirmed.
        autoRec.mSeekBar.setProgress(70f);
        click(autoRec.mTwoButton_ConfirmBtn);
        assertEquals(70, PreferencesAccessor.get(app).preferences.getInt("pref_auto_rec_decibel", 0));
        assertTrue(PreferencesAccessor.get(app).isAutoRecEnabled());

        // 66.5 dB stays below 70: no recording.
        until(() -> screen.historyAdapter.getItemCount() >= 3);
        assertFalse(screen.recorder.recording);
        // Amplitude 10000 is 20 log10(10000 / 3000), about 10.5 dB, above 66.5, so near 77 dB,
        // over the 70 dB threshold, and recording starts.
        tone.amplitude = 10000;
        until(() -> screen.recorder.recording);
        // Back below the threshold; advancing the main looper by AUTO_RECORD_MILLIS then lets the
        // delayed stop run, leaving a saved row with its file.
        tone.amplitude = 3000;
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SoundReaderActivity.AUTO_RECORD_MILLIS));
        assertFalse(screen.recorder.recording);
        SoundEntity row = await(screen.viewModel.sounds, l -> l.size() == 1).get(0);
        assertNotNull(SoundFiles.findRecordFile(row.filePath));
    }

    @Test
    public void theSaveTimerIsScheduledAndItsMarkerSavesTheMeasurement() throws Exception {
        // Timer mode and a 30 s period are committed before open, so the screen enqueues unique
        // work named timer_worker as it starts.
        PreferencesAccessor.get(app).preferences.edit().putBoolean("pref_save_timer_mode", true)
                .putInt("pref_save_timer_sec", 30).commit();
        open();
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("timer_worker").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        until(() -> screen.historyAdapter.getItemCount() >= 1);
        // Posting a Marker on the default EventBus makes the screen save the current measurement
        // as a row with no file path.
        EventBus.getDefault().post(new Marker());
        SoundEntity row = await(screen.viewModel.sounds, l -> l.size() == 1).get(0);
        assertNull(row.filePath);
        // maxDb is stored as text produced by SoundReaderActivity.format.
        assertEquals(SoundReaderActivity.format(SoundLevelData.maxDb), row.maxDb);
    }

    @Test
    public void theGuideMarksTheBandOfTheReadingAtItsEdges() {
        open();
        // Paused, the microphone leaves the readings to the test.
        click(screen.mBtnPause);
        assertFalse(screen.recorder.isRunning());
        click(screen.findViewById(com.zalvelix.sound.reader.R.id.btnDecibelLevel));
        DecibelLevelDialog guide = (DecibelLevelDialog) ShadowDialog.getLatestDialog();
        // A nonzero inputLevel is set once, and each step then sets currentDb by hand.
        SoundLevelData.inputLevel = 1;
        // Values on each side of the 20 and 120 edges: 19.9 must mark the arrow for 10, 20 the one
        // for 20, 119.9 the one for 110 and 120 the one for 120.
        float[] readings = {19.9f, 20f, 119.9f, 120f};
        View[] marked = {guide.mIvArrow10, guide.mIvArrow20, guide.mIvArrow110, guide.mIvArrow120};
        for (int i = 0; i < readings.length; i++) {
            SoundLevelData.currentDb = readings[i];
            // One second of main-looper time lets the dialog's posted update pick up the new
            // level.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals("at " + readings[i], View.VISIBLE, marked[i].getVisibility());
            for (View other : marked) if (other != marked[i]) assertEquals(View.INVISIBLE, other.getVisibility());
        }
        // While shown, the dialog is the recorder's listener; closing it sets the listener back to
        // null.
        assertEquals(guide.audioCallback, screen.recorder.listener);
        click(guide.mTwoButton_CloseBtn);
        assertFalse(guide.isShowing());
        assertNull(screen.recorder.listener);
    }

    @Test
    public void theReviewIsAskedForOnTheRemoteLaunchCountAndOpensTheStore() {
        // With launchCount 1, the dialog checked below is the latest one shown after open.
        SoundReaderApp.launchCount = 1;
        open();
        ReviewDialog review = (ReviewDialog) ShadowDialog.getLatestDialog();
        click(review.mTwoButton_ConfirmBtn);
        // Confirming starts a view intent for the store page built from the package name, and the
        // dialog is dismissed.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(review.isShowing());
    }
}
