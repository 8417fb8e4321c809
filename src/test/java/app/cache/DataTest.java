/*
 * Robolectric tests for the stored sound list in SoundViewModel and for the keys
 * PreferencesAccessor reads. Each test starts from TestSupport.freshApp() and a new view model.
 * Rows are written either through the view model or through its repository inside offMain.
 * Assertions use the list or entity that await returns once its predicate accepts it.
 */
package app.cache;

import static com.zalvelix.sound.reader.TestSupport.await;
import static com.zalvelix.sound.reader.TestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalvelix.sound.reader.TestSupport;

import app.settings.PreferencesAccessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/**
 * The Robolectric runner supplies the Application and the shared preferences used below.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private Application app;
    private SoundViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        app = RuntimeEnvironment.getApplication();
        viewModel = new SoundViewModel(app);
    }

    /**
     * The creation time also names the file. Levels are fixed at 40/50/60, measureTime is 5000 ms
     * and the weighting is 1, so only the time and memo differ between rows.
     */
    private static SoundEntity entity(long created, String memo) {
        return new SoundEntity(new Date(created), memo, created + ".wav", "40.0", "50.0", "60.0", new Date(5000), 1);
    }

    @Test
    public void savedRowsAreListedNewestFirstAndTheListFollowsChanges() throws Exception {
        viewModel.insert(entity(1000, "old"));
        viewModel.insert(entity(3000, "new"));
        List<SoundEntity> list = await(viewModel.sounds, l -> l.size() == 2);
        assertEquals("new", list.get(0).memo);
        assertEquals("old", list.get(1).memo);
        assertEquals(3000, list.get(0).createTime.getTime());

        viewModel.insert(entity(2000, "middle"));
        list = await(viewModel.sounds, l -> l.size() == 3);
        assertEquals("middle", list.get(1).memo);
    }

    @Test
    public void oneRowIsFoundByIdAndAMissingIdGivesNull() throws Exception {
        // The repository insert is wrapped in offMain; the view model's own insert is called
        // directly elsewhere.
        offMain(() -> viewModel.repository.insert(entity(1000, "first")));
        List<SoundEntity> list = await(viewModel.sounds, l -> l.size() == 1);
        // The id is assigned by storage, so it is read back from the listed row.
        int id = list.get(0).id;

        SoundEntity found = await(viewModel.docsEntity(id), e -> e != null);
        assertEquals("first", found.memo);
        assertEquals("60.0", found.maxDb);
        assertEquals(5000, found.measureTime.getTime());
        // An id that was never stored, here id + 100, yields null rather than an error.
        assertNull(await(viewModel.docsEntity(id + 100), e -> e == null));
    }

    @Test
    public void deleteRemovesOneRowAndDeleteAllTheRest() throws Exception {
        offMain(() -> {
            viewModel.repository.insert(entity(1000, "a"));
            viewModel.repository.insert(entity(2000, "b"));
            viewModel.repository.insert(entity(3000, "c"));
        });
        List<SoundEntity> list = await(viewModel.sounds, l -> l.size() == 3);
        // Deleting the middle row "b" leaves "c" then "a", still newest first.
        viewModel.delete(list.get(1));
        list = await(viewModel.sounds, l -> l.size() == 2);
        assertEquals("c", list.get(0).memo);
        assertEquals("a", list.get(1).memo);

        viewModel.deleteAll();
        assertTrue(await(viewModel.sounds, List::isEmpty).isEmpty());
    }

    @Test
    public void missingMemoAndDatesStayNullAndSavingAgainReplacesTheRow() throws Exception {
        // A row with all nullable fields null and weighting 2 is stored and read back with those
        // nulls intact.
        SoundEntity sound = new SoundEntity(null, null, null, null, null, null, null, 2);
        offMain(() -> viewModel.repository.insert(sound));
        SoundEntity saved = await(viewModel.sounds, l -> l.size() == 1).get(0);
        assertNull(saved.createTime);
        assertNull(saved.memo);
        assertNull(saved.measureTime);
        assertEquals(2, saved.weightMode);

        saved.memo = "edited";
        // Inserting the saved row again with its existing id replaces it: the list keeps one row
        // and the same id.
        viewModel.insert(saved);
        List<SoundEntity> list = await(viewModel.sounds, l -> l.size() == 1 && "edited".equals(l.get(0).memo));
        assertEquals(saved.id, list.get(0).id);
    }

    @Test
    public void preferencesReadTheKeysTheScreensWrite() {
        PreferencesAccessor preferences = PreferencesAccessor.get(app);
        // Defaults on a fresh app: weighting 1, save timer locked, notifications on.
        assertEquals(1, preferences.getWeightMode());
        assertFalse(preferences.isSaveTimerUnlocked());
        assertTrue(preferences.isNotificationEnabled());

        // Writes the raw keys directly; for example, 3725 seconds must come back unchanged through
        // getSaveTimerSeconds.
        preferences.preferences.edit().putInt("pref_weight_mode", 2).putBoolean("pref_save_timer_reward", true)
                .putBoolean("pref_save_timer_mode", true).putInt("pref_save_timer_sec", 3725)
                .putBoolean("pref_notice_info", false).putBoolean("pref_rotation_btn", true).commit();
        // The setter writes pref_auto_rec_mode, which the last assertion reads back.
        preferences.setAutoRecEnabled(true);
        // A second accessor sees every value written, so the values come from stored preferences.
        PreferencesAccessor again = PreferencesAccessor.get(app);
        assertEquals(2, again.getWeightMode());
        assertTrue(again.isSaveTimerUnlocked());
        assertTrue(again.isSaveTimerOn());
        assertEquals(3725, again.getSaveTimerSeconds());
        assertFalse(again.isNotificationEnabled());
        assertTrue(again.isRotationEnabled());
        assertTrue(again.preferences.getBoolean("pref_auto_rec_mode", false));
    }
}
