/*
 * One saved sound measurement as stored in sound_table: creation and measurement times, a memo, a
 * file path, minimum, average and maximum dB as strings, and a weight mode. The constructor leaves
 * id at 0, which the insert statement treats as a request for a new key.
 */
package app.cache;

import java.util.Date;

public class SoundEntity {
    public int id;

    public Date createTime;

    public String memo;

    public String filePath;

    public String minDb;

    public String aveDb;

    public String maxDb;

    public Date measureTime;

    public int weightMode;

    public SoundEntity(Date createTime, String memo, String filePath, String minDb, String aveDb, String maxDb, Date measureTime, int weightMode) {
        this.createTime = createTime;
        this.memo = memo;
        this.filePath = filePath;
        this.minDb = minDb;
        this.aveDb = aveDb;
        this.maxDb = maxDb;
        this.measureTime = measureTime;
        this.weightMode = weightMode;
    }
}
