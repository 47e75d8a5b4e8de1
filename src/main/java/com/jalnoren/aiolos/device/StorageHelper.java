package com.jalnoren.aiolos.device;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The roots of the device's storage volumes. */
public class StorageHelper {
    private static final String APP_DIR_MARK = "/Android/data/";

    /** One folder per mounted volume: the app's external files folder on it. */
    public static File[] getVolumeList(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        return dirs == null ? new File[0] : dirs;
    }

    /** The volume roots of the folders, without the app's own part of the path. */
    public static List<StoragePath> toStoragePaths(File[] volumes) {
        List<StoragePath> paths = new ArrayList<>();
        for (File volume : volumes) {
            if (volume == null) {
                continue;
            }
            String path = volume.getAbsolutePath();
            int mark = path.indexOf(APP_DIR_MARK);
            paths.add(new StoragePath(mark >= 0 ? path.substring(0, mark) : path));
        }
        return paths;
    }

    /** A volume root without a trailing "/". */
    public static class StoragePath {
        public final String path;

        public StoragePath(String path) {
            this.path = path;
        }
    }
}
