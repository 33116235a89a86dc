package chain;

import source.ChainSource;

/** State of a chain, read from its source. */
public final class ChainState {

    public final ChainSource source;

    /**
     * The source is final, so a state never switches its source.
     */
    public ChainState(ChainSource source) {
        this.source = source;
    }
}
