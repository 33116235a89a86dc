/*
 * Wraps one offer's API payload, a map of translated attributes plus a scheduling config, and
 * turns it into typed values for display, forms, analytics and timing. Most getters read one key
 * through getAttribute, which yields an empty string when the attributes map or the key is
 * missing. Copy that standard offers, contests and event children share goes through
 * getCommonAttribute, which swaps the generic key for a variant from keyMap, testing the
 * event-child case before the contest case. Start and end instants are assembled from config date
 * and time strings, parsed with a shared pattern, and compared with the current clock by isNew,
 * isExpiring and isExpired. A second constructor accepts partial data, which only changes how
 * isGotlParent detects a parent.
 */
package ca.dalnevan.mybenefits.models;

import app.contest.ui.Venue;

import util.StringUtils;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.ApiOfferDetails;
import ca.dalnevan.mybenefits.api.responses.virgin.ApiOfferDetailsConfig;
import ca.dalnevan.mybenefits.api.responses.virgin.PartialApiOfferDetails;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Being Serializable, an instance writes out its non-transient instance fields, so apiDetails and
 * everything it holds must also be serializable or writing the object fails at runtime; the static
 * keys and formats are not written.
 */
public class OfferDetails implements Serializable {

    /**
     * Keys for the standard offer's body copy; for contest or event-child offers these generic
     * keys are swapped for their counterparts listed in keyMap before lookup.
     */
    private static final String MA_BEN_DESCRIPTION_ONE_HEADER = "ma_ben_body1_subheader";
    public static String OFFER_DETAILS_SERIALIZABLE = "offer-details-serializable";
    private static final String MA_BEN_DESCRIPTION_ONE= "ma_ben_body1_copy";
    private static final String MA_BEN_DESCRIPTION_TWO= "ma_ben_body2_copy";
    private static final String MA_BEN_DESCRIPTION_TWO_HEADER = "ma_ben_body2_subheader";

    private static final String MA_BEN_INSTORE= "ma_ben_instore_flag";
    private static final String MA_BEN_GAME_PARENT_OFFER_ID= "ma_ben_game_parent_offer_id";
    private static final String MA_BEN_ONLINE= "ma_ben_online_flag";
    private static final String MA_BEN_PARTNER_CTA= "ma_ben_online_cta";
    private static final String MA_BEN_CTA= "ma_ben_cta_button";
    private static final String MA_BEN_INFO_URL = "ma_ben_more_info_url";
    private static final String MA_BEN_INFO_CTA = "ma_ben_more_info_label";
    private static final String MA_BEN_PARTNER_URL= "ma_ben_partner_url";
    private static final String MA_BEN_WEBSITE_FLAG= "ma_ben_partner_website_flag";
    private static final String MA_BEN_IMAGE = "ma_ben_hero_image";
    private static final String MA_BEN_HERO_IMAGE_SMALL = "ma_ben_hero_image_small";
    private static final String MA_BEN_THUMB_IMAGE = "ma_ben_thumb_image";
    private static final String MA_BEN_WEB_URL = "ma_ben_web_url";
    private static final String MA_ERR_MAX_LIMIT = "ma_err_max_limit";
    private static final String MA_GAME_REQUIRED_FIELDS = "ma_game_required_fields";
    private static final String MA_GAME_DYNAMIC_TEXT_ON_IMAGE = "ma_game_dynamic_text_on_image";
    private static final String MA_CONGRATULATIONS_TEXT = "ma_congratulations_text";
    private static final String MA_GAME_SCRATCH_CARD_TO_WIN = "ma_game_scratch_card_to_win";
    private static final String MA_GAME_COMING_SOON_TEXT = "ma_game_coming_soon_text";
    private static final String MA_GAME_SKILL_TEST_QUE_HEADING = "ma_game_skill_test_que_heading";
    private static final String MA_GAME_LOSE_IMAGE = "ma_game_lose_image";
    private static final String MA_GAME_WIN_IMAGE_TICK = "ma_game_win_image_tick";
    private static final String MA_GAME_ATTEMPT_LEFT = "ma_game_attempt_left";
    private static final String MA_CONTEST_TYPE = "ma_contest_type";
    private static final String MA_BEN_GAME_PARENT_FLAG = "ma_ben_game_parent_flag";
    private static final String MA_IS_CONTEST_WINNER_REWARD = "ma_is_contest_winner_reward";
    private static final String MA_BEN_GAME_CHILD_FLAG ="ma_ben_game_child_flag";

    /**
     * Read only in isGotlParent, and only for offers built from partial data, where a value of y
     * marks the offer as a parent.
     */
    private static final String MA_BEN_PARTIAL_PARENT_FLAG = "ma_ben_parent_flag";

    /**
     * Any non-empty value marks the offer as an event child, which makes getCommonAttribute prefer
     * the event variants of generic keys.
     */
    private static final String MA_BEN_EVENT_PARENT = "ma_ben_event_parent_offer_id";
    private static final String MA_BEN_EVENT_THUMB_IMAGE= "ma_ben_event_thumb_image";
    private static final String MA_BEN_EVENT_HERO_IMAGE= "ma_ben_event_hero_image";
    private static final String MA_BEN_EVENT_NAME= "ma_ben_event_name";
    private static final String MA_BEN_EVENT_DATE_TIME = "ma_ben_event_date_time";
    private static final String MA_BEN_GAME_SCRATCH_WIN_IMAGE = "ma_ben_game_scratch_win_image";
    /**
     * Public copy of the same key string as MA_BEN_GAME_SCRATCH_WIN_IMAGE, so code outside the
     * class can name the attribute.
     */
    public static final String CONST_MA_BEN_GAME_SCRATCH_WIN_IMAGE = "ma_ben_game_scratch_win_image";

    private static final String MA_BEN_DISPLAY_TYPE= "ma_ben_display_type";

