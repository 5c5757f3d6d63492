/*
 * Resolves three app-specific external-storage folders, TEMP, ZIP and UP, once when the class is
 * first initialised, and keeps their absolute paths in static constants. The getters and the
 * shared instance only read those constants, so every caller sees the same paths for the life of
 * the process.
 */
package app.common;

import android.os.Environment;

import app.core.UiHelper;

import java.io.File;

public final class StoragePaths {
   public static final StoragePaths instance=new StoragePaths();
   public static final String zipDir;
   public static final String upDir;
   public static final String tempDir;

    public final String getZipDir() {
        return zipDir;
    }

    public final String getUpDir() {
        return upDir;
    }

    static {
        // getExternalFilesDir returns null when shared storage is unavailable; throwing then fails
        // class initialisation, so the first use of StoragePaths raises
        // ExceptionInInitializerError and later uses raise NoClassDefFoundError.
        File externalFilesDir=UiHelper.getAppContext().getExternalFilesDir("TEMP");
        if (externalFilesDir==null){
            throw null;
        }
        String absolutePath = externalFilesDir.getAbsolutePath();
        if (absolutePath==null){
            throw null;
        }
        tempDir=absolutePath;

        File externalFilesDir2=UiHelper.getAppContext().getExternalFilesDir("ZIP");
        if (externalFilesDir2==null){
            throw null;
        }
        String absolutePath2 = externalFilesDir2.getAbsolutePath();
        if (absolutePath2==null){
            throw null;
        }
        zipDir=absolutePath2;
        File externalFilesDir4=UiHelper.getAppContext().getExternalFilesDir("UP");
        if (externalFilesDir4==null){
            throw null;
        }
        String absolutePath4 = externalFilesDir4.getAbsolutePath();
        if (absolutePath4==null){
            throw null;
        }
        upDir=absolutePath4;
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        String absolutePath3=externalStorageDirectory.getAbsolutePath()+"/AppUpdate2/update.apk";
    }


    public final String getTempDir() {
        return tempDir;
    }
}
