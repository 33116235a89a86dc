package hosts;

/** Holds the activity whose window shows the checking-number overlay. */
public final class ActivityHost {
    /**
     * Kept as Object; users cast it to the activity they expect.
     */
    public Object activity;
}
