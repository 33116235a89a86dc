package navigation;

/**
 * What started a sign-in or onboarding flow; the calling screen gets it back in onActivityEvent
 * when the flow completes.
 */
public enum ActivityEvent {
    /**
     * The value that started the flow; finishOnboarding hands it back unchanged to the calling
     * screen.
     */
    WELCOME_BUTTON,
    OFFER_REDEEM,
    SETTINGS_SIGN_IN,
    PROFILE_BUTTON
}
