/*
 * Handles a tap on a city suggestion. It takes the city part of the chosen entry, and if
 * CityInputView accepts it, notifies the accept callback, fills the field and moves the cursor to
 * the end. Otherwise it notifies the reject callback. Both callback calls are skipped when no
 * callback is set.
 */
package app.widgets;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import ca.dalnevan.mybenefits.views.CityInputView;

public final class CityInputItemClickListener implements AdapterView.OnItemClickListener {
    public final CityInputView cityInput;

    public CityInputItemClickListener(CityInputView cityInput) {
        this.cityInput = cityInput;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        final CityInputView cityInput = this.cityInput;

        final String res = (String) cityInput.cityAdapter.getItem(position);
        // A null entry leaves city as null, and that null is what isValid receives.
        String city = null;
        if (res != null) {
            // Each entry must contain a comma followed by a space, so "Springfield, IL" yields
            // Springfield. An entry without that separator throws ArrayIndexOutOfBoundsException
            // on split[1].
            final String[] split = res.split(", ");
            city = split[0];
            String state = split[1];
        }

        if (cityInput.isValid(city)) {
            if (cityInput.inputCallback != null) {
                cityInput.inputCallback.onAccept();
            }
            cityInput.setText(city);

            final EditText autoCompleteEditText = cityInput.autoCompleteEditText;
            autoCompleteEditText.setSelection(autoCompleteEditText.getText().length());

        } else {
            if (cityInput.inputCallback != null) {
                cityInput.inputCallback.onReject();
            }
        }
    }
}
