package Y1;

import ca.dalnevan.mybenefits.network.exception.nsi.NsiApiException;

import retrofit2.Response;

/**
 * Turns an unsuccessful subscriber-id response into the exception its callers catch.
 */
public final class ResponseErrors {

    public static NsiApiException buildException(Response<?> response) {
        // Only the HTTP status code is kept, e.g. 404 gives the message "404". The body is not
        // read.
        return new NsiApiException(String.valueOf(response.code()));
    }
}
