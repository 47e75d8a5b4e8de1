package com.jalnoren.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;

/** File helpers: storage folders, downloads, MD5, PNG. */
public class BBFileUtil {
    /** True when the path relative to the storage root exists. */
    public static boolean checkFileInSdcardDir(String relPath) {
        return new File(SDCardUtil.getSDPATH() + relPath).exists();
    }

    public static void createFileToSdcardDir(Activity activity, String relPath) {
        new File(SDCardUtil.getSDPATH() + relPath).mkdirs();
    }

    public static boolean checkFile(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static void copyURLToFile(URL url, File file) throws Exception {
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteDirectory(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        file.delete();
    }

    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return getInputStreamMD5(in);
        } catch (IOException e) {
            return "";
        }
    }

    /** Lower-case hex MD5 of the stream, which it reads to the end and closes; "" on failure. */
    public static String getInputStreamMD5(InputStream in) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        } finally {
            IOUtil.close(in);
        }
    }

    public static void savePNG(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.e("savePNG failed: " + e.getMessage());
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
