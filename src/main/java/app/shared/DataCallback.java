/*
 * Receives a DataCache.loadAsync result: the loaded object, or word that none exists.
 */
package app.shared;

public interface DataCallback<T> {

    void onDataLoaded(T obj);

    void onDataMissing();

}
