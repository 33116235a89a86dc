package refs;

/**
 * Holds the activity that a receiver or result callback reports to; kind tells the callers'
 * roles apart (23: the SMS retriever receiver of BrataDexActivity).
 */
public final class ActivityRef {
    public final Object activity;
    public final int kind;

    /**
     * The activity is kept as an Object; callers cast it according to kind.
     */
    public ActivityRef(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
