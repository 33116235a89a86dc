package com.urbanairship.android.layout.ui;

import android.app.Activity;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Urban Airship SDK's layout modal activity (not served here). The app never
 * starts it; the merged click listener listeners/ToolbarClickListener (kind 0) reports a dismiss
 * event to it, with the display time from n, and finishes it. Reported events are kept in memory.
 */
public class ModalActivity extends Activity {

    /** Display timer, started when the activity is made. */
    public final DisplayTimer n = new DisplayTimer();
    public final List<Object> reportedEvents = new CopyOnWriteArrayList<>();

    /** Reports a layout event. */
    public void n(Object event) {
        reportedEvents.add(event);
    }

    public static final class DisplayTimer {
        private final long startedAt = SystemClock.elapsedRealtime();

        /** Milliseconds shown so far. */
        public long a() {
            return SystemClock.elapsedRealtime() - startedAt;
        }
    }
}
