package com.urbanairship.job;

/**
 * Stand-in for the Urban Airship SDK's SchedulerException, which is not served here: the checked exception the
 * app's code throws and catches.
 */
public class SchedulerException extends Exception {
    public SchedulerException(String message) {
        super(message);
    }

    public SchedulerException(String message, Throwable cause) {
        super(message, cause);
    }
}
