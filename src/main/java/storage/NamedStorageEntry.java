package storage;

// A library storage entry ordered by its name (MultiComparator kind 6).
public class NamedStorageEntry extends StorageEntry {
    /**
     * Public and mutable; set it before entries are ordered.
     */
    public String name;
}
