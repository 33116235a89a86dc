/*
 * Observer used by observeOn: each event is wrapped in a runnable carrying this observer, plus the
 * value for onNext, and handed to the parent SubscribeMapper's scheduler instead of being handled
 * on the caller's thread.
 */
package app.reactive;

import tasks.ViewPostRunnable;
import app.tasks.NextRunnable;

public final class ScheduledObserver implements Observer {
    public final SubscribeMapper parent;
    public final CompositeDisposable disposable;
    public final Observer downstream;
    
    public ScheduledObserver(final SubscribeMapper parent, final CompositeDisposable disposable, final Observer downstream) {
        this.parent = parent;
        this.disposable = disposable;
        this.downstream = downstream;
    }

    @Override
    public final void onComplete() {
        this.parent.scheduler.schedule(new ViewPostRunnable(this, 12));
    }

    @Override
    public final void onNext(Object value) {
        this.parent.scheduler.schedule(new NextRunnable(this, value, 28, false));
    }

}
