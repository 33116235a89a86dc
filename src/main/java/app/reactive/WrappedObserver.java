/*
 * Adapter that routes events by mode: 0 serializes events on the target observer and completes it
 * only on the second completion, 1 forwards values and on completion subscribes the same observer
 * to a Single held in a ChainState, and other modes send values to the ChainState's slot observer
 * and completion to attach(). The fields hold different types per mode.
 */
package app.reactive;

import app.chain.ChainState;
import java.util.concurrent.atomic.AtomicInteger;

public final class WrappedObserver implements Observer {
    public final Object observer, holder;
    
    public WrappedObserver(final Observer observer, final AtomicInteger holder) {
        this.mode = 0;
        this.observer = observer;
        this.holder = holder;
    }
    
    public WrappedObserver(final int mode, final Object holder, final Object observer) {
        this.mode = mode;
        this.holder = holder;
        this.observer = observer;
    }
    
    @Override
    public final void onComplete() {
        switch (mode) {
            case 0: {
                synchronized ((Observer) observer) {
                    // If the counter starts at 0, the first completion makes it 1 and is
                    // swallowed, the second makes 2 and completes the observer, and any later one
                    // is swallowed.
                    if (((AtomicInteger) holder).incrementAndGet() == 2) {
                        ((Observer) observer).onComplete();
                    }
                }
                break;
            }
            case 1: {
                final ChainState state = (ChainState) holder;
                CompositeDisposable compositeDisposable = (CompositeDisposable) state.slot;
                Single observable = (Single) state.state;
                compositeDisposable.add2(observable.subscribe((Observer) observer));
                break;
            }
            default: {
                ((ChainState) holder).attach((CompositeDisposable) observer);
                break;
            }
        }
    }

    @Override
    public final void onNext(Object value) {
        switch (mode) {
            case 0: {
                synchronized ((Observer) observer) {
                    ((Observer) observer).onNext(value);
                }
                break;
            }
            case 1: {
                ((Observer) observer).onNext(value);
                break;
            }
            default: {
                Observer observer = (Observer) ((ChainState) holder).slot;
                observer.onNext(value);
                break;
            }
        }
    }

    /**
     * 0 when built by the two-argument constructor.
     */
    public final int mode;
}
