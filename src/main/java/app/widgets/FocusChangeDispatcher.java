/*
 * A single focus listener serves several input widgets. The int passed to the constructor picks
 * the case, and the Object target must match the type that case casts to, or a ClassCastException
 * is thrown. Cases 0 to 3 expect a PasswordInputView, DataInputView, NearbySearchView and
 * FormInputPresenter in that order. Any other value expects a FormInputController.
 */
package app.widgets;

import android.view.View;
import android.widget.ScrollView;

import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.views.CustomInputView;
import ca.dalnevan.mybenefits.views.DataInputView;
import ca.dalnevan.mybenefits.views.PasswordInputView;
import ca.dalnevan.mybenefits.views.nearbysearch.NearbySearchView;
import ca.dalnevan.mybenefits.nearby.NearbySearchListener;

import app.form.FormInputPresenter;
import app.form.FormInputController;
import searchwidgets.NearbySearchCallback;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final Object target;
    public final int type;

    public FocusChangeDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View v, boolean b) {
        Object target = this.target;

        switch (type) {
            case 0:
                int inputDefaultItem = CustomInputView.DEFAULT_ITEM;
                PasswordInputView PasswordInput = (PasswordInputView) target;

                if (b && PasswordInput.hasFocus() && PasswordInput.parentScrollView != null) {

                    // Measures how far the field's bottom lies below the visible area, then adds a
                    // dimension margin. For example, a bottom of 1500, a height of 1000 and
                    // scrollY of 300 give 200 plus the margin. A total of zero or less scrolls
                    // nothing.
                    int i = PasswordInput.getBottom() - PasswordInput.parentScrollView.getHeight() - PasswordInput.parentScrollView.getScrollY();
                    int dim = PasswordInput.getResources().getDimensionPixelSize(2131167241);
                    i += dim;

                    // When the grandparent is not a ScrollView, the top of the ancestor returned
                    // by findScrollableAncestor is added to the offset.
                    if (!(PasswordInput.getParent().getParent() instanceof ScrollView)) {
                        i += CustomInputView.findScrollableAncestor(PasswordInput).getTop();
                    }

                    if (i > 0) {
                        PasswordInput.parentScrollView.smoothScrollBy(0, i);
                    }
                }
                return;
            case 1:
                DataInputView dataInput = (DataInputView) target;
                if (b) {
                    int dataDefaultItem = DataInputView.DEFAULT_ITEM;

                    dataInput.scrollIntoView();
                    dataInput.onInputTextChanged();
                } else if (dataInput.changed && !dataInput.editable) {
                    dataInput.onRequiredChanged();
                }
                return;

            case 2:
                final NearbySearchCallback searchListener = ((NearbySearchView) target).searchListener;
                if (searchListener != null) {
                    final NearbySearchListener listener = (NearbySearchListener) searchListener;
                    // Gaining focus with a listener attached moves the fragment to view state 4.
                    // Losing focus changes nothing.
                    if (b) {
                        int noState = NearbyFragment.INITIAL_STATE;
                        listener.fragment.setViewState(4);
                    }
                }
                return;
            case 3:
                FormInputPresenter inputPresenter = (FormInputPresenter) target;
                // Runs on both gaining and losing focus, and re-applies the presenter's current
                // selection.
                inputPresenter.applySelection(inputPresenter.getSelection());
                return;
            default:
                FormInputController inputController = (FormInputController) target;
                // The focus flag is stored before refreshState so the refresh sees the new value.
                // On losing focus, the controller is also made inactive and its pending flag is
                // cleared.
                inputController.focused = b;
                inputController.refreshState();

                if (!b) {
                    inputController.setActive(false);
                    inputController.pending = false;
                }
        }
    }
}
