package app.cache;

import android.app.Application;

import androidx.lifecycle.LiveData;

import b.p.a_2;

import com.zalvelix.sound.reader.room.SoundDataRoomDatabase;

import java.util.List;

/**
 * Holds one repository and its observable sound list for the UI.
 */
public class SoundViewModel extends a_2 {
    public SoundRepository repository;
    public LiveData<List<SoundEntity>> sounds;

    public SoundViewModel(Application application) {
        super(application);
        repository = new SoundRepository(application);
        sounds = repository.sounds;
    }

    public void insert(final SoundEntity sound) {
        SoundRepository repository = this.repository;
        // Insert is run on the shared write executor, off the calling thread.
        SoundDataRoomDatabase.databaseWriteExecutor.execute(() -> repository.insert(sound));
    }
}
