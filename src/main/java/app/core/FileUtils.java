package app.core;

import android.graphics.Bitmap;

import app.common.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers for the guide images and the signed contract pictures.
 */
public class FileUtils {

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Absolute paths of the files (not folders) directly in dir, sorted by name; an absent
     * directory gives an empty list.
     */
    public static List<String> getFilePaths(String dir) {
        List<String> paths = new ArrayList<>();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) return paths;
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile()) paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Writes the bitmap as a JPEG to the zip directory under fileName ("/name.jpg").
     */
    public static boolean saveBitmap(String fileName, Bitmap bitmap) {
        File file = new File(StoragePaths.instance.getZipDir() + fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
