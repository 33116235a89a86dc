package d0;

/** DataStore state: reading failed. */
public final class j0_2 extends s0_2 {

    public final Throwable b;

    public j0_2(Throwable error, int version) {
        super(version);
        // Keeps the read error together with the version it happened at.
        this.b = error;
    }
}
