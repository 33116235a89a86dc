/*
 * A city field built on DataInputView whose text box auto-completes from lists of Canadian place
 * names. The base constructor inflates the layout from getLayoutResId and then calls
 * setupListeners. That call casts the field, adds the shared watcher and 50-character limit, loads
 * the full name list, and attaches the key and item-click listeners. scrollIntoView scrolls the
 * enclosing ScrollView so the focused field clears the bottom edge.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.datastore.preferences.protobuf.g_2;

import app.geo.CanadianPlaceNames;
import app.widgets.CityInputItemClickListener;
import app.widgets.CityInputKeyListener;
import app.widgets.CitySelectedListener;

import adapter.StringArrayAdapter;

import ca.dalnevan.mybenefits.R;

public class CityInputView extends DataInputView {

    public static final int DEFAULT_ITEM = 0;

    /**
     * setupListeners assigns this field while the super constructor is still running. It has no
     * initializer, because an initializer would run afterwards and reset the value.
     */
    public AppCompatAutoCompleteTextView autoCompleteEditText;
    public StringArrayAdapter cityAdapter;

    public CityInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Picks one name array by testing province against the g_2.d keys in order; null, or a value
     * that matches none of them, keeps allPlaceNames. Each call replaces the previous adapter with
     * a new one.
     */
    private void setAutoCompleteAdapter(String province) {
        String[] placeNames = CanadianPlaceNames.allPlaceNames;
        if (province != null) {
            if (province.equals(g_2.d(1))) {
                placeNames = CanadianPlaceNames.albertaTowns;
            } else if (province.equals(g_2.d(2))) {
                placeNames = CanadianPlaceNames.britishColumbiaTowns;
            } else if (province.equals(g_2.d(3))) {
                placeNames = CanadianPlaceNames.manitobaTowns;
            } else if (province.equals(g_2.d(4))) {
                placeNames = CanadianPlaceNames.newBrunswickTowns;
            } else if (province.equals(g_2.d(5))) {
                placeNames = CanadianPlaceNames.newfoundlandTowns;
            } else if (province.equals(g_2.d(6))) {
                placeNames = CanadianPlaceNames.northwestTerritoriesCommunities;
            } else if (province.equals(g_2.d(7))) {
                placeNames = CanadianPlaceNames.novaScotiaCommunities;
            } else if (province.equals(g_2.d(8))) {
                placeNames = CanadianPlaceNames.nunavutCommunities;
            } else if (province.equals(g_2.d(9))) {
                placeNames = CanadianPlaceNames.ontarioCommunities;
            } else if (province.equals(g_2.d(10))) {
                placeNames = CanadianPlaceNames.princeEdwardIslandCommunities;
            } else if (province.equals(g_2.d(11))) {
                placeNames = CanadianPlaceNames.placeNames;
            } else if (province.equals(g_2.d(12))) {
                placeNames = CanadianPlaceNames.saskatchewanTowns;
            } else if (province.equals(g_2.d(13))) {
                placeNames = CanadianPlaceNames.yukonTowns;
            }
        }

        cityAdapter = new StringArrayAdapter(getContext(), 2131558499, R.id.textView, placeNames, 1);
        autoCompleteEditText.setAdapter(cityAdapter);
    }

    public void setOnCitySelectedWithProvinceSetListener(CitySelectedListener listener) {

    }

    @Override
    public final int getLayoutResId() {
        return 2131558500;
    }

    @Override
    public final boolean isValid(String input) {
        // Any non-null, non-empty text passes, including text of whitespace only, and it is not
        // checked against the name lists.
        return input != null && !input.isEmpty();
    }

    @Override
    public final int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    @Override
    public final int getMaxLength() {
        return 50;
    }

    @Override
    public final void onInputTextChanged() {
        // NO NEED TO IMPLEMENT
    }

    @Override
    public final void setupListeners() {
        // The cast requires the layout from getLayoutResId to hold an
        // AppCompatAutoCompleteTextView under the bound edit text id.
        autoCompleteEditText = (AppCompatAutoCompleteTextView) editText;
        // The length filter it adds comes from getMaxLength, so the field is capped at 50
        // characters.
        setupTextWatcherAndFilter();
        setAutoCompleteAdapter(null);
        autoCompleteEditText.setOnKeyListener(new CityInputKeyListener());
        autoCompleteEditText.setOnItemClickListener(new CityInputItemClickListener(this));
    }

    @Override
    public final void scrollIntoView() {
        if (!hasFocus() || parentScrollView == null) {
            return;
        }

        // getBottom is measured from the direct parent, which is why an ancestor's top is added
        // below when that parent is not a ScrollView's child. Example: bottom 900, ScrollView
        // height 600 and scrollY 200 give 100 before the margins, and any total above zero scrolls
        // by that many pixels.
        int offset = getBottom() - parentScrollView.getHeight() - parentScrollView.getScrollY();

        // The same dimension is added three times here, where DataInputView.scrollIntoView adds it
        // once.
        offset += getResources().getDimensionPixelSize(2131167241);
        offset += getResources().getDimensionPixelSize(2131167241);
        offset += getResources().getDimensionPixelSize(2131167241);

        if (!(getParent().getParent() instanceof ScrollView)) {
            View rootViewOfScroll = findScrollableAncestor(this);
            offset += rootViewOfScroll.getTop();
        }

        if (offset > 0) {
            parentScrollView.smoothScrollBy(0, offset);
        }
    }
}
