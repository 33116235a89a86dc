package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import ca.dalnevan.mybenefits.gamification.finalstate.GameFinalStateActivity;

// The quiz screen's bound clicks: 0-3 the four answers, 4 try the next question, 5 next, 6 back.
public final class GameFinalStateClickListener extends DebouncingOnClickListener {
    public final int kind;
    public final GameFinalStateActivity activity;

    public GameFinalStateClickListener(GameFinalStateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Cases 0 to 3 follow the order of the four answers.
        switch (kind) {
            case 0:
                activity.onFirstOptionClick();
                return;
            case 1:
                activity.onSecondOptionClick();
                return;
            case 2:
                activity.onThirdOptionClick();
                return;
            case 3:
                activity.onFourthOptionClick();
                return;
            case 4:
                activity.onTryNextQuestionClick();
                return;
            case 5:
                activity.onClickOfNext();
                return;
            // Kind 6, and any value not listed above, goes back.
            default:
                activity.onBackButtonClick();
                return;
        }
    }
}
