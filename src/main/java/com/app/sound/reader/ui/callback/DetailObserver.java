/*
 * Runs on each change of the observed SoundEntity. It stores the row on the activity and writes
 * the date, the three levels with their unit, the measure time and the memo into the activity's
 * views, then looks up the recording file. A missing file hides the player view and shows the
 * empty-file view. A present file shows its size and attaches a y built from it, but only when no
 * player exists yet.
 */
package com.app.sound.reader.ui.callback;

import android.text.format.Formatter;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zalvelix.sound.reader.ui.activity.SoundSaveDetailActivity;

import app.cache.SoundEntity;
import app.settings.SoundFiles;

import e.f.b.b.y;

import org.joda.time.DateTime;

/**
 * Fills the detail screen from the observed row and sets up playback of its file.
 */
public class DetailObserver implements Observer<SoundEntity> {
    public final SoundSaveDetailActivity activity;

    public DetailObserver(SoundSaveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SoundEntity sound) {
        // A deleted row leaves the screen as it was; the screen is closing.
        if (sound == null) {
            return;
        }
        activity.sound = sound;
        // Any weight mode other than 1 is labelled dB(C).
        String unit = sound.weightMode == 1 ? "dB(A)" : "dB(C)";
        // Joda DateTime formats createTime in the device's default time zone.
        activity.mTvCreateDate.setText(new DateTime(sound.createTime).toString("yyyy-MM-dd HH:mm:ss"));
        activity.mTvMinDb.setText(sound.minDb);
        activity.mTvMinDbTxt.setText(unit);
        activity.mTvAveDb.setText(sound.aveDb);
        activity.mTvAveDbTxt.setText(unit);
        activity.mTvMaxDb.setText(sound.maxDb);
        activity.mTvMaxDbTxt.setText(unit);
        activity.mTvMeasureTime.setText(new DateTime(sound.measureTime).toString("HH:mm:ss"));
        activity.mTvMemo.setText(sound.memo);

        // When no file is found, the size text is cleared, so a value from an earlier update does
        // not stay on screen.
        activity.file = SoundFiles.findRecordFile(sound.filePath);
        if (activity.file == null) {
            activity.mEmptyFile.setVisibility(View.VISIBLE);
            activity.mExoPlayerView.setVisibility(View.GONE);
            activity.mTvFileSize.setText("");
            return;
        }
        activity.mEmptyFile.setVisibility(View.GONE);
        activity.mExoPlayerView.setVisibility(View.VISIBLE);
        activity.mTvFileSize.setText(Formatter.formatFileSize(activity, activity.file.length()));
        // The player is created only once per activity, so later updates of the row reuse the
        // existing one.
        if (activity.player == null) {
            activity.player = new y(activity.file);
            activity.mExoPlayerView.setPlayer(activity.player);
        }
    }
}
