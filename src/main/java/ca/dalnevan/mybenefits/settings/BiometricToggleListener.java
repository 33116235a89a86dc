/*
 * Reacts to a tap on the biometric switch. A checked switch opens a bottom sheet that asks for the
 * phone number and PIN. An unchecked switch opens a dialog asking to confirm disabling biometrics.
 * Every sheet view is cached on the activity, so the listeners attached here, which receive the
 * activity, share that state. The sheet's dismiss listener puts the switch back to the stored
 * flag.
 */
package ca.dalnevan.mybenefits.settings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.listeners.BiometricClickListener;
import app.listeners.BiometricDialogShowListener;
import app.listeners.BiometricFocusListener;
import app.listeners.InputLayoutEditorActionListener;
import app.listeners.PhoneFocusListener;
import app.listeners.PhoneEditorActionListener;
import app.listeners.PhoneNumberTextWatcher;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;

import com.google.android.material.textfield.TextInputLayout;
import com.urbanairship.android.layout.view.s_2;

public final class BiometricToggleListener implements View.OnClickListener {
     public final ManageBiometricActivity activity;
     public BiometricToggleListener(ManageBiometricActivity activity) {
         this.activity = activity;
     }
     @Override
     public void onClick(View v) {
         ManageBiometricActivity activity = this.activity;
         // The switch's checked state picks the path. Checked means the user is turning biometrics
         // on; unchecked falls through to the confirmation dialog further down.
         if (activity.enableBiometric.isChecked()) {
             // The sheet is stored on the activity at once, because every later lookup and
             // listener goes through activity.dialogHolder.
             BottomSheetDialog dialog = new BottomSheetDialog(activity, 2132017529);
             activity.dialogHolder = dialog;
             // The content must be set before the findViewById calls below; without it they would
             // find none of these views.
             dialog.setContentView(2131558485);
             activity.dialogHolder.setCanceledOnTouchOutside(true);
             activity.dialogHolder.setOnShowListener(new BiometricDialogShowListener(0));
             // Each view is kept in a field on the activity so that listeners given only the
             // activity can reach it later.
             TextInputLayout mdnLayout = (TextInputLayout) activity.dialogHolder.findViewById(R.id.mdn_input);
             activity.mdnLayout = mdnLayout;
             TextInputLayout pinLayout = (TextInputLayout) activity.dialogHolder.findViewById(R.id.pin_input);
             activity.pinLayout = pinLayout;
             activity.titleText = (TextView) activity.dialogHolder.findViewById(R.id.title_text_view);
             activity.subtitleText = (TextView) activity.dialogHolder.findViewById(R.id.subtitle_text_view);
             activity.errorView = (TextView) activity.dialogHolder.findViewById(R.id.cancel_button);
             activity.primaryButton = (Button) activity.dialogHolder.findViewById(R.id.primary_button);
             activity.secondaryButton = (Button) activity.dialogHolder.findViewById(R.id.secondary_button);
             activity.errorView.setVisibility(View.GONE);
             View view2 = activity.errorView;
             // Guarded because findViewById returns null when the layout has no view with that id.
             if (view2 != null) {
                 view2.setOnClickListener(new BiometricClickListener(activity, 0));
             }
             mdnLayout.getEditText().addTextChangedListener(new PhoneNumberTextWatcher(activity, mdnLayout));
             mdnLayout.getEditText().setOnFocusChangeListener(new PhoneFocusListener(activity, mdnLayout));
             TextInputLayout mdnLayoutRef = activity.mdnLayout;
             if (mdnLayoutRef != null) {
                 // When the activity already knows a number in mdn, the number field is filled and
                 // locked and focus goes to the PIN. Otherwise the empty number field takes focus.
                 if (activity.mdn != null) {
                     mdnLayoutRef.getEditText().setText(activity.mdn);
                     activity.mdnLayout.setEnabled(false);
                     activity.mdnLayout.getEditText().setEnabled(false);
                     activity.pinLayout.setFocusable(true);
                     activity.pinLayout.requestFocus();
                 } else {
                     mdnLayoutRef.setFocusable(true);
                     activity.mdnLayout.requestFocus();
                 }
                 TextInputLayout mdnLayout2 = activity.mdnLayout;
                 TextInputLayout pinLayout2 = activity.pinLayout;
                 // The number field's editor action listener gets the PIN layout, and the PIN
                 // field's gets both layouts.
                 mdnLayout2.getEditText().setOnEditorActionListener(new InputLayoutEditorActionListener(pinLayout2));
                 pinLayout2.getEditText().setOnEditorActionListener(new PhoneEditorActionListener(activity, pinLayout2, mdnLayout2));
                 // BiometricClickListener is given variant 0 on the error view, 1 on the primary
                 // button and 2 on the secondary button.
                 activity.primaryButton.setOnClickListener(new BiometricClickListener(activity, 1));
             }
             activity.pinLayout.setErrorTextColor(ColorStateList.valueOf(Color.RED));
             activity.pinLayout.getEditText().addTextChangedListener(new s_2(activity, 1));
             activity.pinLayout.getEditText().setOnFocusChangeListener(new BiometricFocusListener(activity));
             activity.secondaryButton.setOnClickListener(new BiometricClickListener(activity, 2));
             // Whatever closes the sheet, the switch is set again from the stored flag, so an
             // unfinished setup does not leave it checked.
             activity.dialogHolder.setOnDismissListener(new BiometricDismissListener(activity));
             // The sheet is shown only after every listener is attached.
             activity.dialogHolder.show();
             return;
         }
         if (activity.emojiState != null) {
             androidx.emoji2.text.p_2.A();
         }
         // The positive button gets variant 0 and the negative button variant 1. Both use this
         // activity as the context for storing the flag.
         BiometricDialogListener positiveBtnListener = new BiometricDialogListener(activity, activity, 0);
         BiometricDialogListener negativeBtnListener = new BiometricDialogListener(activity, activity, 1);
         AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132018296);
         // All dialog text is looked up by translation key through the application component's
         // text formatter.
         String dialogMessage = VirginApplication.getComponent(activity).getTextFormatter().getTranslation("disable_biometric");
         builder.setMessage(dialogMessage);
         builder.setTitle(VirginApplication.getComponent(activity).getTextFormatter().getTranslation("disable_biometric_title"));
         builder.setPositiveButton(VirginApplication.getComponent(activity).getTextFormatter().getTranslation("disable_biometric_positive"), positiveBtnListener);
         builder.setNegativeButton(VirginApplication.getComponent(activity).getTextFormatter().getTranslation("disable_biometric_negative"), negativeBtnListener);
         builder.create().show();
     }
 }
