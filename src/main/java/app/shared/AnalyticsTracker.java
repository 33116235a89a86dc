/*
 * Builds nested maps in the XDM layout and sends them as experience events through the Edge SDK.
 * Static fields carry shared state between calls: the benefit context, push type, marketing id and
 * last view name. trackPageView, trackInteraction and trackFormError each build a payload from
 * buildPayload, benefitData, environmentData and pageViewData, then pass it to sendEvent. After
 * sending, trackPageView clears the benefit context, and trackInteraction and trackFormError clear
 * the push type. Membership, authentication and subscription values are read from the cached Auth
 * on every payload, and connection type from the ConnectivityManager.
 */
package app.shared;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.analytics.ExperienceSender;
import util.StringUtils;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.AuthorizationType;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.Translation;

import com.adobe.marketing.mobile.Edge;
import com.adobe.marketing.mobile.ExperienceEvent;

import java.util.HashMap;

public abstract class AnalyticsTracker {
    /**
     * When this equals "0", marketingID is left out of the authentication block; any other value,
     * including empty, is sent.
     */
    public static String marketingId = "";
    /**
     * Copied into push.type of every payload; only trackInteraction and trackFormError reset it
     * after sending.
     */
    public static String pushType = "";
    /**
     * The benefit context, set by updateBenefitContext and trackBenefitShare and cleared after
     * each trackPageView send.
     */
    public static String benefitName = "";
    public static String benefitCategory = "";
    public static String benefitSubCategory = "";
    /**
     * Reported as previous.viewName by pageViewData, which then overwrites it with the current
     * page.
     */
    public static String lastViewName;

    /**
     * Only the language is derived: "fr" stays "fr", and every other language reports "en".
     */
    public static HashMap environmentData() {
        HashMap environmentData = new HashMap();
        HashMap deviceContext = new HashMap();

        String language = Translation.getLanguage();

        switch (language) {
            case "fr":
                deviceContext.put("language", "fr");
                break;
            case "en":
            default:
                deviceContext.put("language", "en");
                break;
        }

        environmentData.put("ISP", "");
        environmentData.put("_dc", deviceContext);

        return environmentData;
    }

    /**
     * Assembles the custom top-level block: benefit fields from the static context, empty error
     * and social entries, the current push type, and membership, connection and authentication
     * values looked up at call time.
     */
    public static HashMap benefitData() {
        HashMap data = new HashMap();
        HashMap benefitDetails = new HashMap();
        HashMap error = new HashMap();
        HashMap push = new HashMap();
        HashMap social = new HashMap();
        HashMap membership = new HashMap();
        HashMap authentication = new HashMap();
        HashMap connection = new HashMap();

        benefitDetails.put("category", benefitCategory);
        benefitDetails.put("id", benefitName);
        benefitDetails.put("subCategory", benefitSubCategory);

        error.put("code", "");
        error.put("message", "");
        push.put("type", pushType);
        social.put("share", "");
        membership.put("status", membershipStatus());
        connection.put("type", connectionType());
        authentication.put("method", authMethod());
        authentication.put("subID", subscriptionId());

        if (!marketingId.equals("0")) {
            authentication.put("marketingID", marketingId);
        }

        data.put("benefit", benefitDetails);
        data.put("error", error);
        data.put("push", push);
        data.put("social", social);
        data.put("membership", membership);
        data.put("authentication", authentication);
        data.put("connection", connection);

        return data;
    }

