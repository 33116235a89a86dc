/*
 * Resolves display strings, preferring translations from a cached system config and falling back
 * to Android string resources or a given default. The config is read from the repository cache at
 * construction, read again lazily whenever it is null, and replaced by onConfigReceived.
 * getLocalizedText and getEnglishText instead read resources under a forced locale. The static get
 * helpers reach the shared instance through the application component.
 */
package app.shared;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import util.StringUtils;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.models.Translation;

import java.util.Locale;

/**
 * Looks up display strings in the system config, falling back to string resources.
 */

public final class LocalizedStrings {

    public final Context context;
    public GetSystemConfigResponse configResponse;

    public LocalizedStrings(Context context) {

        this.context = context;

        loadConfig();
    }

    /**
     * French is loaded through a copy of the configuration with a French locale; every other
     * language returns the English resource.
     */
    public String getLocalizedText(int languageInt) {

        String result;

        switch (Translation.getLanguage()) {
            case "fr":
                Configuration configFR = new Configuration(context.getResources().getConfiguration());
                configFR.setLocale(new Locale("fr"));
                result = (String) context.createConfigurationContext(configFR).getText(languageInt);
                break;
            case "en":
            default:
                result = getEnglishText(languageInt);
                break;
        }

        return result;
    }

    public String getEnglishText(int languageInt) {

        Configuration configFR = new Configuration(context.getResources().getConfiguration());
        configFR.setLocale(new Locale("en"));
        return (String) context.createConfigurationContext(configFR).getText(languageInt);
    }

    /**
     * Strips the HTML wrapper from the config entry, leaving its CSS. The "<body>%@</body>"
     * pattern is removed before the bare "<body>" tag; in the other order the "%@" placeholder
     * would remain.
     */
    public String getGlobalCss() {
        String globalCss = getTranslation("benefit_global_css_new");

        globalCss = globalCss.replaceAll("<!DOCTYPE html>", "");
        globalCss = globalCss.replaceAll("<html>", "");
        globalCss = globalCss.replaceAll("<head>", "");
        globalCss = globalCss.replaceAll("</head>", "");
        globalCss = globalCss.replaceAll("<body>%@</body>", "");
        globalCss = globalCss.replaceAll("<body>", "");
        globalCss = globalCss.replaceAll("</body>", "");
        globalCss = globalCss.replaceAll("</html>", "");

        return globalCss;
    }

    /**
     * The resource is used when there is no config, the key is absent, or its display string has
     * no text.
     */
    public String getTranslationOrResource(int idRes, String translationKey) {
        if (configResponse == null) {
            loadConfig();
        }

        String result = null;

        if (configResponse != null && configResponse.getTranslation(translationKey) != null)
        {
            result = configResponse.getTranslation(translationKey).getDisplayString();
        }

        return StringUtils.hasText(result) ? result : context.getString(idRes);
    }

    /**
     * Same lookup as getTranslationOrResource, but falls back to the given string instead of a
     * resource.
     */
    public String getTranslationOrDefault(String translationKey, String defaultTranslation) {
        if (configResponse == null) {
            loadConfig();
        }

        String result = null;

        if (configResponse != null && configResponse.getTranslation(translationKey) != null) {
            result = configResponse.getTranslation(translationKey).getDisplayString();
        }

        return StringUtils.hasText(result) ? result : defaultTranslation;
    }

    public String getTranslation(String translationKey) {
        if (configResponse == null)
            loadConfig();

        String result = null;

        if (configResponse != null && configResponse.getTranslation(translationKey) != null)
            result = configResponse.getTranslation(translationKey).getDisplayString();

        if (StringUtils.hasText(result))
            return result;

        // The key is treated as a string resource name. An unknown name gives id 0, getString then
        // throws NotFoundException, and the method returns null.
        int id = context.getResources().getIdentifier(translationKey, "string", context.getPackageName());

        try {
            return context.getString(id);
        }
        catch (Resources.NotFoundException ex) {
            return null;
        }
    }

    /**
     * A config flag: true when the translation for the key is "Y".
     */
    public boolean getBool(String translationKey) {
        // Compares ignoring case; a missing translation gives false.
        return "Y".equalsIgnoreCase(getTranslation(translationKey));
    }

    /**
     * Takes a freshly loaded system config, so later lookups read it.
     */
    public void onConfigReceived(GetSystemConfigResponse response) {
        configResponse = response;
    }

    /**
     * The app's strings for screens that look them up without holding the component.
     */
    public static String get(String translationKey) {
        return VirginApplication.component.getSettings().getTranslation(translationKey);
    }

    public static String get(int idRes, String translationKey) {
        return VirginApplication.component.getSettings().getTranslationOrResource(idRes, translationKey);
    }

    /**
     * Loads the system config from the repository.
     */
    public void loadConfig() {

        // The context must be the application class, otherwise this cast throws
        // ClassCastException.
        VirginApplication app = (VirginApplication) context;
        configResponse = (GetSystemConfigResponse) VirginApplication.appComponent.repository().getCached(GetSystemConfigResponse.class);

        if(configResponse != null) {
            String configString = configResponse.response.configuration.toString();
        }
    }

}
