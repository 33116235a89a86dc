package app.reactive;

/** Maps one value to another; a Single's mapper maps an observer to the Disposable of its subscription. */
public interface Mapper {
    /**
     * Returns Object, so callers cast the result to the type they expect.
     */
    Object apply(Object obj);
}
