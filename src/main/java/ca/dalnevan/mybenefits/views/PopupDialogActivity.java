/*
 * Shows a single non-cancelable alert built from three intent extras: a title, a message, and a
 * raw string combined with the message under a RAW: separator. The activity finishes as soon as it
 * pauses, so it does not linger behind other screens.
 */
package ca.dalnevan.mybenefits.views;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import util.AnalyticsBundles;
import app.nearby.DialogActionListener;

public class PopupDialogActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("title");
        String stringExtra2 = getIntent().getStringExtra("message");
        String stringExtra3 = getIntent().getStringExtra("raw-str");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(stringExtra);
        alertDialogBuilder.setMessage(AnalyticsBundles.concat(stringExtra2, "\n\nRAW:\n", stringExtra3));
        // Back presses and outside taps cannot close the dialog, so the OK button, handled by
        // DialogActionListener, is how the user dismisses it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("OK", new DialogActionListener(this, 5));
        alertDialogBuilder.show();
    }

    @Override
    public final void onPause() {
        super.onPause();
        finish();
    }

    public static final int defaultValue = 0;
}