    private static final String MA_BEN_EVENT_BODY1_COPY= "ma_ben_event_body1_copy";
    private static final String MA_BEN_EVENT_BODY1_SUBHEADER= "ma_ben_event_body1_subheader";
    private static final String MA_BEN_EVENT_BODY2_COPY= "ma_ben_event_body2_copy";
    private static final String MA_BEN_EVENT_BODY2_SUBHEADER= "ma_ben_event_body2_subheader";
    private static final String MA_BEN_EVENT_CTA_BUTTON= "ma_ben_event_cta_button";
    private static final String MA_BEN_EVENT_ONLINE_CTA= "ma_ben_event_online_cta";
    private static final String MA_BEN_EVENT_PARTNER_URL= "ma_ben_event_partner_url";
    private static final String MA_BEN_EVENT_MORE_INFO_URL= "ma_ben_event_more_info_url";
    private static final String MA_BEN_EVENT_MORE_INFO_LABEL= "ma_ben_event_more_info_label";
    private static final String MA_BEN_EVENT_DRAW_DATE= "ma_ben_event_draw_date";
    private static final String MA_BEN_EVENT_SUCCESS_INTRO= "ma_ben_event_success_intro";
    private static final String MA_BEN_EVENT_SUCCESS_BODY= "ma_ben_event_success_body";
    private static final String MA_BEN_EVENT_SUCCESS_MSG= "ma_ben_event_success_msg";
    private static final String MA_BEN_EVENT_LEGAL_COPY= "ma_ben_event_legal_copy";
    private static final String MA_BEN_EVENT_LEGAL_SUBHEADER= "ma_ben_event_legal_subheader";
    private static final String MA_BEN_EVENT_HOW_TO_URL= "ma_ben_event_how_to_url";
    /**
     * Public copy of the same key string as MA_BEN_EVENT_HERO_IMAGE.
     */
    public static final String CONST_MA_BEN_EVENT_HERO_IMAGE = "ma_ben_event_hero_image";

    private static final String MA_BEN_HOW_URL= "ma_ben_how_to_url";
    private static final String MA_BEN_LEGAL= "ma_ben_legal_copy";
    private static final String MA_BEN_LEGAL_HEADER= "ma_ben_legal_subheader";
    private static final String MA_BEN_SUGGESTED_OFFERS = "ma_ben_suggested_offers";
    private static final String MA_BEN_SUGGESTED_SUBHEADER = "ma_ben_suggested_subheader";


    private static final String MA_BEN_SHARE_URL= "ma_ben_share_url";
    private static final String MA_BEN_SHARE_TITLE= "ma_ben_share_title";
    private static final String CATEGORY = "ma_ben_category_label";

    private static final String MA_BEN_CONTEST_HEADER= "ma_ben_contest_header";
    private static final String MA_BEN_CONTEST_SUCCESS_INTRO= "ma_ben_contest_success_intro";
    private static final String MA_BEN_CONTEST_SUCCESS_BODY= "ma_ben_contest_success_body";
    private static final String MA_BEN_CONTEST_SUCCESS_MSG= "ma_ben_contest_success_msg";

    private static final String MA_BEN_SHARE= "ma_ben_share_body";

    private static final String MA_BEN_CONTEST_HOW_URL= "ma_ben_contest_how_to_url";
    private static final String MA_BEN_CONTEST_PARTNER_URL= "ma_ben_contest_partner_url";
    private static final String MA_BEN_CONTEST_PARTNER_CTA= "ma_ben_contest_online_cta";
    private static final String MA_BEN_CONTEST_INFO_URL= "ma_ben_contest_more_info_url";
    private static final String MA_BEN_CONTEST_INFO_CTA= "ma_ben_contest_more_info_label";
    private static final String MA_BEN_CONTEST_LEGAL= "ma_ben_contest_legal_copy";
    private static final String MA_BEN_CONTEST_LEGAL_HEADER= "ma_ben_contest_legal_subheader";
    private static final String MA_BEN_CONTEST_CTA= "ma_ben_contest_cta_button";
    private static final String MA_BEN_CONTEST_DRAW_DATE= "ma_ben_contest_draw_date";
    private static final String MA_BEN_CONTEST_IMAGE = "ma_ben_contest_hero_image";
    private static final String MA_BEN_CONTEST_THUMB_IMAGE = "ma_ben_contest_thumb_image";
    private static final String MA_BEN_CONTEST_PRIZE_IMAGE = "ma_ben_contest_prize_image";
    private static final String MA_BEN_CONTEST_PRIZE_MSG = "ma_ben_contest_prize_msg";
    private static final String MA_BEN_CONTEST_DESCRIPTION_ONE = "ma_ben_contest_body1_copy";
    private static final String MA_BEN_CONTEST_DESCRIPTION_ONE_HEADER = "ma_ben_contest_body1_subheader";
    private static final String MA_BEN_CONTEST_DESCRIPTION_TWO = "ma_ben_contest_body2_copy";
    private static final String MA_BEN_CONTEST_DESCRIPTION_TWO_HEADER = "ma_ben_contest_body2_subheader";
    private static final String MA_BEN_FEATURED_SPOT = "ma_ben_featured_spot";
    private static final String MA_BEN_HEADER = "ma_ben_header";

    private static final String MA_BEN_VENUE_NAME = "ma_ben_venue_name";
    private static final String MA_BEN_VENUE_HEADER = "ma_ben_venue_header";
    private static final String MA_BEN_VENUE_LOCATION = "ma_ben_venue_location";
    private static final String MA_BEN_VENUE_THUMB = "ma_ben_venue_thumb_image";
    private static final String MA_BEN_VENUE_IMAGE= "ma_ben_venue_hero_image";
    private static final String MA_BEN_MIN_AGE= "ma_ben_min_age";

    private static final String ma_ben_hype= "ma_ben_hype";

    private static final String ma_ben_fore_image_gif_flg= "ma_ben_fore_image_gif_flg";
    private static final String ma_ben_fore_image_url= "ma_ben_fore_image_url";
    private static final String ma_ben_hype_fore_image_url= "ma_ben_hype_fore_image_url";
    private static final String ma_ben_hype_fore_image_gif_flg= "ma_ben_hype_fore_image_gif_flg";
    private static final String ma_ben_hype_back_image_blur= "ma_ben_hype_back_image_blur";
    private static final String ma_ben_hype_title= "ma_ben_hype_title";
    private static final String ma_ben_hype_back_image_url= "ma_ben_hype_back_image_url";
    private static final String ma_ben_hype_countdown_text= "ma_ben_hype_countdown_text";
    private static final String ma_ben_hype_countdown_color= "ma_ben_hype_countdown_color";

    /**
     * Pattern for the combined strings built by getStartDateString and getEndDateString: a
     * yyyy-MM-dd date, a dash, then the time segment taken from the config time field. One
     * instance is shared by every OfferDetails.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSSSSS");
    /**
     * Pattern for code expiry and draw dates read by getRedeemedOfferExpiration;
     * DateFormat.parse(String) stops once the pattern is matched, so trailing text after the day
     * does not cause a failure.
     */
    private static final SimpleDateFormat EXPIRY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Filled once by the static initializer and only read afterwards, in getCommonAttribute; being
     * static it is shared by all instances and is not part of the serialized form.
     */
    private static final transient HashMap<String, List<String>> keyMap = new HashMap<>();

