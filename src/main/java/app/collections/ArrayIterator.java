/*
 * Steps by position through an ObjectArray's elements or an ArrayMap's keys or values, chosen by
 * kind: 0 reads keys, 1 reads values, and any other value reads the ObjectArray's array. The end
 * is the owner's size taken at construction, and only this iterator's remove() adjusts it.
 */
package app.collections;

import app.markers.KMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator, KMarker {
    /**
     * Set by next() and cleared by remove(), so each removal needs its own next() before it.
     */
    public boolean canRemove;
    public int kind, index, size;
    public Object owner;
    
    public ArrayIterator(int size) {
        this.size = size;
    }
    
    public ArrayIterator(final ObjectArray owner) {
        this(owner.size);
        kind = 2;
        this.owner = owner;
    }
    
    public ArrayIterator(final ArrayMap owner, final int kind) {
        this(owner.size);
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        final int currentIndex = index;
        final Object obj;
        switch (kind) {
            case 0:
                obj = ((ArrayMap) owner).keyAt(currentIndex);
                break;
            case 1:
                obj = ((ArrayMap) owner).valueAt(currentIndex);
                break;
            default:
                obj = ((ObjectArray) owner).array[currentIndex];
                break;
        }
        index++;
        canRemove = true;
        return obj;              
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // index already points past the returned element, so it steps back onto it; e.g. after
        // next() returns element 2, index 3 becomes 2, that slot is removed, and the next call
        // reads slot 2 again against a size one smaller.
        --this.index;
        final int kind = this.kind;
        switch (kind) {
            case 0:
                ((ArrayMap) this.owner).removeAt(index);
                break;
            case 1:
                ((ArrayMap) this.owner).removeAt(index);
                break;
            default:
                ((ObjectArray) this.owner).removeAt(index);
                break;
        }
        --this.size;
        this.canRemove = false;
    }

}
