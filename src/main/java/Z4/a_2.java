package Z4;

/**
 * Crashlytics' app settings (Firebase Crashlytics is not served); no member is read.
 */
public final class a_2 {
}
