package util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;

import java.util.Locale;

import ca.dalnevan.mybenefits.VirginApplication;

/**
 * The app's string checks and display helpers.
 */
public final class StringUtils {

    /**
     * A null and a zero-length string are both empty; one holding only spaces is not.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    public static boolean isEmpty(String text) {
        return !isNotEmpty(text);
    }

    /**
     * True when the text holds something other than white space.
     */
    public static boolean hasText(String text) {
        // trim() strips only characters up to U+0020, so "  \t\n" is blank, while a non-breaking
        // space counts as text.
        return text != null && text.trim().length() > 0;
    }

    public static boolean isBlank(String text) {
        return !hasText(text);
    }

    public static boolean areEqual(String first, String second) {
        return TextUtils.equals(first, second);
    }

    /**
     * A mobile number as the app stores it: ten digits.
     */
    public static boolean isPhoneNumber(String text) {
        // matches() needs the whole string to fit, and \d takes only ASCII 0-9: "4165550100"
        // passes, "416-555-0100" and "+14165550100" fail.
        return text != null && text.matches("\\d{10}");
    }

    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * Text from the config or the API as it is shown: HTML entities and tags are resolved.
     */
    public static String toDisplayText(String text) {
        if (text == null) {
            return null;
        }
        // toString() drops the spans (links, bold) and keeps the plain text; legacy mode puts two
        // line breaks between block elements.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    /**
     * A string resource in the given locale, whatever the app's own locale is.
     */
    public static String getLocalizedString(Context context, int resId, Locale locale) {
        // A copy, so the app's own resources keep their locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getString(resId);
    }

    /**
     * The expiry text for something that ends in durationMillis; "{days}" in the text becomes the
     * whole days left (0 once it has passed).
     */
    public static String formatExpiry(Context context, long durationMillis, String translationKey, int resId) {
        String text = VirginApplication.component.getSettings().getTranslationOrResource(resId, translationKey);
        // 86400000 ms is one day; division truncates, so 1.9 days gives 1 and a negative duration
        // gives 0.
        long days = Math.max(0L, durationMillis / 86400000L);
        return text.replace("{days}", String.valueOf(days));
    }
}
