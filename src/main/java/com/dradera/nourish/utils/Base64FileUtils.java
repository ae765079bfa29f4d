/*
 * Reads the whole file into a buffer of its reported length, then Base64-encodes it on a single
 * line.
 */
package com.dradera.nourish.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Reads a file into a Base64 string. */
public class Base64FileUtils {

    private Base64FileUtils() {
    }

    public static String fileToBase64(File file) {
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            // Reading stops when the buffer is full or read returns nothing, and only the bytes
            // read are encoded; an IOException is logged and returns an empty string.
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtil.iYx("--文件转Base64失败--" + e.getMessage());
            return "";
        }
    }
}
