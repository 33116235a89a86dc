package homepage;

/**
 * Posted after a home-page request failed; code names the request.
 */
public final class HomeEvent {
    /**
     * Identifies which request failed.
     */
    public final int code;

    public HomeEvent(int code) {
        this.code = code;
    }
}
