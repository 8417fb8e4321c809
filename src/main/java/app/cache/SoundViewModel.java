/*
 * View model that keeps a SoundRepository and its sound list across configuration changes. Insert,
 * delete and delete-all are queued on SoundDataRoomDatabase.executor, so the blocking DAO calls do
 * not run on the calling thread. Reads return the repository's LiveData directly.
 */
package app.cache;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;

import com.zalvelix.sound.reader.room.SoundDataRoomDatabase;

import java.util.List;

public class SoundViewModel extends AndroidViewModel {
    public SoundRepository repository;
    public LiveData<List<SoundEntity>> sounds;

    public SoundViewModel(Application application) {
        super(application);
        repository = new SoundRepository(application);
        sounds = repository.sounds;
    }

    public void insert(final SoundEntity sound) {
        // Copied to a local so the lambda uses the repository held at the time of the call.
        SoundRepository repository = this.repository;
        SoundDataRoomDatabase.executor.execute(() -> repository.insert(sound));
    }

    public LiveData<SoundEntity> docsEntity(int id) {
        return repository.docsEntity(id);
    }

    public void delete(final SoundEntity sound) {
        SoundDataRoomDatabase.executor.execute(() -> repository.delete(sound));
    }

    public void deleteAll() {
        SoundDataRoomDatabase.executor.execute(repository::deleteAll);
    }
}
