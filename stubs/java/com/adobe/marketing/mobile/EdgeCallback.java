package com.adobe.marketing.mobile;

import java.util.List;

/** Stand-in for the Adobe Mobile SDK's Edge response callback (not served here). */
public interface EdgeCallback {
    void onComplete(List handles);
}
