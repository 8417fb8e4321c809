/*
 * Observer for the saved sound list of SoundSaveActivity. On each update it toggles the
 * empty-state view, copies the list into the activity, refills the adapter, and shows the
 * delete-all button only when there are entries.
 */
package app.ui.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zalvelix.sound.reader.ui.activity.SoundSaveActivity;
import com.zalvelix.sound.reader.ui.adapter.SoundSaveAdapter;

import java.util.ArrayList;
import java.util.List;

public class SaveListObserver implements Observer {
    public final SoundSaveActivity activity;

    public SaveListObserver(SoundSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Unchecked cast: the LiveData this observes must deliver a List.
        List soundEntities = (List) o;
        if (soundEntities.isEmpty()) {
            activity.mEmptyContent.setVisibility(View.VISIBLE);
        } else {
            activity.mEmptyContent.setVisibility(View.GONE);
        }
        // A copy, so later changes to the emitted list do not change soundList.
        activity.soundList = new ArrayList<>(soundEntities);
        SoundSaveAdapter adapter = activity.adapter;
        adapter.items.clear();
        adapter.items.addAll(soundEntities);
        // The whole list was replaced, so every row is redrawn.
        adapter.notifyDataSetChanged();
        if (activity.soundList.isEmpty()) {
            activity.mBtnAllDelete.setVisibility(View.GONE);
        } else {
            activity.mBtnAllDelete.setVisibility(View.VISIBLE);
        }
    }
}
