/*
 * Saves a crash report as one flat JSON object keyed by field name, in a file under getFilesDir
 * with a name the caller chooses, and loads it back into a CrashReport. save swallows every
 * failure, load returns null on any failure, and delete removes the file, so a caller can save a
 * report, load it later and then delete it.
 */
package com.kakao.adfit.common.diagnostics;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Keeps a crash report in a file of the app's files folder until it can be sent.
 */
public class CrashStore {
    public final Context context;

    public CrashStore(Context context) {
        this.context = context;
    }

    public void save(CrashReport report, String fileName) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            JSONObject json = new JSONObject();
            // Only the fields present in the report become keys, and JSONObject.put with a null
            // value removes the key instead of storing it.
            for (ReportField field : report.keySet()) {
                json.put(field.name(), report.get(field));
            }
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    /**
     * The stored report, or null when there is none or it cannot be read.
     */
    public CrashReport load(String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The whole file is read into one array, looping until it is full.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) read += in.read(bytes, read, bytes.length - read);
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            CrashReport report = new CrashReport();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // valueOf throws on a name not in ReportField, so a single unknown key makes the
                // whole load return null.
                report.put(ReportField.valueOf(key), json.optString(key, null));
            }
            return report;
        } catch (Exception e) {
            return null;
        }
    }

    public void delete(String fileName) {
        new File(context.getFilesDir(), fileName).delete();
    }
}
