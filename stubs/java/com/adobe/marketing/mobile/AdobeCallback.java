package com.adobe.marketing.mobile;

/** Stand-in for the Adobe Mobile SDK's callback (not served here): g(value) receives a result. */
public interface AdobeCallback<T> {
    void g(T value);
}
