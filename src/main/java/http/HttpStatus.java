package http;

/**
 * Airship's HTTP status helper (the SDK is not served).
 */
public final class HttpStatus {

    private HttpStatus() {
    }

    /** True for a 2xx status code. */
    public static boolean isSuccessful(int statusCode) {
        // Integer division: 200 through 299 give 2; 199 gives 1 and 300 gives 3.
        return statusCode / 100 == 2;
    }
}
