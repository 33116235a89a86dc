package choreography;

/** Holds the platform object the frame loop uses: the Choreographer, or the duration-scale listener. */
public final class ChoreographerHolder {
    /**
     * Typed Object because it holds one of two unrelated platform types.
     */
    public Object delegate;
}
