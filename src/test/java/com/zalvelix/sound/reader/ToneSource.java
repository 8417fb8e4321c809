/*
 * Supplies audio to Robolectric's recorder shadow from one shared position counter, so successive
 * reads continue the same tone or file. Both read methods fill in 16-bit little-endian samples and
 * then sleep for as long as those samples would play. This keeps the producer close to real time.
 */
package com.zalvelix.sound.reader;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * The microphone under Robolectric: a sine tone of one frequency and amplitude, or the 16-bit samples
 * of a WAV file (then silence), delivered at the recorder's sample rate in real time.
 */
public class ToneSource implements ShadowAudioRecord.AudioRecordSource {
    public static final int SAMPLE_RATE = 44100;

    /**
     * Volatile so a test can change the tone while the recording thread reads it; ignored when
     * samples is set.
     */
    public volatile double frequency;
    public volatile double amplitude;
    private final short[] samples;
    /**
     * Counts the samples handed out so far, and is advanced only in the synchronized next.
     */
    private long position;

    public ToneSource(double frequency, double amplitude) {
        this.frequency = frequency;
        this.amplitude = amplitude;
        this.samples = null;
    }

    private ToneSource(short[] samples) {
        this.samples = samples;
    }

    /**
     * The first channel of a 16-bit PCM WAV file.
     */
    public static ToneSource wav(File file) throws IOException {
        ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1;
        // Skips the 12-byte RIFF header. After it, each chunk has a 4-byte id and a 4-byte
        // little-endian size.
        int offset = 12;
        while (offset + 8 <= data.limit()) {
            String id = new String(data.array(), offset, 4, "US-ASCII");
            int size = data.getInt(offset + 4);
            if (id.equals("fmt ")) {
                // The channel count sits 10 bytes into the chunk, which is 2 bytes into the fmt
                // body.
                channels = data.getShort(offset + 10);
            } else if (id.equals("data")) {
                // The count is clipped to the bytes actually in the file. For example, a stereo
                // chunk of 4000 bytes gives 1000 frames, and reading at a stride of 2 * channels
                // bytes keeps only the first channel.
                int count = Math.min(size, data.limit() - offset - 8) / 2 / channels;
                short[] samples = new short[count];
                for (int i = 0; i < count; i++) {
                    samples[i] = data.getShort(offset + 8 + i * 2 * channels);
                }
                return new ToneSource(samples);
            }
            // A chunk of odd size is followed by one pad byte.
            offset += 8 + size + (size & 1);
        }
        throw new IOException("No data chunk in " + file);
    }

    private synchronized short next() {
        long n = position++;
        if (samples != null) {
            // Past the end of the file the source returns silence.
            return n < samples.length ? samples[(int) n] : 0;
        }
        // Phase comes from the absolute sample count. For example, 1000 Hz at n = 11 gives about
        // 1.567 rad, which is a sample of 3000 at amplitude 3000.
        return (short) Math.round(amplitude * Math.sin(2 * Math.PI * frequency * n / SAMPLE_RATE));
    }

    @Override
    public int readInByteArray(byte[] buffer, int offset, int size, boolean isBlocking) {
        // An odd trailing byte is neither written nor counted in the returned size.
        for (int i = 0; i + 1 < size; i += 2) {
            short sample = next();
            buffer[offset + i] = (byte) sample;
            buffer[offset + i + 1] = (byte) (sample >> 8);
        }
        pace(size / 2);
        return size - size % 2;
    }

    @Override
    public int readInDirectBuffer(ByteBuffer buffer, int size, boolean isBlocking) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i + 1 < size; i += 2) {
            // Absolute puts from index 0 leave the buffer's position unchanged.
            buffer.putShort(i, next());
        }
        pace(size / 2);
        return size - size % 2;
    }

    private static void pace(int sampleCount) {
        try {
            // Sleeps for the samples' duration, at least 1 ms; for example, 4410 samples take 100
            // ms.
            Thread.sleep(Math.max(1, sampleCount * 1000L / SAMPLE_RATE));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
