/*
 * Set view of an ArrayMap's keys: queries, removals and clear() act on the map, while add and
 * addAll throw UnsupportedOperationException. Its iterator is an ArrayIterator of kind 0 over the
 * same map, and bulk containment, removal and retention go through ArrayMap's key helpers.
 */
package app.collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySet implements Set {
    public final ArrayMap map;
    
    public KeySet(final ArrayMap map) {
        this.map = map;
    }
    
    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(final Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public final boolean containsAll(final Collection collection) {
        final ArrayMap map = this.map;
        return map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof Set) {
            final Set set = (Set) object;
            final ArrayMap map = this.map;
            try {
                // Set equality: same size and every element a key of this map; a
                // NullPointerException or ClassCastException raised by the other set's elements
                // counts as not equal.
                if (map.size == set.size() && map.containsAllKeys(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException ex) {}
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final ArrayMapBase base = this.map;
        // Sums the key hashes from the last index down, null counting as 0, which is the hash the
        // Set contract requires; e.g. keys with hashes 3 and 5 give 8.
        int n = base.size - 1;
        int n2 = 0;
        while (n >= 0) {
            final Object keyAt = base.keyAt(n);
            int hashCode;
            if (keyAt == null) {
                hashCode = 0;
            } else {
                hashCode = keyAt.hashCode();
            }
            n2 += hashCode;
            --n;
        }
        return n2;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(this.map, 0);
    }

    @Override
    public final boolean remove(final Object o) {
        final ArrayMapBase base = this.map;
        // Removes at the index indexOfKey reports; a negative index means the key is absent and
        // nothing changes.
        final int indexOfKey = base.indexOfKey(o);
        if (indexOfKey >= 0) {
            base.removeAt(indexOfKey);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        final ArrayMap map = this.map;
        return map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        final ArrayMap map = this.map;
        return map.retainAllKeys(collection);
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
            array[i] = base.keyAt(i);
        }
        return array;
    }

    @Override
    public final Object[] toArray(final Object[] array) {
        final ArrayMapBase base = this.map;
        final int size = base.size;
        Object[] array2 = array;
        // A too-small array is replaced by a new one of the same component type and exactly size
        // long.
        if (array.length < size) {
            array2 = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; ++i) {
            array2[i] = base.keyAt(i);
        }
        // When the array has room to spare, the slot right after the last key is set to null, as
        // Collection.toArray specifies; e.g. size 2 into length 5 nulls index 2 only.
        if (array2.length > size) {
            array2[size] = null;
        }
        return array2;
    }

}
