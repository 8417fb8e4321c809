package app.core.sound.meter.util;

/**
 * The latest reading, shared by the recorder and the screens: the level in dB, the unweighted input
 * level (0 in silence), and the minimum, average and maximum since the last reset.
 */
public class SoundLevelData {
    public static volatile float currentDb;
    public static volatile float inputLevel;
    public static volatile float minDb;
    public static volatile float avgDb;
    public static volatile float maxDb;
    public static volatile long count;

    public static synchronized void update(float db, float level) {
        currentDb = db;
        inputLevel = level;
        // The first reading after a reset sets min and max directly, so the zeros from reset are
        // never kept.
        minDb = count == 0 ? db : Math.min(minDb, db);
        maxDb = count == 0 ? db : Math.max(maxDb, db);
        // This is a running mean: an average of 50 over 2 readings plus a new 80 gives (100 + 80)
        // / 3 = 60.
        avgDb = (avgDb * count + db) / (count + 1);
        count++;
    }

    /**
     * currentDb and inputLevel keep the last reading.
     */
    public static synchronized void reset() {
        minDb = 0;
        avgDb = 0;
        maxDb = 0;
        count = 0;
    }
}
