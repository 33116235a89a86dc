/*
 * Map backed by ArrayMapBase, which holds the entries and the index-based lookup and removal used
 * here. This class adds cached entry, key and value views, each created on first request and then
 * reused, and bulk key operations that KeySet delegates to.
 */
package app.collections;

import androidx.datastore.preferences.protobuf.Z_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayMap extends ArrayMapBase implements Map {
    /**
     * The three view fields stay null until entrySet(), keySet() or values() is first called.
     */
    public Z_2 entrySetView;
    public KeySet keySetView;
    public ValuesCollection valuesView;
    
    public ArrayMap() {
        super(0);
    }
    
    public ArrayMap(final ArrayMap other) {
        super(0);
        this.copyFrom(other);
    }
    
    public ArrayMap(final int n) {
        super(n);
    }

    @Override
    public final Set entrySet() {
        Z_2 entrySetView;
        if ((entrySetView = this.entrySetView) == null) {
            entrySetView = new Z_2(this, 1);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    @Override
    public final Set keySet() {
        KeySet keySetView;
        if ((keySetView = this.keySetView) == null) {
            keySetView = new KeySet(this);
            this.keySetView = keySetView;
        }
        return keySetView;
    }

    /**
     * Returns false at the first key the map lacks; an empty collection gives true.
     */
    public final boolean containsAllKeys(final Collection collection) {
        for (final Object next : collection) {
            if (!super.containsKey(next)) {
                return false;
            }
        }
        return true;
    }

    public final boolean removeAllKeys(final Collection collection) {
        final int size = this.size;
        final Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            super.remove(iterator.next());
        }
        // Change is judged by size before and after, so absent keys and keys repeated in the
        // collection do not count.
        return size != this.size;
    }
    
    public final boolean retainAllKeys(final Collection collection) {
        final int size = this.size;
        // Walks downward so the entries still to be visited all lie below the removed index; e.g.
        // keys a, b, c retained against {a}: index 2 removes c, index 1 removes b, index 0 keeps
        // a.
        for (int i = size - 1; i >= 0; --i) {
            if (!collection.contains(this.keyAt(i))) {
                this.removeAt(i);
            }
        }
        return size != this.size;
    }

    @Override
    public final void putAll(final Map map) {
        final int size = this.size;
        final ArrayMapBase base = this;
        // Reserves room for the worst case that every incoming key is new.
        base.ensureCapacity(map.size() + size);
        final Iterator i = map.entrySet().iterator();
        while (i.hasNext()) {
            final Map.Entry entry = (Map.Entry) i.next();
            base.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesCollection valuesView;
        if ((valuesView = this.valuesView) == null) {
            valuesView = new ValuesCollection(this);
            this.valuesView = valuesView;
        }
        return valuesView;
    }

}
