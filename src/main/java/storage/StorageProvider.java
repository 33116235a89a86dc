package storage;

/** Makes a Storage from the registry. */
public interface StorageProvider {
    /**
     * The registry passed in is what the Storage is built from.
     */
    Storage createStorageProvider(StorageRegistry registry);
}
