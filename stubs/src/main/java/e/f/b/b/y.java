// Replacement for ExoPlayer's SimpleExoPlayer (R8 name; ExoPlayer is not served), playing one file
// through Android's MediaPlayer: c0 = setPlayWhenReady, a0 = stop, a = release.
package e.f.b.b;

import android.media.MediaPlayer;

import java.io.File;

public class y extends p {
    public final File file;
    private MediaPlayer mediaPlayer;

    public y(File file) {
        this.file = file;
    }

    @Override
    public boolean f() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void c0(boolean playWhenReady) {
        try {
            if (playWhenReady) {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(file.getPath());
                    mediaPlayer.prepare();
                }
                mediaPlayer.start();
            } else if (f()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            a0();
        }
    }

    public void a0() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void a() {
        a0();
    }
}
