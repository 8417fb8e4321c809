/*
 * Returns a random UUID that is written once to a file in the app's files directory and read back
 * on each later run, cached in a static field after the first read. The method is synchronized, so
 * concurrent first calls cannot both create the file.
 */
package com.kakao.adfit.common.diagnostics;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 설치별 고유 ID를 파일에 저장하고 읽음
 */
public class InstallationId {
    public static final String FILE_NAME = "MOBILE_REPORT_LIBRARY_INSTALLATION";
    public static String installationId;

    public synchronized static String getInstallationId(Context context) {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), FILE_NAME);
            // Any I/O failure leaves the cache null, so the next call tries again.
            try {
                if (!installation.exists()) writeNewId(installation);
                installationId = readId(installation);
            } catch (Exception ignored) {
            }
        }
        return installationId;
    }

    public static void writeNewId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            String id = UUID.randomUUID().toString();
            // Encoded with the platform default charset and decoded the same way in readId; a UUID
            // string is plain ASCII either way.
            out.write(id.getBytes());
        } finally {
            out.close();
        }
    }

    public static String readId(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // Sizes the buffer to the whole file so readFully reads the complete id.
        byte[] bytes = new byte[(int) f.length()];

        try {
            f.readFully(bytes);
        } finally {
            f.close();
        }

        return new String(bytes);
    }
}
