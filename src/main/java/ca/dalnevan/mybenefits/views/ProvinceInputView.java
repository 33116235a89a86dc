/*
 * Holds a form field whose value can only be one of a fixed list of province names, picked from a
 * single-choice dialog rather than typed. setupListeners fills provinceNames and the label.
 * isValid, setText and the dialog all read that array, and it stays null until setupListeners
 * runs. onViewClick builds the dialog once, with selectedIndex as its checked row, and reuses it
 * on later clicks. onClick then checks the tapped name, notifies inputCallback, stores the index
 * and text, and dismisses the dialog.
 */
package ca.dalnevan.mybenefits.views;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import androidx.datastore.preferences.protobuf.g_2;

import app.ui.base.BaseActivity;
import app.shared.AppComponent;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;

import accessibility.AccessibilityText;

import util.StringBuilders;

/**
 * Input view whose text is set by choosing a province from a dialog that pops up on click.
 */
public class ProvinceInputView extends DialogInputView implements DialogInterface.OnClickListener {

    /**
     * Sentinel for selectedIndex. Used as the dialog's checked item, it leaves no row
     * pre-selected.
     */
    private static final int NO_PROVINCE_SELECTED = -1;

    /**
     * Display names shown as the dialog rows. An index into this array is the same index the
     * dialog reports in onClick and the one selectedIndex stores.
     */
    public CharSequence[] provinceNames;
    public AlertDialog dialog;
    public String provinceLabel;
    public int selectedIndex = NO_PROVINCE_SELECTED;

    public ProvinceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setupListeners() {
        super.setupListeners();

        // set up province list
        provinceNames = new CharSequence[StringBuilders.values(13).length];
        // Each entry i of values(13) is passed through g_2.d, and the result is stored at the same
        // index i.
        for (int i = 0; i < StringBuilders.values(13).length; i++) {
            provinceNames[i] = g_2.d(StringBuilders.values(13)[i]);
        }

        // cache the label text of the province field
        provinceLabel = ((BaseActivity) getContext()).textFormatter.getTranslation("" +
                "setup_user_form_province_field");

        // set up accessibility for the input field
        ViewCompat.setAccessibilityDelegate(editText, new AccessibilityText(this, 8));
    }

    /**
     * Accepts only an exact, case-sensitive match against one of provinceNames. Null, empty or any
     * other text returns false, so a listed name typed in different case fails.
     */
    @Override
    public final boolean isValid(String text) {
        if (text != null) {
            for (CharSequence province : provinceNames) {
                if (province.toString().equals(text)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the row index the dialog reports, so it indexes provinceNames directly.
        String selectedProvince = provinceNames[which].toString();
        if (isValid(selectedProvince)) {
            if (inputCallback != null) {
                inputCallback.onAccept();
            }
            // Stored before setText, and setText then looks the name up again and stores the first
            // matching row's index.
            selectedIndex = which;
            setText(selectedProvince);

            // The dialog is dismissed in both branches, so it never stays open after a tap.
            this.dialog.dismiss();
        } else {
            if (inputCallback != null) {
                inputCallback.onReject();
            }

            this.dialog.dismiss();
        }
    }

    @Override
    public final int getInputType() {
        return 0;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.view_province_input;
    }

    @Override
    public final int getMaxLength() {
        return 0;
    }

    @Override
    public final void onViewClick() {
        // keep the field from taking focus so that a click opens the dialog
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);

        // The dialog is built lazily on the first click and cached in the field. Later clicks
        // reuse it, so its title, rows and initial checked row are fixed at the first build.
        if (dialog == null) {
            // Snapshot of the selection at build time. A value of -1 means nothing was chosen yet,
            // so the dialog opens with no row checked.
            int currentlySelectedItem = selectedIndex;
            Context context = getContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context,
                    R.style.AppAlertDialogStyle);
            // The title is looked up with both a string resource id and a translation key.
            String title = VirginApplication.getComponent(context).getStrings()
                    .getTranslationOrResource(R.string.setup_1_virgin_network_form_label_select_prv, "" +
                            "setup_1_virgin_network_form_label_select_prv");
            builder.setTitle(title);
            builder.setSingleChoiceItems(provinceNames, currentlySelectedItem, ProvinceInputView.this);
            dialog = builder.create();
            // This view also receives the dialog's cancel and dismiss callbacks.
            dialog.setOnCancelListener(ProvinceInputView.this);
            dialog.setOnDismissListener(ProvinceInputView.this);
        }

        dialog.show();
        enableTextEntry();
    }

    public void setOnProvinceChosenListener(AppComponent listener) {
    }

    /**
     * Set this view's text to given string.  If a matching province is found, save its index.
     *
     * @param province the province name to set as current value.
     */
    @Override
    public void setText(String province) {
        // Starts at the sentinel. If no name matches, nothing changes: not the index, not the text
        // and not the callback.
        int indexToUse = NO_PROVINCE_SELECTED;
        for (int i = 0; i < provinceNames.length; i++) {
            // contentEquals compares characters against the CharSequence entry, and the first
            // matching row wins.
            if ((province != null) && (province.contentEquals(provinceNames[i]))) {
                indexToUse = i;
                break;
            }
        }

        // So setText(null) or an unlisted name is ignored, and the field keeps its previous text.
        if (indexToUse != NO_PROVINCE_SELECTED) {
            selectedIndex = indexToUse;
            super.setText(province);

            if (inputCallback != null) {
                String provinceName = provinceNames[selectedIndex].toString();
                inputCallback.onAccept();
            }
        }
    }
}
