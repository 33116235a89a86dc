package app.work;

import android.content.Context;

import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes one object as JSON to its cache file, on the cache's worker thread.
 */
public final class CacheWriteTask implements Runnable {

    public final Context context;
    public final Object obj;
    public final String fileName;

    /**
     * obj is kept by reference, so it is written as it stands when run is called, not when the
     * task is made.
     */
    public CacheWriteTask(Context context, Object obj, String fileName) {
        this.context = context;
        this.obj = obj;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // The JSON is made before the file is opened, so a failure leaves the last file whole.
        try {
            String json = new Gson().toJson(obj);
            // MODE_PRIVATE opens the file for this app only and truncates any earlier content of
            // the same name.
            try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            // An object changed by another thread while it is written is skipped, as the cache's reads
            // skip a bad file; its next save writes it again, and the worker thread lives on.
            e.printStackTrace();
        }
    }
}
