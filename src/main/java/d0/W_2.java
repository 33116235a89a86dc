package d0;

/** DataStore state: the store is closed and takes no newer state. */
public final class W_2 extends s0_2 {

    public final Throwable b;

    public W_2(Throwable finalException) {
        // The highest possible version, so no state can count as newer than a closed store.
        super(Integer.MAX_VALUE);
        this.b = finalException;
    }
}
