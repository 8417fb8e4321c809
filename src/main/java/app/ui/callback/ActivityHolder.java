/*
 * Holds a SoundReaderActivity reference and adds no behaviour of its own.
 */
package app.ui.callback;

import com.zalvelix.sound.reader.ui.activity.SoundReaderActivity;

public class ActivityHolder implements e.g.a.c.a_2.d_2 {
    public final SoundReaderActivity activity;

    public ActivityHolder(SoundReaderActivity activity) {
        this.activity = activity;
    }
}
