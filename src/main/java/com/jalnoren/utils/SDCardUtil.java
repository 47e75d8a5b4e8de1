package com.jalnoren.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/** Files on the external storage. */
public class SDCardUtil {
    /** The external storage root, ending with "/". */
    public static String getSDPATH() {
        return Environment.getExternalStorageDirectory().getPath() + "/";
    }

    public static boolean checkFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** Makes dir (and its parents) and an empty file in it. */
    public static File createFile2SDCard(String dir, String fileName) throws IOException {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(folder, fileName);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFile4SDCard(String path) {
        BBFileUtil.deleteDirectory(new File(path));
    }
}
