/*
 * Immutable one-element set whose membership test, hash code and string form all come from the
 * element, so the element must be non-null.
 */
package app.collect.immutable;

import java.util.Iterator;

public final class SingletonSet extends ImmutableCollection {
    public final transient Object element;

    public SingletonSet(Object obj) {
        this.element = obj;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // dst needs at least one slot; the returned 1 is the count written.
        dst[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.element.toString());
        // Capacity is the text length plus the two brackets: an element printing as "ab" gives
        // "[ab]" in four chars.
        return new StringBuilder(valueOf.length() + 2).append('[').append(valueOf).append(']').toString();
    }
}
