/*
 * Read-only list view over a shared array: element i sits at slot offset + 2*i, and the
 * constructor stores the array reference without copying it.
 */
package app.collect.immutable;

import java.util.Objects;

import base.Checks;

public final class EntryArrayList extends ImmutableList {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public EntryArrayList(Object[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Checks.checkElementIndex(index, this.length);
        // entries are stored as pairs, so every second slot belongs to this list
        Object element = this.array[(index * 2) + this.offset];
        // Throws NullPointerException on a null slot; e.g. offset 1 and index 2 read slot 5.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
