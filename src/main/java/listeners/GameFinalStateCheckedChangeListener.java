package listeners;

import android.widget.CompoundButton;

import ca.dalnevan.mybenefits.gamification.finalstate.GameFinalStateActivity;

// The quiz screen's check boxes: 0 terms and conditions, 1 age.
public final class GameFinalStateCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final GameFinalStateActivity activity;

    public GameFinalStateCheckedChangeListener(GameFinalStateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any kind other than 0 is taken as the age box.
        if (kind == 0) {
            activity.onCheckChangeTermsNCond(checked);
        } else {
            activity.onCheckChangeAgeValidate(checked);
        }
    }
}
