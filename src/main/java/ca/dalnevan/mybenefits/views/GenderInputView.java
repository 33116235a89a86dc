/*
 * Lets the user choose one of three translated gender labels from a single-choice dialog instead
 * of typing. setupListeners loads the labels and builds items, so it has to run before the dialog
 * is first created or isValid is used. onViewClick builds the dialog on first use, caches it in
 * genderDialog and shows it. onClick then validates the tapped label, reports accept or reject
 * through inputCallback, writes the text and dismisses the dialog.
 */
package ca.dalnevan.mybenefits.views;

import accessibility.AccessibilityText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import app.ui.base.BaseActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;

public class GenderInputView extends DialogInputView implements DialogInterface.OnClickListener {

    public AlertDialog genderDialog;
    /**
     * Lists the labels in the order the dialog shows them, so the row index that onClick receives
     * indexes this array directly.
     */
    public CharSequence[] items;
    public String genderValue1;
    public String genderValue2;
    public String genderValue3;
    public String genderFieldLabel;

    public GenderInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    private void setGenderPickerSelection(int checked) {
        genderDialog = createDialog(checked);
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
    public final int getInputType() {
        // TYPE_NULL stops the field from acting as a text editor, so values arrive only through
        // the dialog.
        return InputType.TYPE_NULL;
    }

    @Override
    public final void setupListeners() {
        super.setupListeners();
        genderValue1 = ((BaseActivity) getContext()).textFormatter.getTranslation("setup_user_form_gender_value1");
        genderValue2 = ((BaseActivity) getContext()).textFormatter.getTranslation("setup_user_form_gender_value2");
        genderValue3 = ((BaseActivity) getContext()).textFormatter.getTranslation("setup_user_form_gender_value3");
        genderFieldLabel = ((BaseActivity) getContext()).textFormatter.getTranslation("setup_user_form_gender_field");
        items = new CharSequence[]{genderValue1, genderValue2,  genderValue3};
        ViewCompat.setAccessibilityDelegate(editText, new AccessibilityText(this, 7));
    }

    @Override
    public final boolean isValid(String text) {
        // This is an exact comparison with the three loaded labels, so other text, including an
        // empty string, is rejected. Before setupListeners runs, the labels are null and
        // equals(null) returns false for every input.
        return text.equals(genderValue1) || text.equals(genderValue2) || text.equals(genderValue3);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // items is built from the same three labels that isValid checks, so a row chosen from an
        // unchanged array is accepted.
        String selectedGender = items[which].toString();
        if (isValid(selectedGender)) {
            if (inputCallback != null) {
                inputCallback.onAccept();
            }
            setText(selectedGender);
            genderDialog.dismiss();
        } else {
            if (inputCallback != null) {
                inputCallback.onReject();
            }
             genderDialog.dismiss();
        }
    }

    @Override
    public final void onViewClick() {
        // With focus turned off, a tap cannot put the field into typing mode, which leaves the
        // dialog as the way to set a value.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        if (genderDialog == null) {
            // The dialog is built once, with -1 meaning no row is pre-checked, and later clicks
            // reuse the same dialog.
            genderDialog = createDialog(-1);
        }
        genderDialog.show();
        enableTextEntry();
    }

    public final AlertDialog createDialog(int checked) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), 2132017486);
        String dialogTitle =  ((BaseActivity) getContext()).textFormatter.getTranslation("setup_1_virgin_network_form_gender_select_android");
        builder.setTitle(dialogTitle);
        // Passing this as the item listener sends each row tap straight to onClick, with no
        // confirm button needed.
        builder.setSingleChoiceItems(items, checked, this);
        AlertDialog gender_dialog =builder.create();
        // The cancel and dismiss handlers are inherited from DialogInputView, since this class
        // implements only onClick.
        gender_dialog.setOnCancelListener(this);
        gender_dialog.setOnDismissListener(this);
        return gender_dialog;
    }

}
