/*
 * Immutable collection that keeps its elements twice: in order in table, which copying and list
 * conversion read, and in the open-addressed hashTable, which contains probes. The hash code is
 * given at construction and returned as is, never recomputed. EMPTY uses one zero-length array for
 * both tables.
 */
package app.collect.immutable;

import java.util.Iterator;

public final class HashedArray extends ImmutableCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static final HashedArray EMPTY = new HashedArray(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

    public final transient Object[] table;

    public final transient int hashCode;

    public final transient Object[] hashTable;

    public final transient int hashMask;

    public final transient int size;

    public HashedArray(Object[] table, int hashCode, Object[] hashTable, int hashMask, int size) {
        this.table = table;
        this.hashCode = hashCode;
        this.hashTable = hashTable;
        this.hashMask = hashMask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // dst must hold at least size slots; only the first size entries of table are copied, so
        // any slots in table past size are ignored.
        System.arraycopy(this.table, 0, dst, 0, this.size);
        return this.size;
    }

    @Override
    public final Object[] internalArray() {
        return this.table;
    }

    @Override
    public final int getLength() {
        return this.size;
    }

    @Override
    public final boolean contains(Object obj) {
        // An empty hashTable, as in EMPTY, answers false before any masking or probing, and null
        // is never reported as a member.
        if (obj != null && this.hashTable.length != 0) {
            int hash = android.support.v4.media.session.a_2.A(obj.hashCode());
            // open addressing with linear probing
            while (true) {
                int i = this.hashMask;
                // The mask keeps the slot in range and wraps the probe: with mask 7 and hash 13,
                // slot 5 is tried, then 6, 7 and 0. An empty slot ends the search as a miss.
                int slot = i & hash;
                Object candidate = this.hashTable[slot];
                if (candidate == null) {
                    return false;
                }
                if (candidate.equals(obj)) {
                    return true;
                }
                hash = slot + 1;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final ImmutableList asImmutableList() {
        return ImmutableList.fromArray(this.size, this.table);
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final Iterator iterator() {
        return createAsList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
