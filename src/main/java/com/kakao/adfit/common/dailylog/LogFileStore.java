/*
 * Keeps the daily log model in one fixed file under getFilesDir and converts it through
 * DailyLogJsonWriter. read falls back to a fresh model dated by the clock, and write2 replaces the
 * whole file. I/O and parsing errors go to ErrorReporter instead of being thrown.
 */
package com.kakao.adfit.common.dailylog;

import android.content.Context;

import com.kakao.adfit.common.crash.ErrorReporter;
import com.kakao.adfit.common.util.Clock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the daily log model as a JSON file in the app's files folder.
 */
public final class LogFileStore {
    public static final String FILE_NAME = "adfit_daily_log.json";

    public final Context context;
    public final Clock clock;
    public final DailyLogJsonWriter writer;

    public LogFileStore(Context context, Clock clock) {
        this.context = context;
        this.clock = clock;
        this.writer = new DailyLogJsonWriter(context);
    }

    private File file() {
        return new File(context.getFilesDir(), FILE_NAME);
    }

    /**
     * Creates the files folder when it is missing, and is true only when it exists as a writable
     * directory.
     */
    public boolean canAccess() {
        File dir = context.getFilesDir();
        return dir != null && (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }

    /**
     * The stored model, or a new one dated now when there is none or it cannot be read.
     */
    public LogModel read() {
        File file = file();
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                // Reads the whole file into one array sized by its length, looping because a
                // single read may return fewer bytes.
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) read += in.read(bytes, read, bytes.length - read);
                // A parse failure, such as a truncated file, goes to the catch and ends in a new
                // model.
                return writer.fromJson(new String(bytes, StandardCharsets.UTF_8));
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
            }
        }
        // The new model is not written here; it reaches the file only on a later write2.
        return new LogModel(clock.now());
    }

    public void write2(LogModel model) {
        // FileOutputStream truncates the file first. If toJson returned "", the file is left
        // empty, and a later read fails to parse it and returns a new model.
        try (FileOutputStream out = new FileOutputStream(file())) {
            out.write(writer.toJson(model).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    public void delete() {
        file().delete();
    }
}
