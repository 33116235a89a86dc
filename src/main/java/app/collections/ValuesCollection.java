/*
 * Collection view of an ArrayMap's values, which may repeat: queries, removals and clear() act on
 * the map, and adding throws UnsupportedOperationException. Lookups go through indexOfValue and
 * the iterator is an ArrayIterator of kind 1.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection implements Collection {
    public final ArrayMap map;
    
    public ValuesCollection(final ArrayMap map) {
        this.map = map;
    }
    
    @Override
    public final boolean add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(final Object o) {
        return this.map.indexOfValue(o) >= 0;
    }

    @Override
    public final boolean containsAll(final Collection collection) {
        // Stops at the first missing element; an empty collection gives true.
        final Iterator iterator = collection.iterator();
        boolean b = true;
        while (iterator.hasNext()) {
            if (!this.contains(iterator.next())) {
                b = false;
                return b;
            }
        }
        return b;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(this.map, 1);
    }

    @Override
    public final boolean remove(final Object o) {
        final ArrayMapBase base = this.map;
        // Removes the one entry at the index indexOfValue reports, so a repeated value loses one
        // occurrence per call.
        final int indexOfValue = base.indexOfValue(o);
        if (indexOfValue >= 0) {
            base.removeAt(indexOfValue);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        boolean b = false;
        int size;
        int i = 0;
        // The bound is re-read from the map each pass, and i steps back after a removal so the
        // entry now at slot i is checked too; e.g. values x, x, y with {x}: i 0 removes x, i
        // returns to 0, removes the second x, then keeps y.
        for (final ArrayMapBase base = this.map; i < (size = base.size); ++i) {
            if (collection.contains(base.valueAt(i))) {
                base.removeAt(i);
                --i;
                --size;
                b = true;
            }
        }
        return b;
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        boolean b = false;
        int size;
        int i = 0;
        // Same walk as removeAll with the test reversed: entries whose value the collection lacks
        // are removed.
        for (final ArrayMapBase base = this.map; i < (size = base.size); ++i) {
            if (!collection.contains(base.valueAt(i))) {
                base.removeAt(i);
                --i;
                --size;
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray() {
        final ArrayMapBase base = this.map;
        final int size = base.size;
        final Object[] array = new Object[size];
        for (int i = 0; i < size; ++i) {
            array[i] = base.valueAt(i);
        }
        return array;
    }

    @Override
    public final Object[] toArray(final Object[] array) {
        final ArrayMapBase base = this.map;
        final int size = base.size;
        Object[] array2 = array;
        // A too-small array is replaced by a new one of the same component type, exactly size
        // long; a larger one gets null right after the last value.
        if (array.length < size) {
            array2 = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; ++i) {
            array2[i] = base.valueAt(i);
        }
        if (array2.length > size) {
            array2[size] = null;
        }
        return array2;
    }

}
