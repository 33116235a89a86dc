/*
 * Array adapter for a city dropdown shared by the edit profile screen and the physical gift form.
 * Each constructor fixes the mode plus the same row layout and text view, and getView fills a row
 * with its city and attaches that screen's click listener.
 */
package app.profile.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.contest_automation.PhysicalGiftFormActivity;
import ca.dalnevan.mybenefits.profile.EditProfileActivity;

public final class CityDropdownAdapter extends ArrayAdapter<String> {
    public final LayoutInflater inflater;
    public final int itemLayout;
    public final int itemTextId;
    public final BaseActivity activity;
    // 0: edit profile screen, 1: physical gift form
    public final int mode;

    /**
     * Gift form constructor: mode 1, with the inflater taken from the separate context argument.
     */
    public CityDropdownAdapter(PhysicalGiftFormActivity activity, Context context, String[] cities) {
        super(context, 2131558499, R.id.item_text, cities);
        this.mode = 1;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.itemLayout = 2131558499;
        this.itemTextId = R.id.item_text;
    }

    /**
     * Edit profile constructor: the activity serves as both owner and context, and sets mode 0.
     */
    public CityDropdownAdapter(EditProfileActivity activity, EditProfileActivity context, String[] cities) {
        super(context, 2131558499, R.id.item_text, cities);
        this.mode = 0;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.itemLayout = 2131558499;
        this.itemTextId = R.id.item_text;
    }

    @Override
    public View getView(int position, View savedInstanceState, ViewGroup parent) {
        // Both branches differ only in the listener class; any mode other than 0 takes the gift
        // form branch.
        switch (mode) {
            case 0: {
                View v = savedInstanceState;
                // A recycled row is reused when the list passes one, so a view is only inflated
                // when none is available; attachToRoot false leaves adding it to the parent to the
                // list.
                if (v == null) {
                    v = inflater.inflate(itemLayout, parent, false);
                }
                String item = getItem(position);
                TextView tv = v.findViewById(itemTextId);
                tv.setText(item);
                // The listener receives this adapter and the text view just filled, replacing any
                // listener left on a recycled row.
                tv.setOnClickListener(new ca.dalnevan.mybenefits.profile.CityClickListener(this, tv));
                return v;
            }
            default: {
                View v = savedInstanceState;
                if (v == null) {
                    v = inflater.inflate(itemLayout, parent, false);
                }
                String city = getItem(position);
                TextView tv = v.findViewById(itemTextId);
                tv.setText(city);
                tv.setOnClickListener(new ca.dalnevan.mybenefits.contest_automation.CityDropdownItemClickListener(this, tv));
                return v;
            }
        }
    }
}
