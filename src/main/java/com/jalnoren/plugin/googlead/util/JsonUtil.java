/*
 * Keeps one JSON document per directory in a file named "data.json". The file path is built by
 * plain string concatenation, so callers must pass a directory that ends with a separator.
 * saveJson creates the directory if needed and overwrites the file, and deleteJson removes it if
 * present. readJson joins the lines without their line breaks. Errors are printed and swallowed,
 * so readJson returns an empty or partial string on failure.
 */
package com.jalnoren.plugin.googlead.util;

import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.IOUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Google json读取,保存,删除Util
 */
public class JsonUtil {
    private static final String logTag = "JsonUtil";

    /**
     * 保存Json
     *
     * @param guid       保存目录
     * @param jsonString json数据
     */
    public static void saveJson(String guid, String jsonString) {
        StringBuilder result = new StringBuilder();
        // Example: "/ads/startup/" gives "/ads/startup/data.json", while "/ads/startup" would give
        // "/ads/startupdata.json".
        String fileData = guid + "data.json";
        try {
            File file = new File(guid);
            if (!file.exists()) {
                // The result of mkdirs is ignored; if the directory is still missing, opening the
                // stream throws an IOException, which the catch below handles.
                file.mkdirs();
            }
            result.append(jsonString);
            // 把读取出来的json数据 写到本地 json文件
            FileOutputStream outputStream = new FileOutputStream(fileData);
            // FileOutputStream opens in truncate mode, so any earlier data.json is fully replaced
            // by these UTF-8 bytes.
            outputStream.write(result.toString().getBytes("UTF-8"));
            outputStream.close();
            BBLogUtil.e(logTag, "848新需求修改数据，保存");
            BBLogUtil.e(logTag, guid);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除Json
     *
     * @param path 根路径
     */
    public static void deleteJson(String path) {
        String fileData = path + "data.json";
        File file = new File(fileData);
        // A missing file is a no-op, and a failed delete is silent; only a successful delete is
        // logged.
        if (file.exists()) {
            if (file.delete()) {
                BBLogUtil.e(logTag, "fileData = 删除本地Json成功");
            }
        }
    }

    /**
     * 读取json文件
     *
     * @param path 根路径
     * @return String  json数据
     */
    public static String readJson(String path) {
        StringBuilder result = new StringBuilder();
        String fileData = path + "data.json";
        FileInputStream inputStream = null;
        InputStreamReader reader = null;
        BufferedReader bufReader = null;
        try {
            inputStream = new FileInputStream(fileData);
            reader = new InputStreamReader(inputStream, "UTF-8");
            bufReader = new BufferedReader(reader);
            String line;
            // readLine strips line terminators, so a multi-line file comes back as a single line.
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
            BBLogUtil.e(logTag, "fileData = " + fileData);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the readers from the outermost wrapper inward.
            IOUtil.close(bufReader);
            IOUtil.close(reader);
            IOUtil.close(inputStream);
        }
        return result.toString();
    }
}