    /**
     * Form copy keys are built by prefixing: getFieldCopy("email") reads ma_ben_fldcpy_email and
     * getErrCopy("email") reads ma_err_email, while the two suffixes below are appended to a field
     * or dropdown key.
     */
    private static final String FIELD_COPY_HEADER = "ma_ben_fldcpy_";
    private static final String FIELD_DROPDOWN_COPY_SUFFIX = "_title";
    private static final String FIELD_PLACEHOLDER_SUFFIX = "_placeholder";
    private static final String FIELD_ERR_HEADER = "ma_err_";
    private static final String MA_BEN_PROMO_LABEL= "ma_ben_code_label";
    private static final String MA_BEN_PARTNER_CODE= "ma_ben_partner_code";
    private static final String MA_BEN_CODE_IMAGE= "ma_ben_code_image";
    private static final String MA_BEN_CODE_EXPIRY_DATE = "ma_ben_code_expiry_date";
    private static final String MA_BEN_UNIQUE_URL_TEXT_ABOVE = "ma_ben_unique_url_text_above";
    private static final String MA_BEN_UNIQUE_URL_TEXT_BELOW = "ma_ben_unique_url_text_below";
    private static final String MA_BEN_FORM_PROVIDE_DETAILS = "ma_ben_form_provide_details";
    private static final String MA_BEN_FORM_DELIVERY_DETAILS = "ma_ben_form_delivery_details";
    private static final String MA_BEN_REDEMPTION_TEXT_ABOVE = "ma_ben_redemption_text_above";
    private static final String MA_BEN_REDEMPTION_TEXT_BELOW = "ma_ben_redemption_text_below";
    private static final String MA_BEN_REDEMPTION_BUTTON_TEXT = "ma_ben_redemption_button_text";
    private static final String VM_MA_CLAIMED_DATE_TAG = "vm_ma_claimed_date_tag";
    private static final String VM_MA_CLAIMED_OFFER_HDR_TITLE = "vm_ma_claimed_offer_hdr_title";
    private static final String VM_MA_CLAIMED_OFFER_WIN_TEXT = "vm_ma_claimed_offer_win_text";
    private static final String VM_MA_OFFER_TYPE_TEXT = "vm_ma_offer_type_text";
    private static final String MA_BEN_JUST_FOR_YOU_CLAIM_TAG = "ma_ben_just_for_you_claim_tag";
    /**
     * isInApp reads this key; a missing value counts as shown in the app.
     */
    private static final String MA_BEN_APP_FLAG = "MA_BEN_APP_DISPLAY";
    private static final String MA_BEN_LAST_CALL_DAYS = "ma_ben_last_call_days";
    private static final String MA_BEN_REGION = "ma_ben_region";

    public static final String CONST_MA_BEN_GAME_BONUS_CARD_IMAGE = "ma_ben_game_bonus_card_image";
    public static final String CONST_MA_BEN_THANK_YOU_FOR_IMAGE = "ma_game_thankyou_for_play_img";

    public static final String CONST_MA_BEN_GAME_NEW_SC_CARD_IMAGE = "ma_ben_game_new_sc_card_image";

    public static final String CONST_MA_BEN_TRY_YOUR_LUCK_IMAGE =  "ma_game_try_your_luck_image";
    private static final String MA_BENEFITS_SEARCH_KEYWORDS = "ma_benefits_search_keywords";

    /**
     * Kept separately from apiDetails: the id comes from the caller and is not read from the
     * attributes.
     */
    private final String offerId;
    /**
     * Public and final; the constructors store the given ApiOfferDetails, or the partial payload's
     * attributes and config, by reference, so changes made through this reference show up in every
     * getter.
     */
    public final ApiOfferDetails apiDetails;
    /**
     * True only for objects built from PartialApiOfferDetails; it changes how isGotlParent decides
     * and is reported by hasPartialData.
     */
    private final boolean isPartialData;

    /**
     * Keeps the caller's ApiOfferDetails as is; if attributes is null most getters return empty
     * text, but getOfferType, isContest and toString dereference config directly.
     */
    public OfferDetails(String offerId, ApiOfferDetails apiOfferDetails) {
        this.offerId = offerId;
        this.apiDetails = apiOfferDetails;
        isPartialData = false;
    }

    /**
     * Builds a fresh ApiOfferDetails holding only the partial payload's attributes and config,
     * sharing those objects; other ApiOfferDetails fields keep whatever its no-argument
     * constructor gives them.
     */
    public OfferDetails(String offerId, PartialApiOfferDetails partialOfferDetails) {
        this.offerId = offerId;
        this.apiDetails = new ApiOfferDetails();
        this.apiDetails.attributes = partialOfferDetails.attributes;
        this.apiDetails.config = partialOfferDetails.config;
        isPartialData = true;
    }

