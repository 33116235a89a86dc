/*
 * Holds an English (eng) and a French (cfr) text and picks one by the language of the default
 * locale.
 */
package ca.dalnevan.mybenefits.models;

import java.io.Serializable;
import java.util.Locale;

public class Translation implements Serializable {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String eng;
    public String cfr;

    public String english() {
        return eng;
    }

    public String french() {
        return cfr;
    }

    /**
     * Any language other than "fr" falls back to eng; the locale is read on every call, so a
     * locale change shows without rebuilding the object.
     */
    public String getDisplayString() {
        String displayStr = eng;
        switch (getLanguage()) {
            case "fr":
                displayStr = cfr;
                break;

            case "en":
            default:
                break;
        }
        return displayStr;
    }

    @Override
    public String toString() {
        return getDisplayString();
    }
}
