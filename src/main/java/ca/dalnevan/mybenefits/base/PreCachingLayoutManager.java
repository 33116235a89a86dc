/*
 * LinearLayoutManager that reports extra layout space so RecyclerView prepares items beyond the
 * visible area.
 */
package ca.dalnevan.mybenefits.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PreCachingLayoutManager extends LinearLayoutManager {

    public int extraLayoutSpace;

    public PreCachingLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    protected final int getExtraLayoutSpace(RecyclerView.State recyclerViewState) {
        // Zero or negative values fall back to 600 px.
        if (extraLayoutSpace > 0) {
            return extraLayoutSpace;
        }
        return 600;
    }

}