    // Generic keys mapped to their contest (index 0) and event child (index 1) variants
    static {
        keyMap.put(MA_BEN_CTA, Arrays.asList(MA_BEN_CONTEST_CTA, MA_BEN_EVENT_CTA_BUTTON));
        keyMap.put(MA_BEN_HEADER, Arrays.asList(MA_BEN_CONTEST_HEADER, MA_BEN_EVENT_NAME));
        keyMap.put(MA_BEN_IMAGE, Arrays.asList(MA_BEN_CONTEST_IMAGE, MA_BEN_EVENT_HERO_IMAGE));
        keyMap.put(MA_BEN_THUMB_IMAGE, Arrays.asList(MA_BEN_CONTEST_THUMB_IMAGE, MA_BEN_EVENT_THUMB_IMAGE));
        keyMap.put(MA_BEN_DESCRIPTION_ONE_HEADER, Arrays.asList(MA_BEN_CONTEST_DESCRIPTION_ONE_HEADER, MA_BEN_EVENT_BODY1_SUBHEADER));
        keyMap.put(MA_BEN_DESCRIPTION_ONE, Arrays.asList(MA_BEN_CONTEST_DESCRIPTION_ONE, MA_BEN_EVENT_BODY1_COPY));
        keyMap.put(MA_BEN_DESCRIPTION_TWO_HEADER, Arrays.asList(MA_BEN_CONTEST_DESCRIPTION_TWO_HEADER, MA_BEN_EVENT_BODY2_SUBHEADER));
        keyMap.put(MA_BEN_DESCRIPTION_TWO, Arrays.asList(MA_BEN_CONTEST_DESCRIPTION_TWO, MA_BEN_EVENT_BODY2_COPY));
        keyMap.put(MA_BEN_LEGAL_HEADER, Arrays.asList(MA_BEN_CONTEST_LEGAL_HEADER, MA_BEN_EVENT_LEGAL_SUBHEADER));
        keyMap.put(MA_BEN_LEGAL, Arrays.asList(MA_BEN_CONTEST_LEGAL, MA_BEN_EVENT_LEGAL_COPY));
        keyMap.put(MA_BEN_HOW_URL, Arrays.asList(MA_BEN_CONTEST_HOW_URL, MA_BEN_EVENT_HOW_TO_URL));
        // Partner link, online CTA and more-info pairs each have their own contest and event
        // variants, so a contest never falls back to the generic partner key.
        keyMap.put(MA_BEN_PARTNER_URL, Arrays.asList(MA_BEN_CONTEST_PARTNER_URL, MA_BEN_EVENT_PARTNER_URL));
        keyMap.put(MA_BEN_PARTNER_CTA, Arrays.asList(MA_BEN_CONTEST_PARTNER_CTA, MA_BEN_EVENT_ONLINE_CTA));
        keyMap.put(MA_BEN_INFO_URL, Arrays.asList(MA_BEN_CONTEST_INFO_URL, MA_BEN_EVENT_MORE_INFO_URL));
        keyMap.put(MA_BEN_INFO_CTA, Arrays.asList(MA_BEN_CONTEST_INFO_CTA, MA_BEN_EVENT_MORE_INFO_LABEL));
        // The contest success keys map to themselves at index 0, so standard offers and contests
        // both read them unchanged while an event child reads the event success keys.
        keyMap.put(MA_BEN_CONTEST_SUCCESS_INTRO, Arrays.asList(MA_BEN_CONTEST_SUCCESS_INTRO, MA_BEN_EVENT_SUCCESS_INTRO));
        keyMap.put(MA_BEN_CONTEST_SUCCESS_MSG, Arrays.asList(MA_BEN_CONTEST_SUCCESS_MSG, MA_BEN_EVENT_SUCCESS_MSG));
        keyMap.put(MA_BEN_CONTEST_SUCCESS_BODY, Arrays.asList(MA_BEN_CONTEST_SUCCESS_BODY, MA_BEN_EVENT_SUCCESS_BODY));
        // A contest's expiry date comes from its draw date and an event child's from the event
        // draw date; getRedeemedOfferExpiration relies on this when no city is chosen.
        keyMap.put(MA_BEN_CODE_EXPIRY_DATE, Arrays.asList(MA_BEN_CONTEST_DRAW_DATE, MA_BEN_EVENT_DRAW_DATE));
    }

    /**
     * Picks the key variant for the offer kind: an event child uses index 1, otherwise a contest
     * uses index 0, so a child that is also a contest reads event copy; for example getTitle on an
     * event child reads ma_ben_event_name. When either branch runs the key must be present in
     * keyMap, since an unmapped key makes get return null and the next call throw; each caller
     * here passes a mapped key. Standard offers use the key unchanged.
     */
    private String getCommonAttribute(String key) {
        if (isGotlChild()) {
            key = keyMap.get(key).get(1);
        } else if (isContest()) {
            key = keyMap.get(key).get(0);
        }
        return getAttribute(key);
    }

    /**
     * Resolves the key per offer kind through getCommonAttribute before cleaning it as a URL.
     */
    private String getCommonUrlString(String key) {
        return getUrlString(key, true);
    }

    /**
     * Reads the key exactly as given, with no contest or event substitution.
     */
    private String getUrlString(String key) {
        return getUrlString(key, false);
    }

    /**
     * Returns the value with every space, newline and tab removed, so a value "a b" followed by a
     * newline becomes "ab"; a missing or empty value gives an empty string.
     */
    private String getUrlString(String key, boolean isCommon) {
        String res = isCommon ? getCommonAttribute(key) : getAttribute(key);
        if (StringUtils.isNotEmpty(res)) {
            // replaceAll takes a regular expression; these patterns match literal characters, so
            // each call removes all occurrences, not just the first.
            res = res.replaceAll(" ", "");
            res = res.replaceAll("\\n", "");
            res = res.replaceAll("\\t", "");
            return res;
        }
        return "";
    }

    /**
     * Yields an empty string unless config exists and both startdate and starttime are non-empty;
     * getDate turns that empty result into null.
     */
    private String getStartDateString() {
        ApiOfferDetailsConfig config = apiDetails.config;
        String startDate = "";
        if (config != null && StringUtils.isNotEmpty(config.startdate) && StringUtils.isNotEmpty(apiDetails.config.starttime)) {
            // The date is used as given and only the last dash-separated segment of the time field
            // is appended: a time field shaped yyyy-MM-dd-HH.mm.ss.SSSSSS contributes
            // -HH.mm.ss.SSSSSS, giving a string in DATE_FORMAT's shape.
            startDate = apiDetails.config.startdate + stripDateFromDateTime(apiDetails.config.starttime);
        }
        return startDate;
    }

    /**
     * Same assembly as getStartDateString, using enddate and endtime.
     */
    private String getEndDateString() {
        ApiOfferDetailsConfig config = apiDetails.config;
        String endDate = "";
        if (config != null && StringUtils.isNotEmpty(config.enddate) && StringUtils.isNotEmpty(apiDetails.config.endtime)) {
            endDate = apiDetails.config.enddate + stripDateFromDateTime(apiDetails.config.endtime);
        }
        return endDate;
    }

    /**
     * Keeps only the time-of-day part of a dash-separated timestamp, returned with its leading
     * dash so it can be appended straight onto a date.
     */
    private String stripDateFromDateTime(String datetime) {
        if (StringUtils.isNotEmpty(datetime)) {
            String[] s = datetime.split("\\-");
            // Exactly four segments are required: a value with no dashes, or with an extra dash,
            // yields an empty suffix, so the combined string lacks a time, DATE_FORMAT parsing
            // fails and the date becomes null.
            if (s.length == 4) {
                return "-" + s[3];
            }
        }
        return "";
    }

    /**
     * The whole string must match Android's WEB_URL pattern, not just contain a URL; empty input
     * is rejected before matching.
     */
    private boolean hasURL(String inputURL) {
        return StringUtils.isNotEmpty(inputURL) && Patterns.WEB_URL.matcher(inputURL).matches();
    }

