package d0;

/**
 * DataStore's in-memory state (androidx.datastore 1.1 internals; the served artifacts do not
 * carry them). a is the version of the data the state was read at.
 */
public abstract class s0_2 {

    /**
     * The range runs from -1 (not read yet) up to Integer.MAX_VALUE (closed).
     */
    public final int a;

    public s0_2(int version) {
        this.a = version;
    }
}
