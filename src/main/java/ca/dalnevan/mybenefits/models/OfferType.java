/*
 * Maps an offer type code, matched without regard to case, to one of five OfferType values. Null,
 * empty and unlisted codes all become COUPON, so only the listed codes produce CONTEST,
 * SKILL_TEST, WEB or IGNORED.
 */
package ca.dalnevan.mybenefits.models;

import util.StringUtils;

public enum OfferType {
    COUPON, CONTEST, SKILL_TEST, WEB, IGNORED;

    public static OfferType get(String offer) {
        if (StringUtils.isEmpty(offer)) return COUPON;

        // For example, "webv" upper-cases to "WEBV" and returns WEB.
        switch (offer.toUpperCase()) {
            case "GENE":
            case "LIST":
            case "STAT":
                return COUPON;
            case "SKILL_TEST":
                return SKILL_TEST;
            case "GETL":
            case "CONT":
                return CONTEST;
            case "WEBV":
                return WEB;
            case "NLET":
            case "TOUT":
            case "OTHF":
                return IGNORED;
            default:
                return COUPON;
        }
    }
}
