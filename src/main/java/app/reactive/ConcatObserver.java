/*
 * Observer that maps each upstream value to an inner Single and subscribes to it, routing the
 * inner Single's events to downstream through a mode-2 WrappedObserver. upstream supplies the
 * Mapper and a CompositeDisposable whose disposal stops further mapping; downstream holds an
 * AtomicInteger counting inner subscriptions.
 */
package app.reactive;

import app.chain.ChainState;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatObserver extends AbstractObserver {
    public final ChainState upstream;
    public final ChainState downstream;
    public final CompositeDisposable pending;
    
    public ConcatObserver(ChainState upstream, ChainState downstream,final CompositeDisposable pending) {
        this.upstream = upstream;
        this.downstream = downstream;
        this.pending = pending;
    }
    
    @Override
    public final void onComplete() {
        this.downstream.attach(this.pending);
    }

    @Override
    public final void onNext(final Object value) {
        ChainState chainState2 = this.upstream;
        CompositeDisposable upstreamDisposable = (CompositeDisposable) chainState2.slot;
        if (!upstreamDisposable.isDisposed()) {
            final Single single = (Single) ((Mapper) chainState2.state).apply(value);
            ChainState chainState = this.downstream;
            AtomicInteger atomicInteger = (AtomicInteger) chainState.state;
            // The count is raised before subscribing, since the inner Single may report back
            // during subscribe().
            atomicInteger.getAndIncrement();
            CompositeDisposable disposable = new CompositeDisposable(1);
            WrappedObserver observer = new WrappedObserver(2, chainState, disposable);
            disposable.replace(single.subscribe(observer));
        } else {
            // Once upstream is disposed, values are not mapped: pending is disposed and handed to
            // downstream, as onComplete also does.
            this.pending.dispose();
            this.downstream.attach(this.pending);
        }
    }

}
