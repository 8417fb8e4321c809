/*
 * start opens the microphone once and launches a reader thread that loops over read and process
 * until running is cleared. startRecording and stopRecording open and finish the WAV file under
 * the object lock, and process takes the same lock before appending, so appending never overlaps
 * opening or closing the file. stop must come before release: it ends any recording, clears
 * running, joins the reader and stops the AudioRecord. Failures go to the listener's onError
 * instead of being thrown.
 */
package app.core.sound.meter.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.core.sound.meter.util.SoundLevelData;
import app.settings.IirFilter;
import app.settings.SoundFiles;

import recorder.audio.event.RecorderError;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads 16-bit mono PCM from the microphone on its own thread. Each buffer is weighted with
 * IirFilter (1 = dB(A), the three-stage preset; 2 = dB(C), the two-stage one), its level in dB goes
 * to SoundLevelData and to the listener, and while recording is true the raw samples are also
 * written to a WAV file.
 */
public class AudioRecorder {
    public static final int SAMPLE_RATE = 44100;

    public interface RecorderListener {
        void onAudioData(byte[] audioData, float volume);

        void onStopped();

        void onError(RecorderError e);
    }

    /**
     * Set by startRecording once the header is written, and cleared by stopRecording or by a
     * failed write; process checks it under the object lock.
     */
    public volatile boolean recording;
    public volatile RecorderListener listener;
    public File recordFile;
    public final IirFilter filter = new IirFilter();
    /**
     * Created by the first start and kept across stop, so later starts reuse it; only release
     * frees it.
     */
    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean running;
    private RandomAccessFile wav;
    /**
     * Counts the PCM bytes written after the 44-byte header; stopRecording writes this count into
     * the header's size fields.
     */
    private long wavBytes;

    public boolean isRunning() {
        return running;
    }

    /**
     * Starts measuring with the given weighting; does nothing while already running.
     */
    public synchronized void start(int weightMode) {
        if (running) {
            return;
        }
        // Any mode other than 2, including unknown values, gets the three-stage preset.
        if (weightMode == 2) {
            filter.useTwoStagePreset();
        } else {
            filter.useThreeStagePreset();
        }
        // At least 4096 bytes, i.e. 2048 samples or about 46 ms at 44100 Hz. A larger platform
        // minimum wins, and a negative error code yields 4096.
        int bufferSize = Math.max(4096, AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        try {
            if (audioRecord == null) {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            }
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            // The constructor or startRecording threw. running stays false, so a later start can
            // try again.
            fail(new RecorderError("The microphone could not be opened", e));
            return;
        }
        running = true;
        final AudioRecord source = audioRecord;
        thread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            while (running) {
                int read = source.read(buffer, 0, buffer.length);
                if (read < 0) {
                    running = false;
                    fail(new RecorderError("The microphone could not be read: " + read, null));
                } else if (read > 0) {
                    process(buffer, read);
                }
            }
        }, "AudioRecorder");
        thread.start();
    }

    /**
     * Weighs one buffer, stores its level and hands it on; returns the level in dB.
     */
    public float process(byte[] buffer, int length) {
        // Samples are little-endian 16-bit pairs, and an odd trailing byte is dropped; for
        // example, bytes 0x34, 0x12 give 0x1234 = 4660.
        int samples = length / 2;
        double weightedSum = 0;
        double rawSum = 0;
        for (int i = 0; i < samples; i++) {
            short sample = (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
            double weighted = filter.filter(sample);
            weightedSum += weighted * weighted;
            rawSum += (double) sample * sample;
        }
        double weightedRms = samples == 0 ? 0 : Math.sqrt(weightedSum / samples);
        // The level is in dB relative to one sample unit, and an RMS below 1 is reported as 0 dB,
        // so silence gives no negative or infinite level. For example, RMS 1000 gives 20 *
        // log10(1000) = 60 dB.
        float db = weightedRms < 1 ? 0f : (float) (20 * Math.log10(weightedRms));
        SoundLevelData.update(db, samples == 0 ? 0f : (float) Math.sqrt(rawSum / samples));
        synchronized (this) {
            if (recording) {
                try {
                    wav.write(buffer, 0, samples * 2);
                    wavBytes += samples * 2;
                } catch (IOException e) {
                    recording = false;
                    fail(new RecorderError("The record file could not be written", e));
                }
            }
        }
        RecorderListener current = listener;
        if (current != null) {
            // The listener gets a copy, because the reader reuses buffer for the next read.
            byte[] data = new byte[length];
            System.arraycopy(buffer, 0, data, 0, length);
            current.onAudioData(data, db);
        }
        return db;
    }

    /**
     * Starts writing the samples to a new WAV file with the given name.
     */
    public synchronized File startRecording(String fileName) {
        // On failure the error is reported. The returned recordFile is the previous one if
        // creating the file failed, or the new file if opening it failed.
        try {
            recordFile = SoundFiles.createRecordFile(fileName);
            wav = new RandomAccessFile(recordFile, "rw");
            wav.setLength(0);
            writeHeader(wav, 0);
            wavBytes = 0;
            recording = true;
        } catch (IOException e) {
            fail(new RecorderError("The record file could not be created", e));
        }
        return recordFile;
    }

    /**
     * Ends the WAV file, if one is being written, and returns it.
     */
    public synchronized File stopRecording() {
        if (wav == null) {
            return null;
        }
        recording = false;
        try {
            wav.seek(0);
            writeHeader(wav, wavBytes);
            wav.close();
        } catch (IOException e) {
            fail(new RecorderError("The record file could not be closed", e));
        }
        wav = null;
        return recordFile;
    }

    /**
     * Stops measuring and ends any recording.
     */
    public void stop() {
        // The thread is taken under the lock but joined outside it, because process needs the same
        // lock, and the reader could not finish a buffer while stop held it.
        Thread reader;
        synchronized (this) {
            stopRecording();
            running = false;
            reader = thread;
            thread = null;
        }
        if (reader != null) {
            try {
                // Waits at most one second, then stop carries on even if the reader has not ended.
                reader.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (this) {
            if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
        }
        RecorderListener current = listener;
        if (current != null) {
            current.onStopped();
        }
    }

    /**
     * Frees the microphone; start() opens it again.
     */
    public synchronized void release() {
        if (running) {
            return;
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void fail(RecorderError error) {
        RecorderListener current = listener;
        if (current != null) {
            current.onError(error);
        }
    }

    /**
     * Writes a 44-byte RIFF/WAVE header for 16-bit mono PCM at SAMPLE_RATE. Each number is
     * byte-reversed because RandomAccessFile writes big-endian and WAV is little-endian. The RIFF
     * size is 36 + dataBytes, e.g. 88236 for one second of 88200 data bytes.
     */
    private static void writeHeader(RandomAccessFile out, long dataBytes) throws IOException {
        int byteRate = SAMPLE_RATE * 2;
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (36 + dataBytes)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(byteRate));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataBytes));
    }
}
