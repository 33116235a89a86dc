package app.async;

import app.reactive.CompositeDisposable;
import app.reactive.Observer;
import app.reactive.SubscribeMapper;

/** Subscribes the observer to the mapper's source on the scheduler's thread (kind 23). */
public final class SubscribeRunnable implements Runnable {
    public final SubscribeMapper mapper;
    public final CompositeDisposable disposable;
    public final Observer observer;
    /**
     * run never reads kind, so every instance subscribes the same way.
     */
    public final int kind;

    public SubscribeRunnable(SubscribeMapper mapper, CompositeDisposable disposable, Observer observer, int kind) {
        this.mapper = mapper;
        this.disposable = disposable;
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A container disposed meanwhile disposes the new subscription at once.
        this.disposable.replace(this.mapper.source.subscribe(this.observer));
    }
}