    /**
     * Example: with lastViewName "member benefits:home" and pageName "member benefits:nearby",
     * previous.viewName is "member benefits:home", and lastViewName becomes "member
     * benefits:nearby" for the next call.
     */
    public static HashMap pageViewData(String pageName, Boolean sendPageView) {
        HashMap webData = new HashMap();
        HashMap pageDetails = new HashMap();
        HashMap pageEvents = new HashMap();

        HashMap previousPage = new HashMap();

        if (StringUtils.hasText(lastViewName)) {
            previousPage.put("viewName", lastViewName);
        }
        lastViewName = pageName;

        // A page view gets a name and a pageViews counter of 1.0. Otherwise a placeholder
        // webInteraction with empty fields is added, which the interaction and error trackers then
        // replace with their own.
        if (sendPageView) {
            HashMap pageViews = new HashMap();
            pageViews.put("id", "");
            pageViews.put("value", 1.0);

            pageDetails.put("name", pageName);
            pageDetails.put("pageViews", pageViews);
        } else {
            HashMap webInteraction = new HashMap();

            webInteraction.put("name", "");
            webInteraction.put("type", "");
            webData.put("webInteraction", webInteraction);
        }

        pageEvents.put("previous", previousPage);
        pageDetails.put("virginmobileca", pageEvents);
        pageDetails.put("isErrorPage", false);
        pageDetails.put("isHomePage", false);
        pageDetails.put("server", "");
        pageDetails.put("siteSection", pageName);
        pageDetails.put("viewName", pageName);

        webData.put("webPageDetails", pageDetails);

        return webData;
    }

    public static String authMethod() {
        Auth auth = (Auth) VirginApplication.appComponent.repository().getCached(Auth.class);

        // AUTO_AUTH maps to "Network" and MDN_LOGIN to "MDN"; any other type, or no cached Auth,
        // counts as not authenticated.
        if (auth != null && auth.getAuthType() == AuthorizationType.AUTO_AUTH) {
            return "Network";
        } else if (auth != null && auth.getAuthType() == AuthorizationType.MDN_LOGIN) {
            return "MDN";
        }
        return "Not authenticated";
    }

    public static String connectionType() {
        ConnectivityManager connectivityManager = VirginApplication.appComponent.connectivityManager();
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // Wi‑Fi is checked first. Mobile gives "Network", and any other connected type, or no
        // active network, gives "Offline".
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "Wifi";
        }