    /**
     * Only the single letter y, in either case, counts as set; values such as yes, true or 1 read
     * as false, as does a missing key.
     */
    private boolean isFlag(String key) {
        String value = getAttribute(key);
        return StringUtils.isNotEmpty(value) && value.equalsIgnoreCase("y");
    }

    public boolean hasPartialData() {
        return isPartialData;
    }

    public String getOfferId() {
        return offerId;
    }

    public boolean isPartnerWebsiteLinkShown() {
        return isFlag(MA_BEN_WEBSITE_FLAG);
    }

    /**
     * In-store and online availability are separate flags; both may be y, or neither.
     */
    public boolean isInStore() {
        return isFlag(MA_BEN_INSTORE);
    }

    /**
     * Reads config.targeted, not an attribute; only the text true in any case counts, and a
     * missing config or value gives false.
     */
    public boolean isJustForYouOffer() {
        return apiDetails.config != null && StringUtils.isNotEmpty(apiDetails.config.targeted) && apiDetails.config.targeted.equalsIgnoreCase("True");
    }

    /**
     * Because && binds tighter than ||, this is true either when a venue name is present and no
     * event parent id is set, or when the object holds partial data and the partial parent flag is
     * y.
     */
    public boolean isGotlParent() {
        return StringUtils.isNotEmpty(getAttribute(MA_BEN_VENUE_NAME)) && StringUtils.isEmpty(getAttribute(MA_BEN_EVENT_PARENT))
                || hasPartialData() && isFlag(MA_BEN_PARTIAL_PARENT_FLAG);
    }

    /**
     * Returns the raw event parent id; empty text means the offer is not an event child.
     */
    public String getGotlParent() {
        return getAttribute(MA_BEN_EVENT_PARENT);
    }

    public String getIsChildGameOffer(){
        return getAttribute(MA_BEN_GAME_CHILD_FLAG);
    }

    public String getIsParentGameOffer(){
        return getAttribute(MA_BEN_GAME_PARENT_FLAG);
    }

    /**
     * An event child is any offer with an event parent id; this check runs before the contest
     * check in getCommonAttribute.
     */
    public boolean isGotlChild() {
        return StringUtils.isNotEmpty(getAttribute(MA_BEN_EVENT_PARENT));
    }

    public String getGameNewScratchCardImage(){ return getAttribute(CONST_MA_BEN_GAME_NEW_SC_CARD_IMAGE); }

    public String getGameScratchWinImage(){ return getAttribute(MA_BEN_GAME_SCRATCH_WIN_IMAGE); }

    public boolean isOnline() {
        return isFlag(MA_BEN_ONLINE);
    }

    /**
     * Reads ma_ben_header, or ma_ben_contest_header for a contest, or ma_ben_event_name for an
     * event child.
     */
    public String getTitle() {
        return getCommonAttribute(MA_BEN_HEADER);
    }

    /**
     * Collects venues by index starting at 1 and stops at the first index with no city, so a gap
     * ends the list; only each Venue's city is filled in.
     */
    public ArrayList<Venue> getVenues() {
        ArrayList<Venue> venues = new ArrayList<>();
        // The attribute count only bounds the loop: with n attributes at most n-1 venues are read,
        // and a payload with one or no attributes yields an empty list.
        for (int i = 1, numberOfOffers = apiDetails.attributes.keySet().size(); i < numberOfOffers; i++) {
            String base = androidx.datastore.preferences.protobuf.g_2.n(i, "ma_ben_event");
            String city = getAttribute(base + "_city");
            getAttribute(base + "_venue");
            getAttribute(base + "_date_time");
            if (StringUtils.isNotEmpty(city)) {
                Venue venue = new Venue();
                venue.city = city;
                venues.add(venue);
            } else {
                break;
            }
        }
        return venues;
    }

    public String getEventDateTime() {
        return getAttribute(MA_BEN_EVENT_DATE_TIME);
    }

    public String getThumbImageUrl() {
        return getCommonUrlString(MA_BEN_THUMB_IMAGE);
    }

    public String getFieldCopy(String keyword) {
        return getAttribute(FIELD_COPY_HEADER + keyword);
    }

    /**
     * Appends _placeholder to the given key, so the caller passes the full field key.
     */
    public String getFieldPlaceholder(String mapKey) {
        return getAttribute(mapKey + FIELD_PLACEHOLDER_SUFFIX);
    }

    /**
     * Reads dropDownkey_1, dropDownkey_2 and so on until the first empty value: if _1 and _2 are
     * present and _3 is missing, the list has two entries even when _4 exists. The attribute count
     * bounds the index, so at most count-1 entries are returned.
     */
    public List<String> getDropDownStrings(String dropDownkey) {
        ArrayList<String> stringList = new ArrayList<>();
        int numberOfOffers = apiDetails.attributes.keySet().size();
        for (int i = 1; i < numberOfOffers; i++) {
            String copy = getAttribute(dropDownkey + "_" + i);
            if (StringUtils.isNotEmpty(copy)) {
                stringList.add(copy);
            } else {
                break;
            }
        }
        return stringList;
    }

    /**
     * Appends _title to the dropdown key to read its heading.
     */
    public String getDropDopTitle(String dropDownKey) {
        return getAttribute(dropDownKey + FIELD_DROPDOWN_COPY_SUFFIX);
    }

    public String getErrCopy(String mapKey) {
        return getAttribute(FIELD_ERR_HEADER + mapKey);
    }

    public String getMaxLimitError() {
        return getAttribute(MA_ERR_MAX_LIMIT);
    }

    /**
     * Same key as getMaxLimitError, but takes the Translation's english() value instead of
     * getDisplayString().
     */
    public String getMaxEngLimitError() {
        return getEngAttribute(MA_ERR_MAX_LIMIT);
    }

    /**
     * Returns the sentinel KEY_NOT_AVAILABLE when the attributes map is null or lacks the key; a
     * present key with empty text returns an empty string, so callers can tell the two apart. The
     * value is also written to the error log on each call.
     */
    public String getMaIsBralaTecReward(){
        Log.e("TAG", "getMaIsBralaTecReward: "+getAttribute(MA_IS_CONTEST_WINNER_REWARD));
        if(apiDetails.attributes != null && apiDetails.attributes.get(MA_IS_CONTEST_WINNER_REWARD) != null) {
            return getAttribute(MA_IS_CONTEST_WINNER_REWARD);
        } else {
            return "KEY_NOT_AVAILABLE";
        }
    }

