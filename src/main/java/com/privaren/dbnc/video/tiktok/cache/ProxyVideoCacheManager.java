/*
 * Maps each video URL to a fixed file path and empties the cache folder on request. The class
 * keeps no state: every call derives the path from the context and the URL, so all callers agree
 * on where a URL's file lives.
 */
package com.privaren.dbnc.video.tiktok.cache;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import xyz.doikki.videoplayer.util.L;

/**
 * Where played videos are kept: one file per URL in "video-cache" under the app's cache folder,
 * named by the MD5 of the URL. PreloadManager fills it; the settings screen empties it.
 */
public class ProxyVideoCacheManager {
    private static final String CACHE_DIR_NAME = "video-cache";

    private ProxyVideoCacheManager() {
    }

    /**
     * The cache folder. It is not created here; PreloadManager creates it before writing.
     */
    public static File getCacheDir(Context context) {
        Context appContext = context.getApplicationContext();
        // Whatever context is passed, the folder is "video-cache" inside the application's cache
        // directory.
        return new File((appContext != null ? appContext : context).getCacheDir(), CACHE_DIR_NAME);
    }

    /**
     * The file a completely downloaded URL is kept in, whether or not it exists yet.
     */
    public static File getCacheFile(Context context, String url) {
        // One URL always gives the same name; URLs that differ in any character, query string
        // included, get different files.
        return new File(getCacheDir(context), md5(url));
    }

    /**
     * 删除所有缓存文件
     *
     * @return true when the cache folder is gone afterwards, including when there was none
     */
    public static boolean clearAllCache(Context context) {
        File cacheDir = getCacheDir(context);
        boolean deleted = deleteFile(cacheDir);
        L.i("clearAllCache: " + cacheDir + " deleted " + deleted);
        return deleted;
    }

    /**
     * Children are deleted first because File.delete cannot remove a non-empty folder; only the
     * top folder's result is returned.
     */
    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Also counts as success when the file disappeared through some other path.
        return file.delete() || !file.exists();
    }

    static String md5(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(url.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive, and %032x pads with leading zeros, so a digest
            // starting with byte 0x0a still yields 32 characters beginning "0a".
            return String.format("%032x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is always present; this keeps the name stable and file-safe regardless.
            return Integer.toHexString(url.hashCode());
        }
    }
}
