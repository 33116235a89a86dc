package storage;

/** What a StorageProvider builds. */
public interface Storage {
}
