package mediaload;

/** The media loader a Delegate of kind 23 holds. */
public final class MediaLoader {
}
