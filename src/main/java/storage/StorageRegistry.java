package storage;

/** Builds the Storage for a model and data class. */
public interface StorageRegistry {
    /**
     * Both classes are raw Class values; together they choose the Storage built.
     */
    Storage build(Class modelClass, Class dataClass);
}
