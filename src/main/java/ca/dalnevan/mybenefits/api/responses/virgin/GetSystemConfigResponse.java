/*
 * System configuration reply. Most settings live in the configuration map as Translation values,
 * and the getters look them up by fixed keys or by keys built from a category name. Only
 * hasCategories guards against a missing response or map; every other lookup expects both to be
 * set.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import util.StringUtils;

import ca.dalnevan.mybenefits.models.Translation;

import java.util.Map;

public class GetSystemConfigResponse {
    public static final String DEFAULT_OFFER_SHARE_TITLE = "benefit_success_share_title";
    public static final String DEFAULT_OFFER_SHARE_BODY = "benefit_success_share_body";

    /**
     * Key whose English value lists the home sections. hasCategories treats an empty value as
     * having no categories.
     */
    private final static String KEY_CATEGORIES = "home_sections";
    /**
     * The blur prefix begins with the plain prefix, so the getter called decides which key is
     * built; the keys are never matched by prefix.
     */
    private final static String CATEGORY_IMAGE_PREFIX = "bg_image_";
    private final static String CATEGORY_IMAGE_BLUR_PREFIX = "bg_image_blur_";
    public final static String VM_MA_SMARTID_ON_FLAG = "vm_ma_smartid_on_flag";
    public final static String VM_MA_DISTRIBUTEL_TURN_ON_OFF_FLAG = "vm_ma_distributel_turn_on_off_flag";

    public Response response;

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public String useexternalipcheckservice;
        public String externalipcheckserviceurl;
        public Map<String, Translation> configuration;
        public Map<String, FieldType> fieldtypes;
        public GenderList genderlist;

        @Override
        public String toString() {
            return "Response { " + status + " " + statuscode + " " + statusdescr + " " + useexternalipcheckservice
                    + " " + externalipcheckserviceurl + "\n" + configuration + " }\n";
        }

        public static class GenderList {
            public Translation o;
            public Translation f;
            public Translation m;
        }

        public static class FieldType {
            public String fieldtype;
            public String fieldmaxvalue;
            public String fieldminvalue;
            public String fieldvalidation;
            public String fielddescr;
        }
    }

    public String getIpCheckUrl() {
        return response.externalipcheckserviceurl;
    }

    public String getMinAppVersion() {
        // Reads the Android force-update key. A missing key gives null, and a present one gives
        // only its English value.
        Translation minVersion = response.configuration.get("app_update_force_android");
        return minVersion != null ? minVersion.english() : null;
    }

    public String getRecommendedAppVersion() {
        Translation version = response.configuration.get("app_update_recommended_android");
        return version != null ? version.english() : null;
    }

    /**
     * Reminder counts for the recommended app update, as configured.
     *
     * @return the English value of the setting, or null if it is missing
     */
    public String getRecommendedReminderCounts() {
        Translation version = response.configuration.get("app_update_reminder_counts");
        return version != null ? version.english() : null;
    }

    public boolean hasTnc() {
        return response.configuration.get("programtnc") != null;
    }

    public Translation getTnc() {
        return response.configuration.get("programtnc");
    }

    /**
     * Checks each link in turn, so a missing response, map or key, or an empty English value,
     * returns false instead of throwing.
     */
    public boolean hasCategories() {
        return response != null
                && response.configuration != null
                && response.configuration.get(KEY_CATEGORIES) != null
                && StringUtils.isNotEmpty(response.configuration.get(KEY_CATEGORIES).english());
    }

    public Translation getCategories() {
        return response.configuration.get(KEY_CATEGORIES);
    }

    public Translation getCategoryImageUrl(String categoryName) {
        // Lowercases the name and turns each whitespace character into an underscore. "Food
        // Drinks" gives "bg_image_food_drinks", and two spaces give two underscores.
        String key = CATEGORY_IMAGE_PREFIX + categoryName.toLowerCase().replaceAll("\\s", "_");
        return response.configuration.get(key);
    }

    public Translation getCategoryBlurImageUlr(String categoryName) {
        // Uses the same key rule with the blur prefix, so "Food Drinks" looks up
        // "bg_image_blur_food_drinks".
        String key = CATEGORY_IMAGE_BLUR_PREFIX + categoryName.toLowerCase().replaceAll("\\s", "_");
        return response.configuration.get(key);
    }

    /**
     * True only for "true" in any case. "yes", "1", null or empty mean no external IP check.
     */
    public boolean shouldIpCheck() {
        return StringUtils.isNotEmpty(response.useexternalipcheckservice)
                && response.useexternalipcheckservice.equalsIgnoreCase("true");
    }

    @Override
    public String toString() {
        return response.toString();
    }

    public Translation getTranslation(String key) {
        // Lowercases the key first, so "ProgramTnc" finds the same entry as "programtnc".
        return response.configuration.get(key.toLowerCase());
    }
}
