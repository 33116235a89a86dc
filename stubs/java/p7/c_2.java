package p7;

/**
 * Part of the stand-in for the Urban Airship SDK (not served here), under the name the app's code
 * imports: a listener told that the push registration or the channel was updated.
 */
public interface c_2 {
    void b();
}
