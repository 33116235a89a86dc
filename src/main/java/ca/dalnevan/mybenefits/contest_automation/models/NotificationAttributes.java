/*
 * Gson-mapped block of translated notification texts and action settings, one Translation per
 * serialized key. Most fields start as a fresh Translation, so their getters return a non-null
 * object even when the key is missing from the JSON. The thumbnail URL, push text and action type
 * have no initializer and are null when their keys are absent. The click listener reads the action
 * type and the action detail to decide where a tap goes.
 */
package ca.dalnevan.mybenefits.contest_automation.models;

import com.google.gson.annotations.SerializedName;

import ca.dalnevan.mybenefits.models.Translation;

public class NotificationAttributes {

    /**
     * Initialized so a missing key still leaves a Translation object; Gson replaces it when the
     * key is present.
     */
    @SerializedName("ma_notif_action_button_text")
    private Translation maNotifActionButtonText = new Translation();
    public Translation getMaNotifActionButtonText() {
        return maNotifActionButtonText;
    }
    public void setMaNotifActionButtonText(Translation maNotifActionButtonText) {
        this.maNotifActionButtonText = maNotifActionButtonText;
    }


    /**
     * Target of the action: the click listener uses its display string as the web URL, the deep
     * link URI or the offer argument, depending on the action type.
     */
    @SerializedName("ma_notif_action_detail")
    private Translation maNotifActionDetail = new Translation();
    public Translation getMaNotifActionDetail() {
        return maNotifActionDetail;
    }
    public void setMaNotifActionDetail(Translation maNotifActionDetail) {
        this.maNotifActionDetail = maNotifActionDetail;
    }


    @SerializedName("ma_notif_header")
    private Translation maNotifHeader = new Translation();
    public Translation getMaNotifHeader() {
        return maNotifHeader;
    }
    public void setMaNotifHeader(Translation maNotifHeader) {
        this.maNotifHeader = maNotifHeader;
    }


    /**
     * Held as a Translation like the texts, not as a boolean, so any flag it carries is read from
     * its translated strings.
     */
    @SerializedName("ma_notif_is_long_descr_html")
    private Translation maNotifIsLongDescrHtml = new Translation();
    public Translation getMaNotifIsLongDescrHtml() {
        return maNotifIsLongDescrHtml;
    }
    public void setMaNotifIsLongDescrHtml(Translation maNotifIsLongDescrHtml) {
        this.maNotifIsLongDescrHtml = maNotifIsLongDescrHtml;
    }


    @SerializedName("ma_notif_long_descr")
    private Translation maNotifLongDescr = new Translation();
    public Translation getMaNotifLongDescr() {
        return maNotifLongDescr;
    }
    public void setMaNotifLongDescr(Translation maNotifLongDescr) {
        this.maNotifLongDescr = maNotifLongDescr;
    }


    /**
     * The click listener puts this text on the mark-as-read button while a notification is unread;
     * the unread text below is shown once it is read.
     */
    @SerializedName("ma_notif_mark_as_read_text")
    private Translation maNotifMarkAsReadText = new Translation();
    public Translation getMaNotifMarkAsReadText() {
        return maNotifMarkAsReadText;
    }
    public void setMaNotifMarkAsReadText(Translation maNotifMarkAsReadText) {
        this.maNotifMarkAsReadText = maNotifMarkAsReadText;
    }


    @SerializedName("ma_notif_mark_as_unread_text")
    private Translation maNotifMarkAsUnreadText = new Translation();
    public Translation getMaNotifMarkAsUnreadText() {
        return maNotifMarkAsUnreadText;
    }
    public void setMaNotifMarkAsUnreadText(Translation maNotifMarkAsUnreadText) {
        this.maNotifMarkAsUnreadText = maNotifMarkAsUnreadText;
    }


    @SerializedName("ma_notif_redeemed_button_text")
    private Translation maNotifRedeemedButtonText = new Translation();
    public Translation getMaNotifRedeemedButtonText() {
        return maNotifRedeemedButtonText;
    }
    public void setMaNotifRedeemedButtonText(Translation maNotifRedeemedButtonText) {
        this.maNotifRedeemedButtonText = maNotifRedeemedButtonText;
    }


    @SerializedName("ma_notif_short_descr")
    private Translation maNotifShortDescr = new Translation();
    public Translation getMaNotifShortDescr() {
        return maNotifShortDescr;
    }
    public void setMaNotifShortDescr(Translation maNotifShortDescr) {
        this.maNotifShortDescr = maNotifShortDescr;
    }


    /**
     * No initializer, so this getter returns null when the key is missing; the same holds for the
     * push text and the action type below.
     */
    @SerializedName("ma_notif_thumbnail_img_url")
    private Translation maNotifThumbnailImgUrl;
    public Translation getMaNotifThumbnailImgUrl() {
        return maNotifThumbnailImgUrl;
    }
    public void setMaNotifThumbnailImgUrl(Translation maNotifThumbnailImgUrl) {
        this.maNotifThumbnailImgUrl = maNotifThumbnailImgUrl;
    }


    @SerializedName("ma_push_notif_text")
    private Translation maPushNotifText;
    public Translation getMaPushNotifText() {
        return maPushNotifText;
    }
    public void setMaPushNotifText(Translation maPushNotifText) {
        this.maPushNotifText = maPushNotifText;
    }


    /**
     * The listener calls english() on this without a null check, so a notification must carry this
     * key before its action button is tapped.
     */
    @SerializedName("ma_notif_action_type")
    private Translation maNotificationActionType;
    public Translation getMaNotificationActionType() {
        return maNotificationActionType;
    }
    public void setMaNotificationActionType(Translation maNotificationActionType) {
        this.maNotificationActionType = maNotificationActionType;
    }
}
