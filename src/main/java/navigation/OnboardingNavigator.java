package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.Onboarding;
import ca.dalnevan.mybenefits.models.OnboardingInfo;
import ca.dalnevan.mybenefits.onboarding.MarketingConsentActivity;
import ca.dalnevan.mybenefits.onboarding.NotificationsActivity;
import ca.dalnevan.mybenefits.onboarding.OnboardingFormActivity;
import ca.dalnevan.mybenefits.personalization.PersonalizationActivity;
import ca.dalnevan.mybenefits.settings.TncActivity;

/**
 * Moves between the onboarding steps, handing each step the OnboardingInfo of the flow, and at the
 * end returns to the screen that started the flow with the event that started it.
 */
public final class OnboardingNavigator {

    /**
     * These keys are shared by every step and by the calling screen; renaming one stops the other
     * side from reading the extra.
     */
    public static final String EXTRA_ONBOARDING_INFO = "onboarding-info-intent";
    public static final String EXTRA_ACTIVITY_EVENT = "activity-event";

    /**
     * The onboarding screens in the order the flow visits them.
     */
    public static final Class[] STEPS = {
            BrataDexActivity.class,
            OnboardingFormActivity.class,
            PersonalizationActivity.class,
            TncActivity.class,
            MarketingConsentActivity.class,
            NotificationsActivity.class
    };

    public final Context context;

    public OnboardingNavigator(Context context) {
        this.context = context;
    }

    /**
     * Counts the hop before launching, so curStep grows by one per step. With a null info the step
     * starts with no flow state and nothing is counted.
     */
    public final void startStep(Activity from, Class<?> step, OnboardingInfo info) {
        Intent intent = new Intent(from, step);
        if (info != null) {
            info.curStep++;
            intent.putExtra(EXTRA_ONBOARDING_INFO, info);
        }
        from.startActivity(intent);
    }

    /**
     * Opens the step after the given one, keeping the flow's OnboardingInfo; once the stored state
     * is COMPLETE, or after the last step, the flow ends.
     */
    public final void next(Activity from) {
        Onboarding onboarding = (Onboarding) VirginApplication.getComponent(from).getDataCache().getCached(Onboarding.class);
        // The last matching entry wins. If from is none of the STEPS, index stays -1 and the flow
        // ends.
        int index = -1;
        for (int i = 0; i < STEPS.length; i++) {
            if (STEPS[i].isInstance(from)) {
                index = i;
            }
        }
        // A stored COMPLETE state ends the flow even in the middle of the steps.
        if ((onboarding != null && onboarding.getCurrent() == Onboarding.State.COMPLETE)
                || index < 0 || index + 1 >= STEPS.length) {
            finishOnboarding(from);
            return;
        }
        OnboardingInfo info = (OnboardingInfo) from.getIntent().getSerializableExtra(EXTRA_ONBOARDING_INFO);
        startStep(from, STEPS[index + 1], info);
        // The current step finishes after the next one starts, so Back does not return to it.
        from.finish();
    }

    /**
     * Without a calling screen the flow ends on the home tabs.
     */
    public static void finishOnboarding(Activity activity) {
        OnboardingInfo info = (OnboardingInfo) activity.getIntent().getSerializableExtra(EXTRA_ONBOARDING_INFO);
        // CLEAR_TOP with SINGLE_TOP reuses a caller already on the stack, closing the screens
        // above it, and delivers the event through onNewIntent instead of recreating the caller.
        if (info != null && info.callingActivity != null) {
            Intent intent = new Intent(activity, info.callingActivity)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(EXTRA_ACTIVITY_EVENT, info.flowType);
            activity.startActivity(intent);
        } else {
            HomeTabActivity.startHome(activity);
        }
        activity.finish();
    }
}
