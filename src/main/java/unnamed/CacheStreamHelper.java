/*
 * Packs several unrelated roles into one class. The constructor used sets kind and stores a
 * role-specific object in target, and each method casts target back to the type it needs, so a
 * method called on an instance built for another role fails with ClassCastException. The cache
 * helpers treat target as a Context and name, find and write files in one cache directory. The
 * other roles report request timing, forward task results and visibility changes, copy streams to
 * files with a pooled buffer, read boolean flags from SharedPreferences, wrap bitmaps as
 * drawables, and intern strings in a fixed table of slots.
 */
package unnamed;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Objects;

public class CacheStreamHelper implements FileEncoder, DrawableTranscoder, RequestTimingListener, ResultCallback, VisibilityListener {

    // ---- unified target slot ----
    public Object target;
    /**
     * Set by every constructor; the (Context, int) constructor stores its ctxType here unchanged.
     */
    public int kind; // which role this instance was built for

    /**
     * Cache file name: "lottie_cache_" + key without non-word chars + extension,
     * with ".temp" put before the extension for temp files.
     */
    public static String buildCacheName(String key, CacheFileType type, boolean isTempFile) {
        StringBuilder sb = SpannableHelper.newBuilder("lottie_cache_");
        // strip everything non word char
        String cleanedKey = key.replaceAll("\\W+", "");
        // Every run of non-word characters is dropped, so key "a/b-c.json" becomes "abcjson"; keys
        // such as "a-b" and "ab" therefore share one file name.
        sb.append(cleanedKey);

        String suffix;
        // A temp file puts ".temp" ahead of the type's extension, so key "abc" gives
        // "lottie_cache_abc.temp" followed by that extension. A null type throws
        // NullPointerException in both branches.
        if (isTempFile) {
            Objects.requireNonNull(type);
            suffix = ".temp" + type.extension;
        } else {
            suffix = type.extension;
        }
        sb.append(suffix);

        return sb.toString();
    }

    /**
     * Cache dir (Context.getCacheDir()/lottie_network_cache), created if missing.
     */
    public File getCacheDirectory() {
        // target is Context here
        Context ctx = (Context) target;

        // Only an instance built by the (Context, int) constructor with a ctxType other than 6 or
        // 11 holds a Context here.
        File cacheDir = new File(ctx.getCacheDir(), "lottie_network_cache");

        // A plain file sitting at the directory's path is removed so that mkdirs can create the
        // directory in its place.
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir;
    }

    /**
     * Looks for an existing cached file (JSON name first, then ZIP name).
     */
    public File findCachedFile(String key) {
        // The JSON name is checked first, so if both files exist the JSON one is returned; the
        // directory is resolved again for each check.
        File jsonFile = new File(getCacheDirectory(), buildCacheName(key, CacheFileType.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }

        File zipFile = new File(getCacheDirectory(), buildCacheName(key, CacheFileType.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }

        // Null means neither cached form exists under this key.
        return null;
    }

    /**
     * Copies the stream into a temp cache file and returns that file.
     */
    public File writeToCache(String key, InputStream inputStream, CacheFileType fileType) throws IOException {
        // The returned file keeps the .temp name, and this method never renames it.
        String tempName = buildCacheName(key, fileType, true);
        File tempFile = new File(getCacheDirectory(), tempName);

        // The nested finally blocks close the output even when a read or write fails, and close
        // the input in every case, including when the output file cannot be opened.
        try {
            OutputStream output = new FileOutputStream(tempFile);

            try {
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    output.write(buf, 0, len);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }

        return tempFile;
    }

    // ============================================================
    // request timing reporter
    //    target = TimedRequest
    // ============================================================
    public CacheStreamHelper(TimedRequest timedRequest) {
        this.kind = 10;
        this.target = timedRequest;
    }

    @Override
    public void onRequestSucceeded(int elapsedTime, long beginTs) {
        TimedRequest self = (TimedRequest) target;
        // elapsedTime is passed through unchanged, while the second value is wall-clock
        // milliseconds since beginTs.
        self.metrics.recordSuccess(elapsedTime,
                System.currentTimeMillis() - beginTs);
    }

    @Override
    public void onRequestFailed(int elapsedTime, long beginTs, String errMsg) {
        TimedRequest self = (TimedRequest) target;
        // A failure record carries three null fields and the error message.
        self.metrics.recordFailure(elapsedTime,
                System.currentTimeMillis() - beginTs,
                null, null, null, errMsg);
    }

    // ============================================================
    // result forwarder
    //    target = ResultDispatcher
    // ============================================================
    public CacheStreamHelper(ResultDispatcher dispatcher) {
        this.kind = 8;
        this.target = dispatcher;
    }

    @Override
    public void onResult(TaskResult result) {
        ((ResultDispatcher) target).dispatch(result);
    }

    // ============================================================
    // InputStream -> byte chunks -> file, buffer taken from the pool
    //    target = ByteArrayPool
    // ============================================================
    public CacheStreamHelper(ByteArrayPool pool) {
        this.kind = 4;
        this.target = pool;
    }

    @Override
    public boolean encode(Object streamOrSource, File outFile, EncodeOptions options) {
        InputStream src = (InputStream) streamOrSource;
        ByteArrayPool pool = (ByteArrayPool) target;

        // Borrows a buffer of at least 65536 bytes from the pool; the finally block returns it
        // whether the copy succeeds or fails.
        byte[] buffer = pool.get(65536, byte[].class);
        boolean ok = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(outFile);
            int read = 0;
            for (; (read = src.read(buffer)) != -1; ) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed flush-on-close count as a failure; after
            // success the finally block closes again and ignores any error.
            os.close();
            ok = true;

        } catch (IOException e) {
            // Level 3 is Log.DEBUG. Only IOException is caught, so the method returns false just
            // for I/O failures.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }

        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignore) {
                }
            }
            pool.put(buffer);
        }

        return ok;
    }

