/*
 * Mapper behind Single.observeOn and scheduled subscription: apply() receives the observer when
 * the Single is subscribed and returns the Disposable for that subscription. scheduler is also
 * read by ScheduledObserver for kind 0 delivery.
 */
package app.reactive;

import app.support.Scheduler;
import app.async.SubscribeRunnable;

public final class SubscribeMapper implements Mapper {
    public final int kind;
    public final Single source;
    public final Scheduler scheduler;
    
    public SubscribeMapper(Single source, Scheduler scheduler,final int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }
    
    @Override
    public final Object apply(final Object arg0) {
        // Kind 0, observeOn, subscribes at once on the calling thread and delivers events on the
        // scheduler; other kinds only schedule the subscription.
        switch (kind) {
            case 0: {
                final Observer observer = (Observer) arg0;
                // The holder exists before subscribing so ScheduledObserver can be given it;
                // replace then stores the upstream Disposable in it.
                CompositeDisposable disposable = new CompositeDisposable(1);
                ScheduledObserver observer2 = new ScheduledObserver(this, disposable, observer);
                disposable.replace(this.source.subscribe(observer2));
                return disposable;
            }
            default: {
                final Observer observer = (Observer) arg0;
                final CompositeDisposable compositeDisposable = new CompositeDisposable(0);
                final SubscribeRunnable subscribeRunnable = new SubscribeRunnable(this, compositeDisposable, observer, 23);
                // If the composite is already disposed, add2 disposes the scheduled task's
                // Disposable at once instead of keeping it.
                compositeDisposable.add2(this.scheduler.schedule(subscribeRunnable));
                return compositeDisposable;
            }
        }
    }

}
