/*
 * Dropdown-style field that picks one option from a list using a single-choice AlertDialog. The
 * constructor builds one label per option through the CitySuggestionFormatter. The same formatter
 * also serves as the input callback and as the listener told about picks. Tapping the field opens
 * a dialog that is created on first use. Picking an item checks it against the labels, writes it
 * into the field, passes the option to bindItem, dismisses the dialog and rebuilds it with that
 * row pre-checked.
 */
package ca.dalnevan.mybenefits.views;

import android.content.DialogInterface;

import ca.dalnevan.mybenefits.entercontest.EnterContestActivity;

import androidx.appcompat.app.AlertDialog;

import util.StringUtils;
import app.widgets.CitySuggestionFormatter;

import java.util.List;

public final class ListSelectionView extends DialogInputView implements DialogInterface.OnClickListener {
    public AlertDialog dialog;
    public final List options;
    public final CharSequence[] labels;
    public final CitySuggestionFormatter listener;

    public ListSelectionView(EnterContestActivity enterContestActivity, String str, List list, CitySuggestionFormatter citySuggestionFormatter) {
        super(enterContestActivity);
        this.options = list;
        if (list != null) {
            // labels[i] always corresponds to options.get(i), which onClick relies on to map a
            // tapped row back to its option.
            this.labels = new CharSequence[list.size()];
            for (int i = 0; i < list.size(); i++) {
                this.labels[i] = citySuggestionFormatter.getLabel(list.get(i));
            }
        } else {
            this.labels = null;
        }
        this.inputCallback = citySuggestionFormatter;
        this.listener = citySuggestionFormatter;
        setLabelText(str);
        // The inherited setup leaves the field unfocusable, so it can only be filled through the
        // dialog.
        setupListeners();
    }

    private void setDropDownSelection(int index) {
        this.dialog = createDialog(index);
    }

    @Override
    public final int getInputType() {
        // Input type 0 means no soft keyboard for this field.
        return 0;
    }

    @Override
    public final int getLayoutResId() {
        return 2131558533;
    }

    @Override
    public final int getMaxLength() {
        return 0;
    }

    @Override
    public final boolean isValid(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // Only text equal to one of the labels is valid. With labels "Ottawa" and "Toronto",
        // "Ottawa" passes and "Halifax" fails.
        for (CharSequence charSequence : this.labels) {
            if (StringUtils.areEqual(String.valueOf(charSequence), String.valueOf(str))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The row index i indexes both labels and options.
        String obj = this.labels[i].toString();

        if(isValid(obj)) {
            setText(obj);
            Object selected = this.options.get(i);
            if(listener != null) {
                listener.bindItem(selected);
            }
            AlertDialog currentDialog = this.dialog;
            if(currentDialog != null) {
                currentDialog.dismiss();
            }
            // Rebuilding with i checked makes the next opening show the current choice.
            setDropDownSelection(i);
        } else {
            // Reached when the label fails isValid, for example an empty label. The existing
            // dialog is kept for reuse.
            if(this.listener != null) {
                listener.onReject();
            }
            AlertDialog currentDialog = this.dialog;
            if(currentDialog == null) {
                return;
            }
            currentDialog.dismiss();
        }
    }

    @Override
    public final void onInputTextChanged() {
        hideKeyboard();
        // Any text change reopens the dialog, so the value is always re-chosen from the list.
        onViewClick();
    }

    @Override
    public final void onViewClick() {
        this.editText.setFocusable(false);
        this.editText.setFocusableInTouchMode(false);
        // The first dialog is built with -1, so no row is checked yet.
        if(this.dialog == null) {
            this.dialog = createDialog(-1);
        }
        this.dialog.show();
    }

    // Builds a single-choice dialog over the labels, with the given item checked (-1 for none)
    public final AlertDialog createDialog(int i) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), 2132017486);
        String labelText = getLabelText();
        alertDialogBuilder.setTitle(labelText);
        // Passing this as the click listener routes each tap to onClick with the tapped row's
        // index.
        alertDialogBuilder.setSingleChoiceItems(this.labels, i, this);
        AlertDialog d = alertDialogBuilder.create();
        // These listeners are the no-op callbacks inherited from DialogInputView.
        d.setOnCancelListener(this);
        d.setOnDismissListener(this);
        return d;
    }
}
