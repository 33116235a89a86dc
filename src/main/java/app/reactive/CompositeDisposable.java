/*
 * Disposable that owns children: kind 0 keeps a list, disposed together with itself, and kind 1
 * keeps one child set through replace(). Children arriving after disposal are disposed immediately
 * instead of kept.
 */
package app.reactive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeDisposable extends Disposable {
    // Kind 1 holds one replaceable child; every other kind holds a list of children.
    public final int kind;
    public Object target;
    
    public CompositeDisposable(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                return;
            default:
                this.target = new ArrayList<Disposable>();
                return;
        }
    }

    @Override
    public final void dispose() {
        final int kind;
        kind = this.kind;
        synchronized (this) {
            switch (kind) {
                case 0: {
                    // Iterates a copy so removing each child from the live list does not disturb
                    // the loop.
                    Iterator<Disposable> child = new ArrayList<>((List) this.target).iterator();
                    while (child.hasNext()) {
                        Disposable disposable = child.next();
                        disposable.dispose();
                        ((List) this.target).remove(disposable);
                    }
                    super.dispose();
                    return;
                }
                default: {
                    // The child is read before target is cleared, so it is still disposed; once
                    // disposed, target is null and a later call disposes nothing more.
                    final Disposable disposable = (Disposable) this.target;
                    if (!isDisposed()) {
                        super.dispose();
                        this.target = null;
                    }
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    return;
                }
            }
        }
    }

    public synchronized void add2(final Disposable disposable) {
        // A child already disposed is ignored; the list cast means only list-holding kinds may use
        // this.
        if (disposable.isDisposed()) return;
        if (isDisposed()) {
            disposable.dispose();
        } else {
            ((List) this.target).add(disposable);
        }
    }

    public synchronized void replace(final Disposable disposable) {
        if (!isDisposed()) {
            this.target = disposable;
        } else {
            disposable.dispose();
        }
    }

}
