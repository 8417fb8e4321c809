/*
 * Tests the saved-measurement list and detail screens against rows inserted straight into the
 * SoundViewModel repository and files created through SoundFiles. save inserts rows off the main
 * thread and then waits on the LiveData list, so the database ids are known before a screen reads
 * them. The list tests cover ordering, unit labels, clicks, the empty state, delete-all and the
 * interstitial schedule. The detail tests cover memo, share and delete, both with and without the
 * row's file on disk.
 */
package com.zalvelix.sound.reader.ui.activity;

import static com.zalvelix.sound.reader.TestSupport.assertBelowToolbar;
import static com.zalvelix.sound.reader.TestSupport.await;
import static com.zalvelix.sound.reader.TestSupport.click;
import static com.zalvelix.sound.reader.TestSupport.offMain;
import static com.zalvelix.sound.reader.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvelix.sound.reader.R;
import com.zalvelix.sound.reader.SoundReaderApp;
import com.zalvelix.sound.reader.TestSupport;

import app.ads.BannerAds;
import app.cache.SoundEntity;
import app.cache.SoundViewModel;
import app.settings.SoundFiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedScreensTest {
    private Application app;
    /**
     * Used both to insert rows and to watch the sounds list that the screens' edits and deletes
     * change.
     */
    private SoundViewModel data;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
        data = new SoundViewModel(app);
        // adRequest is static; clearing it lets the interstitial test check that the first visit
        // leaves it null.
        SoundReaderApp.adRequest = null;
    }

    private List<SoundEntity> save(SoundEntity... rows) throws Exception {
        // Inserts run off the main thread; the await compares with rows.length, so it only matches
        // when no other rows exist.
        offMain(() -> {
            for (SoundEntity row : rows) data.repository.insert(row);
        });
        return await(data.sounds, l -> l.size() == rows.length);
    }

    private static SoundEntity row(long created, String file, int weightMode) {
        // Min, average and max are fixed at 40.0, 50.0 and 60.0, and only creation time, file name
        // and weight mode vary.
        return new SoundEntity(new Date(created), "", file, "40.0", "50.0", "60.0", new Date(5000), weightMode);
    }

    @Test
    public void theListShowsSavedRowsNewestFirstAndAClickOpensThatRow() throws Exception {
        // Created at 1000 ms and 2000000000 ms, so b.wav is the newer row and must be the first
        // child.
        List<SoundEntity> rows = save(row(1000, "a.wav", 1), row(2000_000_000L, "b.wav", 2));
        SoundSaveActivity list = Robolectric.buildActivity(SoundSaveActivity.class).setup().get();
        until(() -> list.mRvSoundSave.getChildCount() == 2);

        assertBelowToolbar(list, list.mRvSoundSave);
        assertEquals(View.GONE, list.mEmptyContent.getVisibility());
        assertEquals(View.VISIBLE, list.mBtnAllDelete.getVisibility());
        View first = list.mRvSoundSave.getChildAt(0);
        // Weight mode 2 is labelled dB(C) and mode 1 dB(A).
        assertEquals("dB(C)", ((TextView) first.findViewById(R.id.tvAveDbTxt)).getText().toString());
        assertEquals("dB(A)", ((TextView) list.mRvSoundSave.getChildAt(1).findViewById(R.id.tvAveDbTxt)).getText().toString());
        // The list screen places the static saved-file banner as the first child of its ad
        // container.
        assertNotNull(BannerAds.savedFileAdView);
        assertEquals(BannerAds.savedFileAdView, list.mAdView.getChildAt(0));

        click(first);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(SoundSaveDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The intent carries the database id of the clicked row under bundle_sound_id.
        assertEquals(rows.get(0).id, detail.getIntExtra("bundle_sound_id", -1));

        // onCreateViewHolder alone never binds the holder, so its adapter position is unset.
        click(list.mRvSoundSave.getAdapter().onCreateViewHolder(list.mRvSoundSave, 0).itemView);
        assertNull("a row with no position opens nothing", shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void anEmptyListSaysSoAndDeleteAllRemovesFilesThenRows() throws Exception {
        SoundSaveActivity empty = Robolectric.buildActivity(SoundSaveActivity.class).setup().get();
        // soundList becomes non-null once the first, empty query result has reached the screen.
        until(() -> empty.soundList != null);
        assertEquals(View.VISIBLE, empty.mEmptyContent.getVisibility());
        assertEquals(View.GONE, empty.mBtnAllDelete.getVisibility());

        File file = SoundFiles.createRecordFile("delete-me.wav");
        // missing.wav has no file on disk, so delete-all has to cope with a row whose file is
        // already gone.
        save(row(1000, "delete-me.wav", 1), row(2000, "missing.wav", 1));
        until(() -> empty.soundList.size() == 2);
        click(empty.mBtnAllDelete);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(file.exists());
        assertTrue(await(data.sounds, List::isEmpty).isEmpty());
        until(() -> empty.mEmptyContent.getVisibility() == View.VISIBLE);
    }

    @Test
    public void everyFewVisitsTheInterstitialIsLoadedThenShown() {
        // Starting sessionCount at 4, the first visit leaves adRequest null, the second finds it
        // loaded, and after the fourth it has been shown exactly once.
        SoundReaderApp.sessionCount = 4;
        for (int visit = 1; visit <= 4; visit++) {
            // Each visit is a full create-to-destroy lifecycle.
            Robolectric.buildActivity(SoundSaveActivity.class).setup().pause().stop().destroy();
            if (visit == 1) assertNull(SoundReaderApp.adRequest);
            if (visit == 2) assertTrue(SoundReaderApp.adRequest.isLoaded());
        }
        assertEquals(1, SoundReaderApp.adRequest.shown);
        // After the fourth visit, pref_use_save_info in the default preferences file is expected
        // to be 0.
        assertEquals(0, app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getInt("pref_use_save_info", -1));
    }

    @Test
    public void theDetailShowsItsRowAndEditsSharesAndDeletesIt() throws Exception {
        File file = SoundFiles.createRecordFile("detail.wav");
        // save returns the awaited list, so this is the id the database assigned.
        int id = save(row(1000, "detail.wav", 2)).get(0).id;
        Intent intent = new Intent(app, SoundSaveDetailActivity.class).putExtra("bundle_sound_id", id);
        SoundSaveDetailActivity detail = Robolectric.buildActivity(SoundSaveDetailActivity.class, intent).setup().get();
        // The row is loaded asynchronously by id, so the screen is polled until it holds it.
        until(() -> detail.sound != null);
        assertBelowToolbar(detail, detail.mScrollView);
        assertEquals("60.0", detail.mTvMaxDb.getText().toString());
        assertEquals("dB(C)", detail.mTvMaxDbTxt.getText().toString());
        assertEquals("50.0", detail.mTvAveDb.getText().toString());
        assertEquals(View.GONE, detail.mEmptyFile.getVisibility());
        // A player is built only when the row's file exists; the next test expects null when it
        // does not.
        assertNotNull(detail.player);

        click(detail.findViewById(R.id.btnMemo));
        MaterialDialog memo = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((TextView) memo.getCustomView().findViewById(R.id.tvMemo)).setText("loud party");
        click(memo.getButton(DialogInterface.BUTTON_POSITIVE));
        // The new memo is checked in the database through docsEntity(id) and then on the screen.
        assertEquals("loud party", await(data.docsEntity(id), e -> e != null && "loud party".equals(e.memo)).memo);
        until(() -> "loud party".equals(detail.mTvMemo.getText().toString()));

        click(detail.findViewById(R.id.btnShare));
        // The share button starts a chooser, and the ACTION_SEND itself is the wrapped
        // EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text joins min, average and max, each followed by the row's unit, here dB(C) for
        // mode 2.
        assertEquals("MIN:40.0dB(C) AVG:50.0dB(C) MAX:60.0dB(C)", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("audio/*", send.getType());
        // The audio goes out as a content URI under the app's FileProvider authority.
        assertEquals("com.zalvelix.sound.reader.fileprovider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        click(detail.findViewById(R.id.btnDelete));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // A confirmed delete finishes the screen, removes the file and removes the row.
        assertTrue(detail.isFinishing());
        assertFalse(file.exists());
        assertTrue(await(data.sounds, List::isEmpty).isEmpty());
    }

    @Test
    public void aRowWithoutItsFileSaysSoAndSharesTextOnly() throws Exception {
        int id = save(row(1000, "gone.wav", 1)).get(0).id;
        Intent intent = new Intent(app, SoundSaveDetailActivity.class).putExtra("bundle_sound_id", id);
        SoundSaveDetailActivity detail = Robolectric.buildActivity(SoundSaveDetailActivity.class, intent).setup().get();
        until(() -> detail.sound != null);
        assertEquals(View.VISIBLE, detail.mEmptyFile.getVisibility());
        assertNull(detail.player);

        click(detail.findViewById(R.id.btnShare));
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Without a file the share falls back to plain text with no stream extra.
        assertEquals("text/plain", send.getType());
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
