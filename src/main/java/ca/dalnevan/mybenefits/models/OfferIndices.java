/*
 * Keeps an in-memory index of offer id lists in one concurrent map, keyed by category name or by a
 * special key, plus the current lists of active and past redeemed offers. The category name lists
 * are stored in the same map under two private keys, one English and one French, each built by
 * splitting a pipe-separated string. Offer lists are then looked up under each English name.
 * setupDefaultCategories fills both name lists from a string resource, and get, findActive and
 * isOfferActive read whatever has been put so far.
 */
package ca.dalnevan.mybenefits.models;

import util.StringUtils;

import util.ListUtils;

import android.content.Context;
import android.text.TextUtils;

import ca.dalnevan.mybenefits.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OfferIndices {

    public static final String FEATURED = "SPOTLIGHT";
    public static final String JUST_FOR_YOU = "JUST FOR YOU";
    public static final String TRENDING = "TRENDING";
    public static final String ACTIVE = "ACTIVE";
    public static final String PAST = "PAST";
    private static final String CATEGORIES = "CATEGORIES";
    private static final String FRENCH_CATEGORIES = "FRENCH_CATEGORIES";
    /**
     * These are keys with a fixed meaning, not names parsed from the category string. Five are
     * added; the 6 is only the initial capacity.
     */
    public static final transient List<String> SPECIAL_CATEGORIES = new ArrayList<>(6);

    static {
        SPECIAL_CATEGORIES.add(FEATURED);
        SPECIAL_CATEGORIES.add(JUST_FOR_YOU);
        SPECIAL_CATEGORIES.add(TRENDING);
        SPECIAL_CATEGORIES.add(ACTIVE);
        SPECIAL_CATEGORIES.add(PAST);
    }

    /**
     * Holds category names under CATEGORIES and FRENCH_CATEGORIES, and offer ids under each
     * category or special key.
     */
    private Map<String, List<String>> indices = new ConcurrentHashMap<>();

    public List<RedeemedOffer> activeBenefits = new CopyOnWriteArrayList<>();

    public List<RedeemedOffer> pastBenefits = new CopyOnWriteArrayList<>();

    /**
     * Empties each English category's offer list in place but keeps its key and the name lists.
     * Does nothing when no English category list is stored.
     */
    public void clearOffersInCategories() {
        List<String> categoryNames = getCategories();
        if (ListUtils.isEmpty(categoryNames)) return;

        for (String category : categoryNames) {
            List<String> offers = indices.get(category);
            if (ListUtils.isEmpty(offers)) continue;
            offers.clear();
        }
    }

    public RedeemedOffer findActive(String offerid) {
        // A null or blank id returns null without scanning. Otherwise the first active offer with
        // an equal offerid is returned.
        if (offerid == null || !StringUtils.hasText(offerid)) return null;

        for (RedeemedOffer tempOffer : getActive()) {
            if (tempOffer == null) continue;
            if (offerid.equals(tempOffer.offerid)) return tempOffer;
        }
        return null;
    }

    public List<String> get(String offerType) {
        return indices.get(offerType);
    }

    public List<RedeemedOffer> getActive() {
        return activeBenefits;
    }

    public List<String> getCategories() {
        // Offer lists are always keyed by the English names, whereas getDisplayCategories follows
        // the UI language.
        return getCategories(Locale.ENGLISH.getLanguage());
    }

    public List<String> getDisplayCategories() {
        return getCategories(Translation.getLanguage());
    }

    private List<String> getCategories(String language) {
        // Only the French language code selects the French list; any other language gets the
        // English list, which is null until it has been put.
        return get(TextUtils.equals(language, Locale.FRENCH.getLanguage()) ? FRENCH_CATEGORIES : CATEGORIES);
    }

    private String getDefaultCategories(Context context, Locale locale) {
        return StringUtils.getLocalizedString(context, R.string.categories, locale);
    }

    public List<String> getFrenchCategories() {
        return getCategories(Locale.FRENCH.getLanguage());
    }

    public List<RedeemedOffer> getPast() {
        return pastBenefits;
    }

    public boolean isEmpty() {
        return indices == null || indices.isEmpty();
    }

    public boolean isOfferActive(String offerid) {
        if (findActive(offerid) != null) return true;
        return false;
    }

    private void parseAndPutCategories(String categories, String locale) {
        if (!StringUtils.hasText(categories)) return;
        // The pipe is escaped because split takes a regex, so "A|B" becomes [A, B]. When hasText
        // is false, the old list stays in place.
        String[] categoryNames = categories.split("\\|");
        CopyOnWriteArrayList<String> parsedCategories = new CopyOnWriteArrayList<>();
        Collections.addAll(parsedCategories, categoryNames);
        put(locale, parsedCategories);
    }

    public void put(String offerType, List<String> offersAndRewards) {
        // Replaces any list already under the key, and stores the caller's list itself rather than
        // a copy.
        indices.put(offerType, offersAndRewards);
    }

    public void putActive(List<RedeemedOffer> activeOffersAndRewards) {
        // Clearing first makes this a full replacement rather than a merge.
        activeBenefits.clear();
        activeBenefits.addAll(activeOffersAndRewards);
    }

    public void putCategories(String categories) {
        parseAndPutCategories(categories, CATEGORIES);
    }

    public void putFrenchCategories(String categories) {
        parseAndPutCategories(categories, FRENCH_CATEGORIES);
    }

    public void putPast(List<RedeemedOffer> pastOffersAndRewards) {
        // Like putActive, this replaces the whole past list.
        pastBenefits.clear();
        pastBenefits.addAll(pastOffersAndRewards);
    }

    /**
     * Offer lists are looked up by English category names, which are the keys whatever the UI
     * language.
     */
    public void removeOfferIdInCategories(String offerId) {
        for (String category : getCategories()) {
            List<String> offers = indices.get(category);
            if (offers == null) continue;

            for (int offerIdIndex = 0; offerIdIndex < offers.size(); offerIdIndex++) {
                String offerIdInCategory = offers.get(offerIdIndex);
                // Removes matching ids by index from each English category's list; a category with
                // no stored list is skipped.
                if (offerIdInCategory.equals(offerId)) offers.remove(offerIdIndex);
            }
        }
    }

    public void setupDefaultCategories(Context context) {
        // Resolves the same resource in US English and in Canadian French. Each result must use |
        // between names, or it is stored as a single name.
        putCategories(getDefaultCategories(context, Locale.US));
        putFrenchCategories(getDefaultCategories(context, Locale.CANADA_FRENCH));
    }
}
