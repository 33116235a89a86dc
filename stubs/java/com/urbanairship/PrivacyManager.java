package com.urbanairship;

/** Stand-in: the features the member allowed, as a bit set. */
public class PrivacyManager {
    public int enabledFeatures;

    public void setEnabledFeatures(int features) {
        // Only stored here; unlike the SDK, no listener is told.
        this.enabledFeatures = features;
    }

    /** The features ORed into one bit set. */
    public static int combine(int... features) {
        int result = 0;
        for (int feature : features) {
            result |= feature;
        }
        return result;
    }
}