    public String getMaBenGameParentOfferId(){
        return getAttribute(MA_BEN_GAME_PARENT_OFFER_ID);
    }

    public String getMaContestType(){
        return getAttribute(MA_CONTEST_TYPE);
    }

    /**
     * Uses the same sentinel as getMaIsBralaTecReward, so callers can tell an absent key from
     * empty text.
     */
    public String getMaCongratulationsText(){
        if(apiDetails.attributes != null && apiDetails.attributes.get(MA_CONGRATULATIONS_TEXT) != null) {
            return getAttribute(MA_CONGRATULATIONS_TEXT);
        } else {
            return "KEY_NOT_AVAILABLE";
        }
    }
    public String getMaGameDynamicTextOnImage(){
        return getAttribute(MA_GAME_DYNAMIC_TEXT_ON_IMAGE);
    }

    public String getMaGameRequiredFields(){
        return getAttribute(MA_GAME_REQUIRED_FIELDS);
    }
    /**
     * Same sentinel rule as getMaCongratulationsText, applied to the skill-test question heading
     * key.
     */
    public String getMaGameSkillTestQueHeading(){
        Log.e("TAG", "getMaIsBralaTecReward: "+getAttribute(MA_IS_CONTEST_WINNER_REWARD));
        if(apiDetails.attributes!= null && apiDetails.attributes.get(MA_GAME_SKILL_TEST_QUE_HEADING) != null) {
            return getAttribute(MA_GAME_SKILL_TEST_QUE_HEADING);
        } else {
            return "KEY_NOT_AVAILABLE";
        }
    }

    public String getMA_GAME_COMING_SOON_TEXT(){
        return getAttribute(MA_GAME_COMING_SOON_TEXT);
    }

    public String getMaGameLoseImage(){
        return getAttribute(MA_GAME_LOSE_IMAGE);
    }

    public String getMaGameWinImageTick(){
        return getAttribute(MA_GAME_WIN_IMAGE_TICK);
    }

    public String getMA_GAME_ATTEMPT_LEFT(){
        return getAttribute(MA_GAME_ATTEMPT_LEFT);
    }

    /**
     * The body and legal getters below resolve through getCommonAttribute, so a contest reads the
     * contest body keys and an event child the event body keys.
     */
    public String getDescription() {
        return getCommonAttribute(MA_BEN_DESCRIPTION_ONE);
    }

    public String getDescriptionHeader() {
        return getCommonAttribute(MA_BEN_DESCRIPTION_ONE_HEADER);
    }

    public String getSecondDescription() {
        return getCommonAttribute(MA_BEN_DESCRIPTION_TWO);
    }

    public String getSecondDescriptionHeader() {
        return getCommonAttribute(MA_BEN_DESCRIPTION_TWO_HEADER);
    }

    public String getLegal() {
        return getCommonAttribute(MA_BEN_LEGAL);
    }

    public String getLegalHeader() {
        return getCommonAttribute(MA_BEN_LEGAL_HEADER);
    }
    /**
     * Both date getters return null when config lacks the date or time part or the combined string
     * does not parse.
     */
    public Date getEndDate() {
        return getDate(getEndDateString());
    }

    public Date getStartDate() {
        return getDate(getStartDateString());
    }

