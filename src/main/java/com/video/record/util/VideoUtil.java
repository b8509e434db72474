/*
 * Static helpers for video files: getVideoFilePath turns a bare file name into a path inside the
 * app's video folder, and convertSecondsToTime formats durations. getVideoFilePath reaches storage
 * through getVideoDir. That method takes its context from BaseApplication and creates the folder
 * on each call where it is missing, so resolving a name can create directories.
 */
package com.video.record.util;

import android.content.Context;
import android.os.Environment;

import com.example.base.BaseApplication;

import java.io.File;
import java.util.Locale;

/**
 * Paths and texts for recorded and local videos.
 */
public class VideoUtil {

    private VideoUtil() {
    }

    /**
     * Resolves a video file name to its place in the app's video folder, for example
     * "VID_1700000000000.mp4" gives ".../Android/data/PACKAGE/files/Movies/VID_1700000000000.mp4".
     * An absolute path or a URI such as "content://..." or "http://..." is returned unchanged, so a
     * path that is already complete can go through it too. The folder is created when missing.
     */
    public static String getVideoFilePath(String name) {
        // A null name comes back as null. A name with "://" anywhere in it, not only at the start,
        // is treated as a URI and left alone.
        if (name == null || name.startsWith("/") || name.contains("://")) {
            return name;
        }
        return new File(getVideoDir(), name).getAbsolutePath();
    }

    /**
     * Formats whole seconds as "mm:ss", or "hh:mm:ss" from one hour on. For example, 61 gives
     * "01:01" and 3661 gives "01:01:01". Negative values count as 0.
     */
    public static String convertSecondsToTime(long seconds) {
        long total = Math.max(0, seconds);
        long hours = total / 3600;
        // The remainder after whole hours is split into minutes, for example 3725 % 3600 = 125,
        // and 125 / 60 = 2.
        long minutes = total % 3600 / 60;
        long secs = total % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language is.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * The app-specific movies folder on external storage, which needs no storage permission, or
     * the internal files folder when external storage is not mounted.
     */
    private static File getVideoDir() {
        Context context = BaseApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        if (!dir.exists()) {
            // mkdirs also creates missing parent folders, and its boolean result is not checked
            // here.
            dir.mkdirs();
        }
        return dir;
    }
}
