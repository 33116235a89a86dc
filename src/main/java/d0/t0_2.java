package d0;

/** DataStore state: not read yet. */
public final class t0_2 extends s0_2 {

    public static final t0_2 b = new t0_2();

    private t0_2() {
        // -1 sits below every read version, so any read state outranks it.
        super(-1);
    }
}
