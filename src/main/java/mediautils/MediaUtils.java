package mediautils;

/** Media helpers passed beside the loader; Delegate does not keep them. */
public final class MediaUtils {
}
