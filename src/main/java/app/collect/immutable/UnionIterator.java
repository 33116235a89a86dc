/*
 * Iterates a UnionView lazily: all of the first collection's elements, then those of the second
 * that the first does not contain. hasNext computes one element at a time and next hands it out,
 * with state recording whether one is held.
 */
package app.collect.immutable;

import java.util.Iterator;
import java.util.NoSuchElementException;

import util.StringBuilders;

public final class UnionIterator extends UnmodifiableIterator {
    public Object nextToReturn;
    public final UnionView set;
    // 1: element ready, 2: needs computing, 3: exhausted, 4: computing
    public int state;
    public final Iterator firstIterator;
    public final Iterator secondIterator;

    public UnionIterator(UnionView set) {
        this.set = set;
        this.state = 2;
        this.firstIterator = set.first.iterator();
        this.secondIterator = set.second.iterator();
    }

    @Override
    public final boolean hasNext() {
        Object next;
        int i = this.state;
        // A state still at 4, left by reentry during computing or by an exception thrown from an
        // iterator or contains, makes hasNext throw.
        if (i == 4) {
            throw new IllegalStateException();
        }
        // A result of 0 means an element is already held and 2 means exhausted; any other result
        // computes the next element.
        int d = StringBuilders.ordinal(i);
        if (d != 0) {
            if (d == 2) {
                return false;
            }
            this.state = 4;
            if (this.firstIterator.hasNext()) {
                next = this.firstIterator.next();
            } else {
                // With first {a, b} and second {b, c}, the order is a, b, c: the second b is
                // skipped because first contains it.
                do {
                    if (!this.secondIterator.hasNext()) {
                        this.state = 3;
                        next = null;
                        break;
                    }
                    next = this.secondIterator.next();
                } while (this.set.first.contains(next));
            }
            this.nextToReturn = next;
            if (this.state != 3) {
                this.state = 1;
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to 2 makes the next hasNext compute afresh, and clearing nextToReturn drops
        // the reference to the returned element.
        this.state = 2;
        Object obj = this.nextToReturn;
        this.nextToReturn = null;
        return obj;
    }
}
