package com.urbanairship.automation.auth;

/**
 * Stand-in for the Urban Airship SDK's AuthException, which is not served here: the checked exception the
 * app's code throws and catches.
 */
public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }

    public AuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
