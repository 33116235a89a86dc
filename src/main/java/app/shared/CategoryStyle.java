/*
 * Pairs a fixed drawable resource with an optional translation, and gives CategoryImageLoader two
 * URL helpers. sanitizeTranslation cleans both strings in place and nulls any that are not valid
 * URLs. appendDensitySuffix inserts a suffix before a URL's last extension.
 */
package app.shared;

import android.webkit.URLUtil;

import ca.dalnevan.mybenefits.models.Translation;

public final class CategoryStyle {

    public final int styleResId;
    public Translation translation;

    public CategoryStyle(int i) {
        this.translation = null;
        this.styleResId = i;
    }

    public static Translation sanitizeTranslation(Translation img) {
        if (img == null) {
            return null;
        }
        if (img.eng != null) {
            // Removes every space, newline and tab, then URLUtil.isValidUrl decides whether the
            // string is kept. The same object is changed and returned.
            img.eng = img.eng.replaceAll(" ", "").replaceAll("\\n", "").replaceAll("\\t", "");
        }
        if (img.cfr != null) {
            img.cfr = img.cfr.replaceAll(" ", "").replaceAll("\\n", "").replaceAll("\\t", "");
        }
        if (img.eng == null || !URLUtil.isValidUrl(img.eng)) {
            img.eng = null;
        }
        if (img.cfr == null || !URLUtil.isValidUrl(img.cfr)) {
            img.cfr = null;
        }
        return img;
    }

    /**
     * For "a.b/c.png" and "-hdpi" the parts are a, b/c and png, giving "a.b/c-hdpi.png". A null
     * url throws inside the try and returns null.
     */
    public static String appendDensitySuffix(String url, String suffix) {
        try {
            String[] parts = url.split("\\.");
            String extension = parts[parts.length - 1];
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < parts.length - 1; i++) {
                sb.append(parts[i]);
                if (i != parts.length - 2) {
                    sb.append(".");
                }
            }
            sb.append(suffix);
            sb.append(".");
            sb.append(extension);
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

}
