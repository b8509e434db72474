/*
 * Downloads feed videos ahead of playback so the player can read a local file instead of the
 * network. addPreloadTask filters the URL, records it in mPreloadTasks and hands download to a
 * two-thread daemon pool. download writes to a temporary file and renames it onto the cache file
 * only when complete. getPlayUrl checks that same cache file, so until the rename it keeps
 * returning the network URL. mPreloadTasks and mContext are shared between the caller's thread and
 * the workers, which is why one is concurrent and the other volatile.
 */
package com.privaren.dbnc.video.tiktok.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import xyz.doikki.videoplayer.util.L;

/**
 * Downloads the videos of the feed ahead of playback. Each bound page queues its URL; a background
 * thread saves the whole video into the cache folder of ProxyVideoCacheManager, and once the
 * download is complete getPlayUrl hands the player the local file instead of the network URL.
 */
public class PreloadManager {
    /**
     * Milliseconds allowed to open the connection; READ_TIMEOUT is the longest wait between reads.
     */
    private static final int CONNECT_TIMEOUT = 15_000;
    private static final int READ_TIMEOUT = 30_000;
    /**
     * The temporary file sits in the cache folder beside its target, so clearing that folder also
     * removes any leftover.
     */
    private static final String TEMP_SUFFIX = ".download";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile PreloadManager sPreloadManager;

    /**
     * Volatile because getInstance may replace it on the caller's thread while a worker reads it
     * in download.
     */
    private volatile Context mContext;
    /**
     * URLs queued or downloading. An entry goes away when its download ends, successful or not, so
     * a failed URL is queued again the next time its page is bound.
     */
    private final Map<String, Integer> mPreloadTasks = new ConcurrentHashMap<>();
    /**
     * At most two downloads run at once; further tasks wait in the pool's queue in submission
     * order.
     */
    private final ExecutorService mExecutorService;

    private PreloadManager(Context context) {
        Context appContext = context.getApplicationContext();
        // The application context is kept so an Activity is not held; the given context is the
        // fallback when none is returned.
        mContext = appContext != null ? appContext : context;
        AtomicInteger threadCount = new AtomicInteger();
        mExecutorService = Executors.newFixedThreadPool(2, runnable -> {
            Thread thread = new Thread(runnable, "video-preload-" + threadCount.incrementAndGet());
            // Preloading must never keep the process alive.
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Only the first caller's context builds the instance; later calls can only swap its
     * application context.
     */
    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context);
                }
            }
        }
        Context appContext = context.getApplicationContext();
        // Follows a new Application instance (as under test), so the cache folder stays the one
        // ProxyVideoCacheManager clears.
        if (appContext != null && appContext != sPreloadManager.mContext) {
            sPreloadManager.mContext = appContext;
        }
        return sPreloadManager;
    }

    /**
     * 开始预加载
     * <p>
     * Queues the download of url, bound at position. Nothing is queued for an empty or non-HTTP
     * URL (such as a live stream), for one already cached, or for one already queued.
     */
    public void addPreloadTask(String url, int position) {
        // The cheap checks run first, so a cached or non-HTTP URL never touches the task map.
        if (!isHttpUrl(url) || isPreloaded(url)) {
            return;
        }
        // putIfAbsent is atomic, so two binds racing on one URL submit a single download, and the
        // first position is kept.
        if (mPreloadTasks.putIfAbsent(url, position) != null) {
            return;
        }
        L.i("addPreloadTask: position: " + position + " url: " + url);
        mExecutorService.execute(() -> download(url, position));
    }

    /**
     * 获取播放地址
     * <p>
     * The file:// URI of the cached copy once url has been downloaded completely; url itself
     * otherwise.
     */
    public String getPlayUrl(String url) {
        // True only after the rename in download, so a file still being written is never returned.
        if (isPreloaded(url)) {
            return Uri.fromFile(ProxyVideoCacheManager.getCacheFile(mContext, url)).toString();
        }
        return url;
    }

    private boolean isPreloaded(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        File file = ProxyVideoCacheManager.getCacheFile(mContext, url);
        // A zero-length file counts as not cached; download itself never renames an empty body
        // into place.
        return file.isFile() && file.length() > 0;
    }

    private static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * Saves the response body to a temporary file next to the cache file and renames it into place
     * only when the whole body has arrived, so a partial download is never played.
     */
    private void download(String url, int position) {
        File target = ProxyVideoCacheManager.getCacheFile(mContext, url);
        // For a target named by the URL's hash, the temporary file is that name plus ".download"
        // in the same folder.
        File temp = new File(target.getParentFile(), target.getName() + TEMP_SUFFIX);
        HttpURLConnection connection = null;
        try {
            // The file may have been completed since this task was queued; returning still runs
            // finally, which frees the map entry.
            if (isPreloaded(url)) {
                return;
            }
            File dir = target.getParentFile();
            // mkdirs returns false if another worker created the folder at the same moment, so
            // isDirectory is checked again before giving up.
            if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
                L.e("preload: cannot create " + dir);
                return;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            // Any other status, including 206 or a redirect that was not followed, ends the task
            // without writing.
            if (code != HttpURLConnection.HTTP_OK) {
                L.w("preload: position: " + position + " HTTP " + code + " url: " + url);
                return;
            }
            // -1 when the server sends no Content-Length; then only the non-empty check below
            // applies.
            long expected = connection.getContentLengthLong();
            long written = 0;
            // try-with-resources closes the output before the length check and rename, so every
            // byte is on disk first.
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                }
            }
            // For example, expected 1000 and written 800 is rejected; finally then deletes the
            // temporary file.
            if (written == 0 || (expected >= 0 && written != expected)) {
                L.w("preload: position: " + position + " incomplete " + written + "/" + expected + " url: " + url);
                return;
            }
            if (!temp.renameTo(target)) {
                L.w("preload: position: " + position + " cannot store " + target);
                return;
            }
            L.i("preload: position: " + position + " cached " + written + " bytes, url: " + url);
        } catch (IOException | RuntimeException e) {
            L.e("preload: position: " + position + " failed: " + e + " url: " + url);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // After a successful rename the temporary file no longer exists, so this removes only
            // the remains of a failed or rejected download.
            if (temp.exists()) {
                temp.delete();
            }
            // Removed last, after cleanup, so a new task for this URL cannot start while the old
            // temporary file is still being handled.
            mPreloadTasks.remove(url);
        }
    }
}
