package app.cache;

import java.util.Date;

/**
 * The database's Date converter: a stored time in milliseconds, or null.
 */
public final class DateConverter {
    /**
     * A null column stays null instead of becoming the epoch, new Date(0).
     */
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
