package app.events;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app-wide Otto bus. Services post from their worker threads, so events are handed to the
 * main thread before they reach the screens' subscribers.
 */
public class EventBus extends Bus {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EventBus() {
        // ANY, because posts come from worker threads. The hop to the main thread happens in post
        // instead.
        super(ThreadEnforcer.ANY);
    }

    @Override
    public void post(final Object event) {
        // Already on the main thread, so the event is delivered now, synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(() -> EventBus.super.post(event));
        }
    }
}
