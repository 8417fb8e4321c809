/*
 * Checks numeric and decoding helpers against known answers: an IIR filter's gain at two
 * frequencies under two presets, an FFT on an eight-point cosine, overflow-checked arithmetic, and
 * offset and time-zone readers fed from in-memory byte streams built by in.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class UtilitiesTest {

    /**
     * Feeds one second of a unit sine sampled at 44100 Hz through the filter and sums squared
     * output over the second half only, so the filter's start-up transient is left out. Mean power
     * is divided by 0.5, the mean power of a unit sine, so 0 dB means unchanged amplitude; an
     * output at half amplitude has power 0.125, giving 10·log10(0.25) ≈ -6.02 dB.
     */
    private static double gainDb(IirFilter filter, double frequency) {
        double sum = 0;
        int rate = 44100;
        for (int n = 0; n < rate; n++) {
            double out = filter.filter(Math.sin(2 * Math.PI * frequency * n / rate));
            if (n >= rate / 2) sum += out * out;
        }
        return 10 * Math.log10(sum / (rate / 2) / 0.5);
    }

    @Test
    public void aWeightingCutsLowFrequenciesFarMoreThanCWeighting() {
        IirFilter a = new IirFilter();
        a.useThreeStagePreset();
        double a100 = gainDb(a, 100);
        // The preset is applied again before the second tone, so that measurement starts from a
        // freshly applied preset.
        a.useThreeStagePreset();
        double a1000 = gainDb(a, 1000);
        assertEquals(0, a1000, 0.5);
        assertEquals(-19.1, a100, 1.0);

        IirFilter c = new IirFilter();
        c.useTwoStagePreset();
        double c100 = gainDb(c, 100);
        assertTrue("dB(C) keeps 100 Hz: " + c100, c100 > -1);
        assertEquals(0, gainDb(a, 1000), 0.5);
    }

    @Test
    public void fftFindsTheFrequencyOfASineAndRejectsOtherLengths() {
        Complex[] signal = new Complex[8];
        // One full cosine cycle over eight samples puts all its energy in bins 1 and 7, each with
        // real part N/2 = 4, and leaves bin 0 (DC) and bin 2 at zero.
        for (int n = 0; n < 8; n++) signal[n] = new Complex(Math.cos(2 * Math.PI * n / 8), 0);
        Complex[] spectrum = Utils.fft(signal);
        assertEquals(4, spectrum[1].real, 1e-9);
        assertEquals(4, spectrum[7].real, 1e-9);
        assertEquals(0, spectrum[0].real, 1e-9);
        assertEquals(0, spectrum[2].real, 1e-9);
        // Six is not a power of two, so the transform must refuse this input.
        assertThrows(RuntimeException.class, () -> Utils.fft(new Complex[6]));
    }

    @Test
    public void exactMathThrowsOnOverflow() {
        assertEquals(7L, Utils.addExact(3, 4));
        assertThrows(ArithmeticException.class, () -> Utils.addExact(Long.MAX_VALUE, 1));
        assertEquals(-5L, Utils.multiplyExact(5, -1));
        // Long.MIN_VALUE times -1 would be 2^63, one past Long.MAX_VALUE; (MAX_VALUE/2 + 1) * 2 is
        // also 2^63, and 1L << 31 is one past Integer.MAX_VALUE.
        assertThrows(ArithmeticException.class, () -> Utils.multiplyExact(Long.MIN_VALUE, -1));
        assertThrows(ArithmeticException.class, () -> Utils.multiplyExact(Long.MAX_VALUE / 2 + 1, 2));
        assertThrows(ArithmeticException.class, () -> Utils.toIntExact(1L << 31));
        // Java's % gives -7 % 3 = -1; the expected result stays in [0, 3), because -1 + 3 = 2.
        assertEquals(2, Utils.positiveMod(-7, 3));
        assertEquals(0, Utils.classifyHttpStatus(404));
        assertEquals(1, Utils.classifyHttpStatus(503));
    }

    @Test
    public void offsetsDecodeFromEachEncoding() throws IOException {
        // Each input is decoded from its own stream of one, four or nine bytes, and the result is
        // compared in milliseconds.
        assertEquals(3_600_000L, Utils.readOffsetMillis(in(0x02)));
        assertEquals(-1_800_000L, Utils.readOffsetMillis(in(0x3F)));
        // Tag 01: a 30-bit minute count, here 90 minutes.
        assertEquals(90 * 60_000L, Utils.readOffsetMillis(in(0x40, 0, 0, 90)));
        assertEquals(12345L, Utils.readOffsetMillis(in(0xC0, 0, 0, 0, 0, 0, 0, 0x30, 0x39)));
        assertEquals("UTC", Utils.readDateTimeZone(new DataInputStream(new ByteArrayInputStream(
                new byte[]{70, 0, 3, 'U', 'T', 'C', 0, 0})), "UTC").getID());
    }

    /**
     * Narrows each int to a byte, keeping its low eight bits, so values such as 0xC0 can be
     * written without casts.
     */
    private static DataInputStream in(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
        return new DataInputStream(new ByteArrayInputStream(data));
    }
}
