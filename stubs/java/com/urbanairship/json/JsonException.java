package com.urbanairship.json;

/**
 * Stand-in for the Urban Airship SDK's JsonException, which is not served here: the checked exception the
 * app's code throws and catches.
 */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
