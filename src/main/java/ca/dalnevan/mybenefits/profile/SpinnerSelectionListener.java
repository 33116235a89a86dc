/*
 * Reacts to a selection in one of the profile form's two spinners, chosen by the type given at
 * construction. Type 0 stores the picked gender. Any other value stores the province and reloads
 * the city list for it through setUpCities. When the province differs from savedProvince, it also
 * clears the city text and value and records the new province.
 */
package ca.dalnevan.mybenefits.profile;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int type;
    public final EditProfileActivity activity;

    public SpinnerSelectionListener(EditProfileActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int type = this.type;
        EditProfileActivity ctx;
        switch (type) {
            case 0:
                ctx = this.activity;
                ctx.gender = String.valueOf(ctx.genderInputView.getItemAtPosition(position));
                Log.e("TAG", "onItemSelected: " + ctx.gender);
                break;


            default:
                ctx = this.activity;
                ctx.province = String.valueOf(ctx.provinceInputView.getItemAtPosition(position));
                ctx.setUpCities(ctx.province);
                // Picking the same province again keeps the city already entered; only a real
                // change of province clears it.
                if (!ctx.province.equals(ctx.savedProvince)) {
                    ctx.cityOfResidence.setText("");
                    ctx.city = "";
                    ctx.savedProvince = ctx.province;
                }
                Log.e("TAG", "onItemSelected: " + ctx.province);

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
