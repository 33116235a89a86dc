/*
 * Reports the Enter key as consumed by returning true, so the view takes no further action on it.
 * Every other key returns false and is handled normally.
 */
package app.widgets;

import android.view.KeyEvent;
import android.view.View;

import ca.dalnevan.mybenefits.views.CityInputView;

public final class CityInputKeyListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int defaultItem = CityInputView.DEFAULT_ITEM;

        return (keyCode == KeyEvent.KEYCODE_ENTER);
    }
}
