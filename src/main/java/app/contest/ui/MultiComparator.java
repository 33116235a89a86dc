/*
 * Serves as one Comparator for several sorts: the kind fixed at construction picks what both
 * arguments are cast to and which order applies, covering map entry values, sortable items, view
 * layout positions, byte arrays, storage entry names and file dates and names. Passing an argument
 * of the wrong type throws ClassCastException.
 */
package app.contest.ui;

import layout.WeightedLayoutParams;

import storage.NamedStorageEntry;
import storage.StorageEntry;

import sorting.SortableItem;

import persistence.CacheFileNames;

import android.view.View;

import ca.dalnevan.mybenefits.entercontest.EnterContestActivity;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

// Compares values in one of several ways, chosen by kind.
public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int offset = 0;
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) o1;
                Map.Entry entry2 = (Map.Entry) o2;
                int screen = EnterContestActivity.DEFAULT_SCREEN;
                // Orders map entries by their values' natural order; the values must be Comparable
                // with each other.
                return ((Comparable) entry.getValue()).compareTo(entry2.getValue());
            case 1:
                return ((SortableItem) o1).compareTo((SortableItem) o2);
            case 2:
                View view = (View) o1;
                View otherView = (View) o2;
                // Kinds 2 and 3 sort views ascending by the end or start of their
                // WeightedLayoutParams; each view must carry those params.
                return Float.compare(((WeightedLayoutParams) view.getLayoutParams()).end, ((WeightedLayoutParams) otherView.getLayoutParams()).end);
            case 3:
                View view2 = (View) o1;
                View otherView2 = (View) o2;
                return Float.compare(((WeightedLayoutParams) view2.getLayoutParams()).start, ((WeightedLayoutParams) otherView2.getLayoutParams()).start);
            case 4:
                byte[] left = (byte[]) o1;
                byte[] right = (byte[]) o2;
                // Shorter arrays sort first whatever their content, for example {3} before {1,2}
                // giving -1. Equal lengths compare byte by byte as signed values: {1,2} against
                // {1,5} gives 2-5 = -3, and {-1} sorts before {1}.
                if (left.length == right.length) {
                    while (offset < left.length) {
                        byte leftByte = left[offset];
                        byte rightByte = right[offset];
                        if (leftByte == rightByte) {
                            offset++;
                        } else {
                            return leftByte - rightByte;
                        }
                    }
                    return 0;
                }
                return left.length - right.length;
            case 5:
                File first = (File) o1;
                // The arguments are swapped, so files sort newest first by lastModified.
                return Long.compare(((File) o2).lastModified(), first.lastModified());
            case 6:
                StorageEntry firstEntry = (StorageEntry) o1;
                StorageEntry secondEntry = (StorageEntry) o2;
                // Both entries must be NamedStorageEntry instances; names compare in String
                // natural order, by UTF-16 code unit, so B sorts before a.
                return ((NamedStorageEntry) firstEntry).name.compareTo(((NamedStorageEntry) secondEntry).name);
            case 7:
                File currentFile = (File) o1;
                // Swapped arguments give descending file name order.
                return ((File) o2).getName().compareTo(currentFile.getName());
            default:
                File currentFile2 = (File) o1;
                File otherFile = (File) o2;
                String name1 = currentFile2.getName();
                int prefixLength = CacheFileNames.PREFIX_LENGTH;
                // Only the first PREFIX_LENGTH characters of each name count, so files sharing
                // that prefix compare equal; both names must be at least that long, or substring
                // throws.
                return name1.substring(0, prefixLength).compareTo(otherFile.getName().substring(0, prefixLength));
        }
    }
}
