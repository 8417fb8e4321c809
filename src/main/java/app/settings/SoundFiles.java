/*
 * Creates and looks up recording files in one fixed folder under the external storage root.
 * createRecordFile makes the folder when it is missing and deletes any same-named file before
 * creating it anew. Creation failures are reported to Firebase Analytics and Crashlytics Answers.
 * findRecordFile returns a file only when it already exists.
 */
package app.settings;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvelix.sound.reader.SoundReaderApp;

import java.io.File;

public class SoundFiles {
    /**
     * Resolved once at class load from Environment.getExternalStorageDirectory. The trailing
     * separator lets file and folder names be appended directly.
     */
    public static final String storageRoot = (Environment.getExternalStorageDirectory().getPath() + File.separator);
    public static final String appDir = (storageRoot + "SoundMeter_ExampleStudio" + File.separator);

    /**
     * filename is appended to appDir as is. The File is returned even when creation failed, so its
     * existence is the only sign of success.
     */
    public static File createRecordFile(String filename) {
        File file_dir = new File(appDir);
        if (!file_dir.exists()) {
            file_dir.mkdirs();
        }
        File soundFile = new File(appDir + filename);
        // Deleting first means old contents never survive into a new recording of the same name.
        if (soundFile.exists()) {
            soundFile.delete();
        }
        try {
            soundFile.createNewFile();
        } catch (Exception error) {
            error.printStackTrace();
            try {
                Bundle bundle = new Bundle();
                String errorText = error.toString();
                // Firebase gets the error text cut to at most 90 characters, prefixed by the SDK
                // level and " : ". For example, a 200-character message keeps only its first 90.
                bundle.putString("createFileError", Build.VERSION.SDK_INT + " : " + errorText.substring(0, Math.min(90, errorText.length())));
                FirebaseAnalytics.getInstance(SoundReaderApp.appContext).a("RecodeError", bundle);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Answers gets the same prefix with the full error text, and it is still sent when the
            // Firebase report above threw.
            Answers.getInstance().logCustom(new CustomEvent("RecodeError").putCustomAttribute("createFileError", Build.VERSION.SDK_INT + " : " + error.toString()));
        }
        return soundFile;
    }

    public static File findRecordFile(String filename) {
        File file = new File(appDir + filename);
        if (file.exists()) {
            return file;
        }
        // A missing file yields null rather than an exception, so callers must check for it.
        return null;
    }
}
