package app.shared;

/**
 * Receives the result of an asynchronous cache load.
 */
public interface DataCallback {

    void onDataLoaded(Object obj);

    void onDataMissing();

}
