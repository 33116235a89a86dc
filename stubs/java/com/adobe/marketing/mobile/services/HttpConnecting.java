package com.adobe.marketing.mobile.services;

import java.io.InputStream;

/**
 * Stand-in for the Adobe Mobile SDK's HttpConnecting (not served here): one HTTP connection's
 * response, under the names the app's code implements.
 */
public interface HttpConnecting {

    /** The response body, or null. */
    InputStream a();

    /** The response code, or -1. */
    int b();

    /** The response message, or null. */
    String l();

    /** A response header's value. */
    String m(String name);

    void close();
}
