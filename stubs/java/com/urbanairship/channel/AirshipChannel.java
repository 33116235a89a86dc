package com.urbanairship.channel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Urban Airship SDK's channel, which is not served here: keeps the channel tags
 * in memory and tells the channel listeners when they change.
 */
public final class AirshipChannel {

    /** Channel listeners, told each time the channel is updated. */
    public final List<p7.c_2> j = new CopyOnWriteArrayList<>();

    private final Set<String> tags = new HashSet<>();

    /** A copy of the channel tags. */
    public synchronized Set<String> n() {
        return new HashSet<>(tags);
    }

    /** Replaces the channel tags. */
    public void p(Set<String> newTags) {
        synchronized (this) {
            tags.clear();
            tags.addAll(newTags);
        }
        for (p7.c_2 listener : j) {
            listener.b();
        }
    }

    /** The channel id; this stand-in never registers a channel, so there is none. */
    public String getChannelId() {
        return null;
    }
}