        info = VirginApplication.appComponent.connectivityManager().getActiveNetworkInfo();

        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE)
            return "Network";

        return "Offline";
    }

    /**
     * Holds no "web" entry; each tracker adds its own.
     */
    public static HashMap buildPayload() {
        HashMap toSend = new HashMap();
        toSend.put("_virginmobileca", benefitData());
        toSend.put("environment", environmentData());
        return toSend;
    }

    /**
     * ("nearby", "map") gives "member benefits:nearby:map"; no arguments give "member benefits:"
     * with the trailing colon.
     */
    public static String joinPageName(String... pageView) {
        StringBuilder pageNameBuilder = new StringBuilder("member benefits:");
        if (pageView != null && pageView.length > 0) {
            for (int i = 0; i < pageView.length - 1; i++) {
                pageNameBuilder.append(pageView[i]).append(":");
            }
            pageNameBuilder.append(pageView[pageView.length - 1]);
        }
        return pageNameBuilder.toString();
    }

    public static String membershipStatus() {
        Auth auth = (Auth) VirginApplication.appComponent.repository().getCached(Auth.class);

        // POSTPAID, PREPAID and INTERNET have their own labels, other non-null account types fall
        // through to "Prepaid", and no Auth or no account type gives "Non-member".
        if (auth != null && auth.getAccountType() != null) {
            switch (auth.getAccountType()) {
                case POSTPAID:
                    return "Postpaid";
                case PREPAID:
                    return "Prepaid";
                case INTERNET:
                    return "Home internet";
            }
            return "Prepaid";
        } else {
            return "Non-member";
        }
    }

    public static String subscriptionId() {
        Auth auth = (Auth) VirginApplication.appComponent.repository().getCached(Auth.class);

        if (auth != null && StringUtils.hasText(auth.getSubId())) {
            return auth.getSubId();
        }

        return "";
    }

    /**
     * Reported as a form error with the fixed code "something-went-wrong".
     */
    public static void trackError(String errorMessage, String... pageName) {
        trackFormError("something-went-wrong", errorMessage, pageName);
    }

    /**
     * The payload goes first to ExperienceSender, then becomes the XDM body of an event sent
     * through Edge, with EdgeResponseLogger receiving the response.
     */
    public static void sendEvent(HashMap payload) {
        new ExperienceSender(0).update(payload);
        ExperienceEvent.Builder builder = new ExperienceEvent.Builder();
        builder.setXdmSchema(payload);
        ExperienceEvent exp = builder.build();
        Edge.sendEvent(exp, new EdgeResponseLogger());
    }

    /**
     * The context is updated even when nearbyPageName matches no case, in which case nothing is
     * sent. After a matching page view is sent, trackPageView clears the context again.
     */
    public static void trackNearby(String id, String category, String subcategory, String navigationTitle, String nearbyPageName) {
        updateBenefitContext(id, category, subcategory, navigationTitle);

        switch (nearbyPageName) {
            case "benefit details":
                trackPageView("nearby", "benefit details");
                break;
            case "change location":
                trackPageView("nearby", "change location");
                break;
            case "list":
                trackPageView("nearby", "list");
                break;
            case "map":
                trackPageView("nearby", "map");
                break;
            case "no benefits":
                trackPageView("nearby", "no benefits");
                break;
        }
    }

    public static void trackBenefitShare(OfferDetails details, String parentCategory, String source) {

        String benefit = details.getAnalyticsBenefitName();

        if (StringUtils.hasText(details.getAnalyticsBenefitName())) {
            benefitName = details.getAnalyticsBenefitName();
        }
        // The category is stored as "parent:category" only when both parts have text; otherwise
        // the earlier value stays.
        if (!TextUtils.isEmpty(details.getAnalyticsBenefitCategory()) && !TextUtils.isEmpty(parentCategory)) {
            benefitCategory = new StringBuilder().append(parentCategory).append(":").append(details.getAnalyticsBenefitCategory()).toString();
        }

        if (!TextUtils.isEmpty(details.getAnalyticsBenefitSubCategory())) {
            benefitSubCategory = details.getAnalyticsBenefitSubCategory();
        }
        // Passes the static benefitSubCategory, so a subcategory kept from an earlier call is
        // reused when details has none.
        updateBenefitContext(benefit, details.getAnalyticsBenefitCategory(), benefitSubCategory, parentCategory);

        // Only the listed sources send an interaction. A null or unknown source leaves the updated
        // benefit context in place for the next event.
        if (source != null) {
            if (source.equals(HomeFragment.TAG)) {
                trackInteraction("benefit shared", "benefit details");
            } else if (source.equals("MAP")) {
                trackInteraction("benefit shared", "nearby", "map");
            } else if (source.equals("LIST")) {
                trackInteraction("benefit shared", "nearby", "list");
            } else if (source.equals("NoNearbyResultsView")) {
                trackInteraction("benefit shared", "nearby", "no benefits");
            } else if (source.equals("EnterContestActivity")) {
                trackInteraction("benefit shared", "entering contest");
            } else if (source.equals("saved")) {
                trackInteraction("benefit shared", "my benefits", "saved");
            }
        }
    }

    /**
     * Each field is overwritten only when the new value has text, so empty arguments keep the
     * earlier context. For example, category "Food" with parent "Offers" stores "Offers:Food";
     * without a parent the category is not changed.
     */
    public static void updateBenefitContext(String name, String category, String subCategory, String parentCategory) {

        if (StringUtils.hasText(name)) {
            benefitName = name;
        }
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(parentCategory)) {
            benefitCategory = parentCategory + ":" + category;
        }

        if (!TextUtils.isEmpty(subCategory)) {
            benefitSubCategory = subCategory;
        }
    }

    /**
     * Tracks an action within a view
     *
     * @param linkName Action name
     * @param pageView Page view and optional subview names
     */
    public static void trackInteraction(String linkName, String... pageView) {

        HashMap toSend = buildPayload();

        String pageName = joinPageName(pageView);

        // Set before pageViewData runs, so the reported previous view is this same page name.
        lastViewName = pageName;

        HashMap benefitDetails = benefitData();
        HashMap environmentDetails = environmentData();

        HashMap pageViewData = pageViewData(pageName, false);

        HashMap webInteractionData = new HashMap();
        webInteractionData.put("name", linkName);
        webInteractionData.put("type", "other");

        HashMap linkClickData = new HashMap();
        linkClickData.put("id", "");
        linkClickData.put("value", 1.0);

        webInteractionData.put("linkClicks", linkClickData);
        // Replaces the empty placeholder that pageViewData added for a non-page-view call.
        pageViewData.put("webInteraction", webInteractionData);

        toSend.put("_virginmobileca", benefitDetails);
        toSend.put("environment", environmentDetails);
        toSend.put("web", pageViewData);

        sendEvent(toSend);

        // Cleared after sending, so the push type is attached to one interaction only.
        pushType = "";
    }

    /**
     * Same flow as trackInteraction, but the custom block is built here so error.code and
     * error.message carry the given values, and the interaction is named "form error".
     */
    public static void trackFormError(String errorCode, String errorMessage, String... pageName) {

        HashMap toSend = buildPayload();

        String pageNameString = joinPageName(pageName);

        lastViewName = pageNameString;

        HashMap benefitDetails = new HashMap();
        HashMap benefit = new HashMap();
        HashMap error = new HashMap();
        HashMap push = new HashMap();
        HashMap social = new HashMap();
        HashMap membership = new HashMap();
        HashMap connection = new HashMap();
        HashMap authentication = new HashMap();

        benefit.put("category", benefitCategory);
        benefit.put("id", benefitName);
        benefit.put("subCategory", benefitSubCategory);

        error.put("code", errorCode);
        error.put("message", errorMessage);
        push.put("type", pushType);
        social.put("share", "");
        membership.put("status", membershipStatus());
        connection.put("type", connectionType());
        authentication.put("method", authMethod());
        authentication.put("subID", subscriptionId());

        if (!marketingId.equals("0")) {
            authentication.put("marketingID", marketingId);
        }

        benefitDetails.put("benefit", benefit);
        benefitDetails.put("error", error);
        benefitDetails.put("push", push);
        benefitDetails.put("social", social);
        benefitDetails.put("membership", membership);
        benefitDetails.put("authentication", authentication);
        benefitDetails.put("connection", connection);

        HashMap environmentData = environmentData();

        HashMap pageViewData = pageViewData(pageNameString, false);

        HashMap webInteractionData = new HashMap();
        webInteractionData.put("name", "form error");
        webInteractionData.put("type", "other");

        HashMap linkClickData = new HashMap();
        linkClickData.put("id", "");
        linkClickData.put("value", 1.0);

        webInteractionData.put("linkClicks", linkClickData);
        pageViewData.put("webInteraction", webInteractionData);

        toSend.put("_virginmobileca", benefitDetails);
        toSend.put("environment", environmentData);
        toSend.put("web", pageViewData);

        sendEvent(toSend);

        pushType = "";
    }

    /**
     * Tracks the primary page view or subview name
     *
     * @param pageViews Hierarchical names eg ("main page", "sub view 1", "sub view 2")
     */
    public static void trackPageView(String... pageViews) {

        // The custom block from buildPayload carries the current benefit context and push type;
        // pushType is not reset here.
        String pageName = joinPageName(pageViews);

        HashMap toSend = buildPayload();
        HashMap pageViewData = pageViewData(pageName, true);

        toSend.put("web", pageViewData);

        sendEvent(toSend);

        // Cleared after sending, so a later page view is not tied to this benefit unless the
        // context is set again.
        benefitName = "";
        benefitCategory = "";
        benefitSubCategory = "";
    }
}
