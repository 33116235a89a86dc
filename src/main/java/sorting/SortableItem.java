package sorting;

// A library item that orders itself (MultiComparator kind 1); nothing in the app creates one.
public interface SortableItem extends Comparable<SortableItem> {
}
