/*
 * Iterator over an ArrayMap's entries that is itself the Map.Entry it returns: next() moves to the
 * following index and returns this same object, so the entry's accessors read whatever position
 * the iterator is at when they are called. valid is set by next() and cleared by remove(), and
 * each accessor throws IllegalStateException while it is false.
 */
package app.collections;

import app.util.ParcelReader;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class EntryIterator implements Iterator, Map.Entry {
    /**
     * index starts at -1 and lastIndex at size - 1; e.g. size 3 visits 0, 1 and 2, after which
     * hasNext() sees 2 < 2 and stops.
     */
    public int index, lastIndex;
    public final ArrayMap map;
    public boolean valid;
    
    public EntryIterator(final ArrayMap map) {
        this.map = map;
        this.lastIndex = map.size - 1;
        this.index = -1;
    }
    
    @Override
    public final boolean equals(final Object object) {
        if (!this.valid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        final Map.Entry entry = (Map.Entry)object;
        final int index = this.index;
        final ArrayMapBase base = this.map;
        return ParcelReader.areEqual(entry.getKey(), base.keyAt(index)) && ParcelReader.areEqual(entry.getValue(), base.valueAt(this.index));
    }

    @Override
    public final Object getKey() {
        if (!this.valid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.keyAt(this.index);
    }

    @Override
    public final Object getValue() {
        if (!this.valid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.valueAt(this.index);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.lastIndex;
    }

    @Override
    public final int hashCode() {
        if (!this.valid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        final int index = this.index;
        final ArrayMapBase base = this.map;
        final Object keyAt = base.keyAt(index);
        final Object valueAt = base.valueAt(this.index);
        int hashCode = 0;
        int hashCode2;
        if (keyAt == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = keyAt.hashCode();
        }
        if (valueAt != null) {
            hashCode = valueAt.hashCode();
        }
        // Key hash XOR value hash with null as 0, the rule Map.Entry specifies, so this entry
        // hashes like other maps' entries.
        return hashCode2 ^ hashCode;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ++this.index;
        this.valid = true;
        return this;
    }

    @Override
    public final void remove() {
        if (!this.valid) {
            throw new IllegalStateException();
        }
        this.map.removeAt(this.index);
        // Stepping index and lastIndex back keeps the next next() on the same position, now
        // holding the following entry, and ends iteration one step sooner.
        --this.index;
        --this.lastIndex;
        this.valid = false;
    }

    @Override
    public final Object setValue(final Object object) {
        if (!this.valid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        // Writes the value into the map at the current position.
        return this.map.setValueAt(this.index, object);
    }

    @Override
    public final String toString() {
        return this.getKey() + "=" + this.getValue();
    }

}
