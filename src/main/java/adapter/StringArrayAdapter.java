package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/** Suggestion list of plain strings, each row's text shown in textViewId of layout (kind 1: city suggestions). */
public final class StringArrayAdapter extends ArrayAdapter<String> {
    public final int kind;

    public StringArrayAdapter(Context context, int layout, int textViewId, String[] items, int kind) {
        // textViewId must name a TextView within layout, and ArrayAdapter fills it with each
        // string.
        super(context, layout, textViewId, items);
        this.kind = kind;
    }
}
