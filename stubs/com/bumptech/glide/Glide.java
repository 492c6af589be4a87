// Stands in for Glide's Glide class: the loader's shared parts (bitmap cache, buffer pool, worker threads) and memory trimming.
package com.bumptech.glide;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public final class Glide {

    private static Glide instance;

    public final Cache memoryCache = new Cache((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE));
    // This loader keeps no separate bitmap pool: bitmapPool clears the same cache.
    public final Cache bitmapPool = memoryCache;
    public final LruArrayPool arrayPool = new LruArrayPool();
    final GlideExecutor executor = new GlideExecutor();
    final Executor mainThread = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    // The last request started into each view (main thread only), so a late answer for a reused view is dropped.
    final Map<ImageView, RequestBuilder> views = new WeakHashMap<>();

    public static synchronized Glide get(Context context) {
        // Built bare on first use, unlike Glide.get, which applies the app's modules and registers
        // for memory callbacks, so here trimMemory runs only when called.
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            memoryCache.trimToSize(0L);
            arrayPool.evictTo(0);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            memoryCache.trimToSize(memoryCache.maxSize() / 2);
            arrayPool.evictTo(arrayPool.size() / 2);
        }
    }

    // Loads model at the given size (0 = as is) off the main thread and calls the target through callbackExecutor.
    void load(Context context, Object model, int width, int height, CustomTarget target, Executor callbackExecutor) {
        String key = model + " " + width + "x" + height;
        Bitmap cached = model == null ? null : memoryCache.get(key);
        if (model == null || cached != null) {
            deliver(target, cached);
            return;
        }
        // A miss decodes straight from the source; Glide would try its disk cache first, which
        // this loader lacks.
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(context, model, width, height);
            } catch (IOException | RuntimeException e) {
                // The exception only reaches the log; the target's onLoadFailed gets null, with no
                // error drawable.
                Log.w("ImageLoader", "load failed: " + model, e);
            }
            if (bitmap != null) {
                memoryCache.put(key, bitmap);
            }
            Bitmap result = bitmap;
            callbackExecutor.execute(() -> deliver(target, result));
        });
    }

    private static void deliver(CustomTarget target, Bitmap bitmap) {
        if (bitmap != null) {
            target.onResourceReady(bitmap);
        } else {
            target.onLoadFailed(null);
        }
    }

    private Bitmap decode(Context context, Object model, int width, int height) throws IOException {
        String source = model.toString();
        InputStream in;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            in = ((HttpURLConnection) URI.create(source).toURL().openConnection()).getInputStream();
        } else if (source.contains(":")) {
            in = context.getContentResolver().openInputStream(Uri.parse(source));
        } else {
            in = new FileInputStream(source);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = arrayPool.get();
        try (in) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            arrayPool.put(buffer);
        }
        byte[] bytes = out.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public static final class Cache extends LruCache<String, Bitmap> {

        Cache(int maxBytes) {
            super(maxBytes);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }

        public void trimToSize(long size) {
            trimToSize((int) size);
        }

        public void clearMemory() {
            evictAll();
        }
    }
}
