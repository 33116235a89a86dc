package ca.dalnevan.mybenefits.base;

import recycler.RecyclerViewState;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays out an extra margin beyond the visible area so nearby rows are created before they scroll
 * in.
 */
public class PreCachingLayoutManager extends LinearLayoutManager {

    public int extraLayoutSpace;

    public PreCachingLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final int h1(RecyclerViewState recyclerViewState) {
        // A zero or negative setting falls back to the 600 pixel default.
        if (extraLayoutSpace > 0) {
            return extraLayoutSpace;
        }
        return 600;
    }

}
