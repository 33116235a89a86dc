package profilepill;

/** What the profile pill shows: signed out, signed in with an incomplete profile, or set up. */
public enum ProfilePillState {
    /**
     * Declared from least to most set up; ordinal() follows that order.
     */
    NOT_LOGGED_IN,
    NOT_COMPLETE,
    COMPLETE
}
