/*
 * Lazy source built on a Mapper: subscribe() passes the observer to the mapper and returns the
 * Disposable it produces, so no work happens before subscription. A null mapper gives a fresh
 * Disposable and no events. The factories and observeOn only choose which mapper to wrap.
 */
package app.reactive;

import androidx.emoji2.text.p_2;

import app.support.Delegate;
import app.support.Scheduler;

public class Single {
    public final Mapper mapper;

    public Single(final Mapper mapper) {
        this.mapper = mapper;
    }
    
    public static Single never() {
        final p_2 mapper = new p_2(21);
        return new Single(mapper);
    }

    public static Single just(final Object value) {
        final Delegate mapper = new Delegate(value, 17);
        return new Single(mapper);
    }

    /** Completes at once without a value. */
    public static Single empty() {
        return new Single(new Mapper() {
            @Override
            public Object apply(Object observer) {
                ((Observer) observer).onComplete();
                // Completion has already been delivered inside subscribe(), so the returned
                // Disposable has nothing to cancel.
                return new Disposable();
            }
        });
    }

    public Disposable subscribe(final Observer observer) {
        Disposable result;
        final Mapper o;
        result = null;
        o = this.mapper;
        if (o != null) {
            result = (Disposable) o.apply(observer);
        } else {
            result = new Disposable();
        }
        return result;
    }
    
    public final Single observeOn(final Scheduler scheduler) {
        // Kind 0 subscribes at once and hands each event to the scheduler.
        return new Single(new SubscribeMapper(this, scheduler, 0));
    }

}
