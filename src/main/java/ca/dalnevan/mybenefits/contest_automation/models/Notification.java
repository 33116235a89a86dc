/*
 * Gson-mapped notification with read, expiry and anchor flags, dates kept as raw strings, a
 * category and a NotificationAttributes block of translated texts. Flag checks compare the stored
 * string to "Y" without regard to case. The end date is parsed on each call through one shared
 * formatter, yielding null when it is absent or malformed. getDisplayString and getLanguage depend
 * only on the device default locale, not on any field. The nested NotificationActionType holds the
 * action codes the click listener matches against.
 */
package ca.dalnevan.mybenefits.contest_automation.models;

import com.google.gson.annotations.SerializedName;

import util.StringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Notification implements Serializable {

    @SerializedName("ma_notificaton_id")
    private String notificationId;
    @SerializedName("ma_read_flag")
    private String readFlag;
    @SerializedName("ma_notification_display_expiry")
    private String expiryFlag;
    @SerializedName("ma_notification_date")
    private String notificationDate;
    @SerializedName("ma_notification_enddate")
    private String notificationEndDate;
    @SerializedName("ma_notification_endtime")
    private String notificationEndTime;
    @SerializedName("ma_notification_anchor")
    private String anchor;
    @SerializedName("bprmid")
    private String bprmid;
    /**
     * Gson keeps this initializer when the key is absent from the JSON, so a notification without
     * a category reports "All".
     */
    @SerializedName("ma_notification_category")
    private String notificationCategory = "All";
    @SerializedName("notification_attributes")
    private NotificationAttributes notificationAttributes;

    /**
     * The pattern has no time zone part; the constructor without a locale reads values in the
     * default locale and the default time zone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    public String getAnchor() {
        return anchor;
    }

    public String getBprmid() {
        return bprmid;
    }

    /**
     * Maps the default language to a string code: "en" gives "eng", "fr" gives "cfr", and any
     * other language, say "de", falls back to "eng".
     */
    public String getDisplayString() {
        String displayStringLocale;
        switch (getLanguage()) {
            case "en":
                displayStringLocale = "eng";
                break;
            case "fr":
                displayStringLocale = "cfr";
                break;
            default:
                displayStringLocale = "eng";
        }

        return displayStringLocale;
    }


    public String getExpiryFlag() {
        return expiryFlag;
    }

    public NotificationAttributes getNotificationAttributes() {
        return notificationAttributes;
    }

    public String getNotificationCategory() {
        return notificationCategory;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationEndTime() {
        return notificationEndTime;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getReadFlag() {
        return readFlag;
    }

    /**
     * Needs anchor to be non-null; "y" and "Y" both count as anchored, and anything else does not.
     */
    public boolean isAnchored() {
        return getAnchor().equalsIgnoreCase("Y");
    }

    /**
     * Same rule as isAnchored, applied to the expiry flag.
     */
    public boolean isExpiryEnabled() {
        return getExpiryFlag().equalsIgnoreCase("Y");
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setBprmid(String bprmid) {
        this.bprmid = bprmid;
    }

    public void setExpiryFlag(String expiryFlag) {
        this.expiryFlag = expiryFlag;
    }

    public void setNotificationAttributes(NotificationAttributes notificationAttributes) {
        this.notificationAttributes = notificationAttributes;
    }

    public void setNotificationCategory(String notificationCategory) {
        this.notificationCategory = notificationCategory;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public void setNotificationEndDate(String notificationEndDate){
        this.notificationEndDate = notificationEndDate;
    }

    public void setNotificationEndTime(String notificationEndTime) {
        this.notificationEndTime = notificationEndTime;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public static String getLanguage() {
        Locale.getDefault().getLanguage();
        return Locale.getDefault().getLanguage();
    }

    /**
     * Returns null for empty input and for text that doesn't match the pattern, since any parse
     * exception is caught.
     */
    private Date getDate(String date) {
        if (StringUtils.isNotEmpty(date) && date.length() > 0) {
            try {
                return DATE_FORMAT.parse(date);
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Parsed fresh on every call rather than cached, so the string field stays the only stored
     * value.
     */
    public Date getNotificationEndDate() {
        return getDate(notificationEndDate);
    }

    /**
     * Enum with no constants, used only as a holder for string constants; because they are
     * compile-time constants, they can serve as switch case labels on the upper-cased action type.
     */
    public enum NotificationActionType {
        ;

        public static final String WEB_URL = "WEBURL";
        public static final String DEEP_LINK = "DEEPLINK";
        public static final String CLAIM_OFFER = "CLAIMOFFER";
        public static final String NONE = "NONE";
        public static final String BIG_PRIZE = "BIGPRIZE";
        public static final String PHYSICAL_GIFT = "PHYSICALGIFT";
    }
}
