package app.offers;

/**
 * Listener type a PullView card accepts for its interactions.
 */
public interface CardInteractionListener {
}
