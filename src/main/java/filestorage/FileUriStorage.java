package filestorage;

import android.content.Context;

import storage.Storage;

/** Storage reading a Uri through the file storage or the uri storage, for data of one class. */
public final class FileUriStorage implements Storage {

    public final Context context;
    public final Storage fileStorage;
    public final Storage uriStorage;
    public final Class dataClass;

    public FileUriStorage(Context context, Storage fileStorage, Storage uriStorage, Class dataClass) {
        // Only the application context is kept, so the storage never holds on to an activity.
        this.context = context.getApplicationContext();
        this.fileStorage = fileStorage;
        this.uriStorage = uriStorage;
        this.dataClass = dataClass;
    }
}
