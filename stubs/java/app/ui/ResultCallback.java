package app.ui;

/**
 * Part of the stand-in for the Urban Airship SDK (not served here), under the name the app's code
 * imports: told how an in-app message display ended and how long it was shown.
 */
public interface ResultCallback {
    void onResult(ResultCodes resolution, long displayMilliseconds);
}
