package scratchcallback;

/**
 * Part of the small working replacement for the scratchcardlayout library (not served here), under
 * the name the app's code imports: told when scratching starts, as the scratched percentage grows,
 * and once the card is revealed (on passing the reveal threshold or by reveal()).
 */
public interface ScratchEventListener {

    void onScratchStarted();

    void onPercentScratched(int percent);

    /** The card is fully revealed; listeners that do not need it leave it as is. */
    default void onScratchComplete() {
    }
}
