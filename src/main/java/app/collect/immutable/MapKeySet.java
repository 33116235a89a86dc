/*
 * Key set view joining a map and an EntryArrayList of its keys: membership asks the map, while
 * iteration and copying go through the list.
 */
package app.collect.immutable;

public final class MapKeySet extends ImmutableCollection {
    public final transient Map2 map;
    public final transient EntryArrayList list;

    public MapKeySet(Map2 map, EntryArrayList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return list.copyIntoArray(dst);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key whose lookup returns null counts as absent, and a null obj is handed to map.get as
        // is.
        return map.get(obj) != null;
    }

    @Override
    public final UnmodifiableIterator iterator() {
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return ((AppComponent) map).size;
    }

    @Override
    public final ImmutableList createAsList() {
        throw null;
    }
}
