package storage;

// A library storage entry (MultiComparator kind 6); nothing in the app creates one.
public class StorageEntry {
}
