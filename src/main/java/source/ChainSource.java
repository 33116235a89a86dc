package source;

/** Source a chain.ChainState reads from. */
public interface ChainSource {
}