    /**
     * Any exception from parsing is swallowed and reported as null, so callers cannot tell a
     * malformed date from an absent one.
     */
    private Date getDate(String dateString) {
        if (StringUtils.isNotEmpty(dateString) && dateString.length() > 0) {
            try {
                return DATE_FORMAT.parse(dateString);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public String getWebViewOfferUrl() {
        return getUrlString(MA_BEN_WEB_URL);
    }

    public String getPartnerCode() {
        return getAttribute(MA_BEN_PARTNER_CODE);
    }

    public String getPromoCodeImage() {
        return getAttribute(MA_BEN_CODE_IMAGE);
    }

    public String getPromoLabel() {
        return getAttribute(MA_BEN_PROMO_LABEL);
    }

    /**
     * Maps config.channeltype through OfferType.get; config must be non-null here.
     */
    public OfferType getOfferType() {
        return OfferType.get(apiDetails.config.channeltype);
    }

    /**
     * An offer with no parsable end date never counts as expired.
     */
    public boolean isExpired() {
        Calendar nowCal = Calendar.getInstance();
        Date endDate = getEndDate();
        if (endDate != null) {
            return nowCal.getTime().after(endDate);
        }
        return false;
    }

    /**
     * True when the end date falls before now plus the last-call window, which also covers offers
     * already past their end; with the default 7 days, an offer ending in 6 days is expiring and
     * one ending in 8 days is not.
     */
    public boolean isExpiring() {
        Calendar nowCal = Calendar.getInstance();
        int hoursToAdd = getLastCallMinutes();
        // The added amount is in minutes; Calendar is lenient by default, so setting MINUTE far
        // above 59 rolls the excess into hours and days, e.g. adding 10080 minutes moves the time
        // forward 7 days.
        nowCal.set(Calendar.MINUTE, nowCal.get(Calendar.MINUTE) + hoursToAdd);
        Date endDate = getEndDate();
        return ((endDate != null) && endDate.before(nowCal.getTime()));
    }

    /**
     * True when the start is later than now minus the new-offer window: with the fixed
     * 10080-minute window, an offer that started 3 days ago or starts in the future is new, one
     * that started 8 days ago is not, and an offer with no start date never is.
     */
    public boolean isNew() {
        Calendar startPlus24HoursCal = Calendar.getInstance();
        int hoursToAdd = getIsNewMinutes();
        // Going below zero in MINUTE relies on the same lenient rollover, moving the calendar back
        // a full week.
        startPlus24HoursCal.set(Calendar.MINUTE, startPlus24HoursCal.get(Calendar.MINUTE) - hoursToAdd);
        Date startDate = getStartDate();

        return startDate != null && startPlus24HoursCal.getTime().before(startDate);
    }

    /**
     * Fixed window of 60 × 24 × 7 = 10080 minutes, seven days, with no attribute override.
     */
    private int getIsNewMinutes() {
        return 60 * 24 * 7;
    }

    /**
     * Parses the last-call attribute as a decimal integer: "3" gives 3, while empty or non-numeric
     * text such as "3 days" gives the default of 7.
     */
    private int getLastCallDays() {
        String lastCallDaysString = getAttribute(MA_BEN_LAST_CALL_DAYS);
        if (StringUtils.isNotEmpty(lastCallDaysString)) {
            try {
                return Integer.valueOf(lastCallDaysString);
            } catch (Exception e) {
                return 7;
            }
        }
        return 7;
    }

    /**
     * Converts days to minutes for isExpiring: 3 days gives 3 × 24 × 60 = 4320.
     */
    public int getLastCallMinutes() {
        return getLastCallDays() * 24 * 60;
    }

    /**
     * getAttribute returns an empty string for a missing key; the null guard also turns a null
     * display string into empty text, so this and the similar getters below never return null.
     */
    public String getAlreadyRedeemButtonText() {
        String alreadyRedeemButtonText = getAttribute(MA_BEN_REDEMPTION_BUTTON_TEXT);
        return alreadyRedeemButtonText!=null?alreadyRedeemButtonText:"";
    }

    public String getGiftCardTitle() {
        String description = getAttribute(MA_BEN_UNIQUE_URL_TEXT_ABOVE);
        return description!=null?description:"";
    }

    public String getGiftCardDescription() {
        String description = getAttribute(MA_BEN_UNIQUE_URL_TEXT_BELOW);
        return description!=null?description:"";
    }

    public String getRedemptionTextAbove() {
        String text_above = getAttribute(MA_BEN_REDEMPTION_TEXT_ABOVE);
        return text_above!=null?text_above:"";
    }

    public String getRedemptionTextBelow() {
        String text_below = getAttribute(MA_BEN_REDEMPTION_TEXT_BELOW);
        return text_below!=null?text_below:"";
    }

    /**
     * With no city, reads the common expiry key, which keyMap turns into the contest or event draw
     * date; with a city, reads the event draw date numbered by that city's position in getVenues,
     * then parses it as yyyy-MM-dd.
     */
    public Date getRedeemedOfferExpiration(String selectedCity) {
        try {
            String redeemExpiryDate;
            if (StringUtils.isEmpty(selectedCity)) {
                redeemExpiryDate = getCommonAttribute(MA_BEN_CODE_EXPIRY_DATE);
            } else {
                // Event dates are numbered by the 1-based position of the selected city
                ArrayList<Venue> venues = getVenues();
                int ind = 0;
                // Case-insensitive linear search; if no venue matches, ind ends at venues.size(),
                // so with venues A and B an unknown city reads ma_ben_event3_draw_date while "b"
                // reads ma_ben_event2_draw_date.
                while ((ind < venues.size()) && !selectedCity.equalsIgnoreCase(venues.get(ind).city)) {
                    ind++;
                }
                redeemExpiryDate = getAttribute(String.format("ma_ben_event%d_draw_date", ind + 1));
            }
            // Empty text yields null without parsing, and a ParseException from malformed text is
            // turned into null as well.
            return StringUtils.isEmpty(redeemExpiryDate) ? null : EXPIRY_FORMAT.parse(redeemExpiryDate);
        } catch (ParseException ignored) {
            return null;
        }
    }

    /**
     * A missing or non-numeric spot makes parseInt throw and yields Integer.MAX_VALUE, which is
     * greater than any real spot number; parsing "2" gives 2.
     */
    public int getFeaturedSpot() {
        try {
            return Integer.parseInt(getAttribute(MA_BEN_FEATURED_SPOT));
        } catch (Exception ignored) {
            return Integer.MAX_VALUE;
        }
    }

    public String getVenueName() {
        return getAttribute(MA_BEN_VENUE_NAME);
    }

    public String getVenueHeader() {
        return getAttribute(MA_BEN_VENUE_HEADER);
    }

    public String getVenueLocation() {
        return getAttribute(MA_BEN_VENUE_LOCATION);
    }

    public boolean hasVenueThumbImageUrl() {
        return hasURL(getVenueThumbImage());
    }

    /**
     * Venue images are read from fixed keys with whitespace removed, the same for every offer
     * kind.
     */
    public String getVenueThumbImage() {
        return getUrlString(MA_BEN_VENUE_THUMB);
    }

    public String getVenueImage() {
        return getUrlString(MA_BEN_VENUE_IMAGE);
    }

    /**
     * Returned without whitespace cleanup, unlike the image URLs read through getUrlString.
     */
    public String getUseOnlineUrl() {
        return getCommonAttribute(MA_BEN_PARTNER_URL);
    }

    private String getUseOnlineCta() {
        return getCommonAttribute(MA_BEN_PARTNER_CTA);
    }

    public String getMoreInfoCta() {
        return getCommonAttribute(MA_BEN_INFO_CTA);
    }


    public String getMoreInfoUrl() {
        return getCommonAttribute(MA_BEN_INFO_URL);
    }

    public String getHowUrl() {
        return getCommonAttribute(MA_BEN_HOW_URL);
    }

    public String getRedeemCta() {
        return getCommonAttribute(MA_BEN_CTA);
    }

    /**
     * Compares the display type with webview in any case; a missing key reads as empty text and
     * gives false.
     */
    public boolean isWebViewOffer() {
        return getAttribute(MA_BEN_DISPLAY_TYPE).equalsIgnoreCase("webview");
    }

    /**
     * Depends on config being present, via getOfferType; getCommonAttribute calls this for every
     * offer that is not an event child.
     */
    public boolean isContest() {
        return getOfferType() == OfferType.CONTEST;
    }
    /**
     * True only when ma_contest_type equals physical in any case; a missing key gives false.
     */
    public boolean isPhysicalOffer() {
        return getMaContestType().equalsIgnoreCase("physical");
    }

    public String getContestSuccessIntro() {
        return getCommonAttribute(MA_BEN_CONTEST_SUCCESS_INTRO);
    }

    public String getContestSuccessBody() {
        return getCommonAttribute(MA_BEN_CONTEST_SUCCESS_BODY);
    }

    public String getContestSuccessMsg() {
        return getCommonAttribute(MA_BEN_CONTEST_SUCCESS_MSG);
    }

    public String getGameTryYourLuckImage(){
      return getAttribute(CONST_MA_BEN_TRY_YOUR_LUCK_IMAGE);
    }

    /**
     * Delegates to apiDetails; for partial data that object was built in the constructor with only
     * attributes and config set.
     */
    public Map<String, FormField> getRequiredFormFields() {
        return apiDetails.getFormFields();
    }

    /**
     * The small hero image is read without contest or event substitution.
     */
    public String getHeroImageSmall(){
        return getUrlString(MA_BEN_HERO_IMAGE_SMALL);
    }

    /**
     * Shown in the app unless the flag is n in any case: a missing or empty flag, y, or any other
     * text gives true.
     */
    public boolean isInApp() {
        String val = getAttribute(MA_BEN_APP_FLAG);
        return !StringUtils.isNotEmpty(val) || !val.equalsIgnoreCase("n");
    }

    public String getSuggestedOffers() {
        return getAttribute(MA_BEN_SUGGESTED_OFFERS);
    }
    public String getSuggestedOffersSubHeader() {
        return getAttribute(MA_BEN_SUGGESTED_SUBHEADER);
    }

    /**
     * Hero image URL, resolved per offer kind through keyMap and cleaned of whitespace.
     */
    public String getImageUrl() {
        return getCommonUrlString(MA_BEN_IMAGE);
    }

    public String getShareStringTitle() {
        return getAttribute(MA_BEN_SHARE_TITLE);
    }

    public String getShareStringBody() {
        return getAttribute(MA_BEN_SHARE);
    }

    public String getShareStringUrl() {
        return getAttribute(MA_BEN_SHARE_URL);
    }

    public String getCategory() {
        return getAttribute(CATEGORY);
    }

    public String getAnalyticsBenefitCategory() {
        return getCategory();
    }

    /**
     * Reads the English value of the category label, unlike getCategory, which uses the display
     * string; returns empty text when the key is missing.
     */
    public String getCategoryKey() {
        String categoryKey = "";
        if (apiDetails.attributes != null && apiDetails.attributes.get(CATEGORY) != null) {
            categoryKey = apiDetails.attributes.get(CATEGORY).english();
        }
        return categoryKey;
    }

    /**
     * Builds offerId|name, using the venue name for an event parent and the title otherwise; for
     * id 42 titled Spa Day the result is 42|Spa Day.
     */
    public String getAnalyticsBenefitName() {
        StringBuilder analyticsBenefitNameBuilder = new StringBuilder();
        analyticsBenefitNameBuilder.append(getOfferId());
        analyticsBenefitNameBuilder.append("|");
        if (isGotlParent()) {
            analyticsBenefitNameBuilder.append(getVenueName());
        } else {
            analyticsBenefitNameBuilder.append(getTitle());
        }

        return analyticsBenefitNameBuilder.toString();
    }

    public String getAnalyticsBenefitSubCategory() {
        return getVenueName();
    }

    /**
     * Checks the map and key before reading, so a null attributes map or missing key gives an
     * empty string rather than throwing; it takes the Translation's English value.
     */
    public String getEngAttribute(String keyValue) {
        String attribute = "";
        Map<String, Translation> attributes = apiDetails.attributes;
        if (attributes != null && attributes.get(keyValue) != null) {
            attribute = apiDetails.attributes.get(keyValue).english();
        }
        return attribute;
    }

    /**
     * Most getters here go through this method; it applies the same null checks as getEngAttribute
     * but returns the display string.
     */
    public String getAttribute(String keyValue) {
        String attribute = "";
        Map<String, Translation> attributes = apiDetails.attributes;
        if (attributes != null && attributes.get(keyValue) != null) {
            attribute = apiDetails.attributes.get(keyValue).getDisplayString();
        }
        return attribute;
    }

    /**
     * True only when the resolved URL, after whitespace removal, fully matches the web URL
     * pattern; the small-image and thumb checks follow the same rule.
     */
    public boolean hasHeroImageBigUrl() {
        return hasURL(getImageUrl());
    }

    public boolean hasHeroImageSmallUrl() {
        return hasURL(getHeroImageSmall());
    }


    public boolean hasThumbImageUrl() {
        return hasURL(getThumbImageUrl());
    }

    public String getContestOfferTag(){
        return getAttribute(MA_BEN_JUST_FOR_YOU_CLAIM_TAG);
    }

    /**
     * Returns a boxed Boolean; a missing tag reads as empty text through getAttribute, so the
     * result is false rather than an exception.
     */
    public Boolean isContestOfferTagAvailable(){
        return !getContestOfferTag().isEmpty();
    }
    public String getDeliveryDetailsText() { return getAttribute(MA_BEN_FORM_DELIVERY_DETAILS);}

    public String getProvideDetailsText() { return getAttribute(MA_BEN_FORM_PROVIDE_DETAILS);}

    public String getVmMaClaimedDateTag() {
        return getAttribute(VM_MA_CLAIMED_DATE_TAG);
    }

    public String getVmMaClaimedOfferWinText() {
        return getAttribute(VM_MA_CLAIMED_OFFER_WIN_TEXT);
    }

    public String getVmMaClaimedOfferHdrTitle() {
        return getAttribute(VM_MA_CLAIMED_OFFER_HDR_TITLE);
    }

    public String getVmMaOfferTypeText() {
        return getAttribute(VM_MA_OFFER_TYPE_TEXT);
    }

    @Override
    public String toString() {
        // Reads config.channeltype directly and calls isContest, so config must be present for
        // this to succeed.
        return "OfferDetail { " + this.getTitle() + " " + this.offerId + "\n" +
                "channeltype: " + this.apiDetails.config.channeltype + "\n" +
                "isContest: " + this.isContest() + "\n" +
                "isPartialData: " + this.hasPartialData() + " }";
    }

    /**
     * Uses the offer's own online CTA when set; otherwise asks the app component's localized
     * strings for benefit_support_online_cta, passing both the resource id and its key name.
     */
    public String getUseOnlineCta(Context context) {
        return StringUtils.isNotEmpty(getUseOnlineCta()) ? getUseOnlineCta() : VirginApplication.getComponent(context).getLocalizedStrings().getTranslationOrResource(R.string.benefit_support_online_cta, "benefit_support_online_cta");
    }

    public String getMinAge() {
        return getAttribute(MA_BEN_MIN_AGE);
    }

    public String getRegions() {
        return getAttribute(MA_BEN_REGION);
    }

    public String getMaBenefitsSearchKeywords() {
        String searchKeywords = getAttribute(MA_BENEFITS_SEARCH_KEYWORDS);
        return searchKeywords!=null?searchKeywords:"";
    }

    public String getMaBenContestPrizeImage() {
        return getAttribute(MA_BEN_CONTEST_PRIZE_IMAGE);
    }

    public String getMaBenContestPrizeMsg() {
        return getAttribute(MA_BEN_CONTEST_PRIZE_MSG);
    }

    public String getGameBonusCardImage(){return getAttribute(CONST_MA_BEN_GAME_BONUS_CARD_IMAGE);}
    public String getGameThankYouImage(){return getAttribute(CONST_MA_BEN_THANK_YOU_FOR_IMAGE);}
}