    // ============================================================
    // android Resources wrapper
    //    target = Resources
    // ============================================================
    public CacheStreamHelper(Resources resources) {
        this.kind = 5;
        this.target = resources;
    }

    // ============================================================
    // SharedPreferences reader (flag getter), AccountManager or app context
    // ============================================================
    public CacheStreamHelper(Context androidCtx, int ctxType) {
        this.kind = ctxType;
        // Kind 6 reads the "google_ads_flags" preferences from the remote context; target becomes
        // null when that context is unavailable or when anything throws.
        if (ctxType == 6) {
            try {
                Context appCtx = RemoteContexts.getRemoteContext(androidCtx);
                if (appCtx == null) {
                    this.target = null;
                } else {
                    this.target = appCtx.getSharedPreferences(
                            "google_ads_flags", Context.MODE_PRIVATE
                    );
                }
            } catch (Throwable err) {
                Log.w("GmscoreFlag", "Error while getting SharedPreferences ", err);
                this.target = null;
            }
        } else if (ctxType == 11) {
            this.target = Objects.requireNonNull(android.accounts.AccountManager.get(androidCtx));
        } else {
            // Any ctxType other than 6 or 11 stores the application context, which the
            // cache-directory methods rely on.
            this.target = androidCtx.getApplicationContext();
        }
    }

    /**
     * Returns false when the preferences are missing, when the key is absent, or when anything
     * throws, including a target that is not SharedPreferences.
     */
    public boolean getFlag(String key) {
        try {
            SharedPreferences prefs = (SharedPreferences) target;
            if (prefs == null) {
                return false;
            }
            return prefs.getBoolean(key, false);
        } catch (Throwable err) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", err);
            return false;
        }
    }

    // ============================================================
    // web view holder
    //    target = WebViewHolder
    // ============================================================
    public CacheStreamHelper(WebViewHolder holder) {
        this.kind = 7;
        this.target = holder;
    }

    @Override
    public void onVisibilityChanged(boolean enable) {

        AdWebView webView = ((WebViewHolder) target).webView;
        // While the holder has no web view, the visibility change is ignored.
        if (webView != null) {
            webView.refreshState();
        }
    }

    // ============================================================
    // AccountManager ctor
    // ============================================================
    public CacheStreamHelper(AccountManager accountManager) {
        this.kind = 11;
        this.target = Objects.requireNonNull(accountManager);
    }

    // ============================================================
    // reflective field holder
    //    target = Field
    // ============================================================

    public CacheStreamHelper(Field field) {
        this.kind = 13;
        this.target = field;
    }

    // ============================================================
    // kind 14: string cache slots; kind 9: no target; else a deque
    // ============================================================
    public CacheStreamHelper(int kind) {
        // Kind 9 leaves target null, kind 14 gets a table of 512 string slots, and any other kind
        // gets an empty ArrayDeque.
        this.kind = kind;
        if (kind != 9) {
            if (kind != 14) {
                this.target = new ArrayDeque<>();
            } else {
                String[] tmp = new String[512];
                this.target = tmp;
            }
        }
    }

    /**
     * Returns a String for the chars, reusing the one cached in the hashed slot when it matches.
     */
    public String internString(char[] src, int off, int len) {
        // The loop is String.hashCode over the given chars. The shifts below spread the high bits
        // into the low ones before masking.
        int h = 0;
        for (int i = off; i < off + len; i++) {
            h = 31 * h + src[i];
        }
        h ^= (h >>> 12);
        h ^= (h >>> 20);

        // The mask assumes the table length is a power of two; 512 gives mask 511, so an index
        // runs from 0 to 511.
        int mask = ((String[]) target).length - 1;

        h ^= (h >>> 7) ^ (h >>> 4);

        // Example "ab": h = 31*97+98 = 3105. The >>>12 and >>>20 steps change nothing, then 3105 ^
        // (24 ^ 194) = 3323, and 3323 & 511 = 251.
        int idx = h & mask;

        String existing = ((String[]) target)[idx];
        // Each slot holds a single string with no probing, so a different string that hashes to
        // the same slot replaces it and the last writer wins.
        if (existing != null && existing.length() == len) {
            boolean same = true;
            for (int i = 0; i < len; i++) {
                if (existing.charAt(i) != src[off + i]) {
                    same = false;
                    break;
                }
            }
            if (same) {
                return existing;
            }

            String made = new String(src, off, len);
            ((String[]) target)[idx] = made;
            return made;
        }

        // An empty or mismatched slot is filled with the new String, which later calls with the
        // same chars then reuse.
        String made = new String(src, off, len);
        ((String[]) target)[idx] = made;
        return made;
    }

    // ============================================================
    // delegate holder
    //     target = Delegate
    // ============================================================
    public CacheStreamHelper(Delegate delegate) {
        this.kind = 15;
        this.target = delegate;

    }


    @Override
    public ResourceHolder<BitmapDrawable> transcode(ResourceHolder<Bitmap> input, EncodeOptions options) {
        // Needs an instance built with Resources; any other target throws ClassCastException on
        // the cast.
        return BitmapDrawableResources.obtain((Resources) target, input);
    }

}
