package com.urbanairship.http;

/**
 * Stand-in for the Urban Airship SDK's RequestException, which is not served here: the checked exception the
 * app's code throws and catches.
 */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
