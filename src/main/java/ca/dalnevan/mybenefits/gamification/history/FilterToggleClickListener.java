/*
 * Toggles the filter tag list on the history screen. When the list is hidden, a click shows it,
 * hides the search field's cursor and dismisses the soft keyboard. Otherwise the click hides the
 * list. Each branch passes the toggle button to c_2.s with its own string resource.
 */
package ca.dalnevan.mybenefits.gamification.history;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.c_2;

public final class FilterToggleClickListener implements View.OnClickListener
{
    /**
     * The activity whose bound views this listener reads and changes on every click.
     */
    public final GameHistoryActivity activity;

    public FilterToggleClickListener(GameHistoryActivity gameHistoryActivity)
    {
        activity = gameHistoryActivity;
    }

    public final void onClick(View view)
    {
        GameHistoryActivity gameHistoryActivity = activity;
        // Only GONE counts as hidden, so a list that is INVISIBLE takes the hiding branch and
        // becomes GONE.
        if (gameHistoryActivity.filterTagRecyclerView.getVisibility() == View.GONE)
        {
            gameHistoryActivity.filterTagRecyclerView.setVisibility(View.VISIBLE);
            gameHistoryActivity.myOverlaySearchView.setCursorVisible(false);
            InputMethodManager inputMethodManager = (InputMethodManager)gameHistoryActivity.getSystemService("input_method");
            View currentFocus = gameHistoryActivity.getCurrentFocus();
            // When nothing has focus, getCurrentFocus returns null and getWindowToken would throw.
            // A throwaway View stands in so the keyboard call always has a receiver.
            if (currentFocus == null)
            {
                currentFocus = new View(gameHistoryActivity);
            }
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            c_2.s(gameHistoryActivity.filterToggleButton.getContext(), gameHistoryActivity.filterToggleButton, 3, gameHistoryActivity.getString(2131951851));
            return;
        }
        gameHistoryActivity.filterTagRecyclerView.setVisibility(View.GONE);
        c_2.s(gameHistoryActivity.filterToggleButton.getContext(), gameHistoryActivity.filterToggleButton, 3, gameHistoryActivity.getString(2131951850));
    }
}
