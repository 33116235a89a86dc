/*
 * Holds a question's answer choices in two lists, cfr and eng, and picks one for display from the
 * JVM's default locale.
 */
package ca.dalnevan.mybenefits.api.responses.virgin.gamification;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class AnswerList implements Serializable {

    private static final String LANGUAGE_FR = "fr";
    private static final String LANGUAGE_EN = "en";

    /**
     * Both lists start null and stay null until set, so getDisplayString can return null.
     */
    public List<String> cfr = null;
    public List<String> eng = null;

    public List<String> getCfr() {
        return cfr;
    }

    public List<String> getDisplayString() {
        String language = getLanguage();
        List<String> list;
        // A default language of "fr" selects cfr. Any other language, such as "en" or "de", falls
        // through to eng.
        switch (language) {
            case LANGUAGE_FR:
                list = cfr;
                break;
            case LANGUAGE_EN:
            default:
                list = eng;
        }
        return list;
    }

    // get lower cased language
    public static String getLanguage() {
        // Locale.getLanguage returns the lowercase language code, such as "fr", which is the form
        // the two constants match.
        return Locale.getDefault().getLanguage();
    }

    public List<String> getEng() {
        return eng;
    }

    public void setCfr(List<String> cfr) {
        this.cfr = cfr;
    }

    public void setEng(List<String> eng) {
        this.eng = eng;
    }
}
