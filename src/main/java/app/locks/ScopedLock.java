package app.locks;

/** A gate held while one task runs; release lets the next one through. */
public interface ScopedLock {
    /**
     * Until this is called, the next task stays held at the gate.
     */
    void release();
}
