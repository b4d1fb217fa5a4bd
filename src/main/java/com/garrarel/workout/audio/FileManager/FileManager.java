package com.garrarel.workout.audio.FileManager;

import android.os.Environment;

import java.io.File;

/**
 * Finds downloaded tracks. The folder is the public Downloads folder, the one DownloadDialog saves
 * into.
 */
public class FileManager {

    public static File getDownloadFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public static boolean isFileDownloaded(String fileName) {
        return new File(getDownloadFolder(), fileName).exists();
    }
}
