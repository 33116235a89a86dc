package progress;

/** One entry of a progress list. */
public final class ProgressEntry {
}
