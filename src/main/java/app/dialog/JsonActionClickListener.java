/*
 * Handles dialog clicks by reading one field from the held JSONObject with TimeFormatter.read and
 * passing the result to TimeFormatter.handle; action 0 reads key "r", and every other action reads
 * key "g".
 */
package app.dialog;

import format.TimeFormatter;

import android.content.DialogInterface;

import org.json.JSONObject;

public final class JsonActionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final JSONObject json;

    public JsonActionClickListener(JSONObject jSONObject, int i) {
        this.action = i;
        this.json = jSONObject;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                TimeFormatter.handle(TimeFormatter.read(this.json, "r"));
                return;
            default:
                TimeFormatter.handle(TimeFormatter.read(this.json, "g"));
                return;
        }
    }
}
