package R4;

/**
 * Crashlytics' log task (Firebase Crashlytics is not served), kind 0: writes one line, stamped
 * with the milliseconds since the core started, to the core's log.
 */
public final class p_2 implements Runnable {

    public final q_2 core;
    public final long elapsed;
    public final String message;
    public final int kind;

    public p_2(q_2 core, long elapsed, String message, int kind) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The elapsed value is given at construction, so a line's stamp does not depend on when
        // the worker runs it. kind is not read.
        core.logs.add(elapsed + " " + message);
    }
}
