package com.lorrotro.sweetchat.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File helpers: readable sizes and clearing a folder.
 */
public class FileUtil {

    /**
     * A byte count as text with two decimals: "512B", "1.50KB", "3.20MB", "1.00GB".
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        } else {
            return df.format((double) fileS / 1073741824) + "GB";
        }
    }

    /**
     * Deletes everything inside the folder at path, sub-folders included. The folder itself is
     * kept, so files can be written into it again at once. Missing paths are ignored.
     */
    public static void delectDirs(String path) {
        if (path == null) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteRecursively(file);
        }
    }

    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }
}
