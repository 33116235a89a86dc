package d0;

/** DataStore state: data read at a version. */
public final class c_2 extends s0_2 {

    /**
     * Untyped value of the store's data type, not checked here.
     */
    public final Object b;

    public c_2(Object value, int version) {
        super(version);
        this.b = value;
    }
}
