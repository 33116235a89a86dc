/*
 * Two-level store of model objects, keyed by class simple name plus ".json": a memory LruCache and
 * one JSON file per class in app storage. save updates memory at once and queues the file write on
 * one background thread. getCached reads memory, then the file, on the caller's thread. loadAsync
 * answers from memory at once, or queues a CacheLoadTask on that same thread along with the
 * main-thread handler.
 */
package app.shared;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.LruCache;

import app.tasks.CacheLoadTask;
import app.work.CacheWriteTask;

import com.google.gson.GsonBuilder;

import okio.BufferedSource;
import okio.Okio;

import java.io.FileInputStream;
import java.io.IOException;

public final class DataCache {

    public final Context context;
    public final LruCache memoryCache;
    public final Handler workerHandler;

    public final Handler mainHandler;

    public DataCache(Context context) {
        // No sizeOf is given, so 256 counts objects, not bytes.
        this.memoryCache = new LruCache(256);
        this.context = context;
        HandlerThread handlerThread = new HandlerThread("DataCache");
        handlerThread.start();
        this.workerHandler = new Handler(handlerThread.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Object readFromFile(Context context, Class cls) throws IOException {
        // Two classes with the same simple name share one key and one file.
        FileInputStream fis = context.openFileInput(cls.getSimpleName() + ".json");
        BufferedSource reader = Okio.buffer(Okio.source(fis));
        String json = reader.readUtf8();
        reader.close();
        GsonBuilder builder =  new GsonBuilder();
        builder.setLenient();
        return builder.create().fromJson(json, cls);
    }

    public final void loadAsync(Class cls, DataCallback callback) {
        try {
            Object memoryCached = memoryCache.get(cls.getSimpleName() + ".json");
            if (memoryCached != null) {
                // A memory hit calls back on the caller's thread before returning; only misses go
                // through the worker.
                callback.onDataLoaded(memoryCached);
                return;
            }
            // The pending load holds the callback until it answers: most callers pass a new
            // callback that nothing else holds, which a weak reference lost to any collection.
            Handler handler = this.workerHandler;
            handler.post(new CacheLoadTask(this.context, this.mainHandler, cls, callback));
        } catch (Exception e) {
        }

    }

    public final <T> T getCached(Class<T> cls) {
        T memoryCached = (T) this.memoryCache.get(cls.getSimpleName() + ".json");
        if (memoryCached != null) {
            return memoryCached;
        }
        try {
            // The object read from file is not put into memoryCache, so each miss reads the file
            // again. A missing or unparsable file yields null.
            return (T) readFromFile(this.context, cls);
        } catch (IOException | RuntimeException  e) {
            return memoryCached;
        }
    }

    public final void save(Object obj) {
        String name = obj.getClass().getSimpleName();
        String fileName = name + ".json";
        // Memory is updated before the write is queued, so getCached and loadAsync see the new
        // object even before the file is written.
        this.memoryCache.put(fileName, obj);
        Handler handler = this.workerHandler;
        handler.post(new CacheWriteTask(this.context, obj, fileName));
    }

}
