/*
 * Reads a whole file into memory as UTF-8 text and returns an empty string if reading fails, so
 * callers cannot tell an unreadable file from an empty one.
 */
package com.velmetia.kyfiletrans.Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

    public static String readFileToString(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
