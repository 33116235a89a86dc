/*
 * Serializable snapshot of one offer, copying identity, dates and analytics category fields from
 * an OfferDetails and adding the source label and flag supplied by the caller.
 */
package app.offers.ui;

import ca.dalnevan.mybenefits.models.OfferDetails;

import java.io.Serializable;
import java.util.Date;

import formatting.OfferFormatter;

public final class Offer implements Serializable {
    public final String title;
    public final String source;
    public final String offerId;
    public final String eventDateTime;
    public final boolean flag;
    public final String category;
    public final String subCategory;
    public final String benefitName;
    public final Date startDate;
    public final Date endDate;
    /**
     * The only non-final field, so the subtitle text can be replaced after construction.
     */
    public String details;
    public final String summary;

    public Offer(OfferDetails details, String source, boolean flag) {
        this.title = details.getTitle();
        this.source = source;
        this.offerId = details.getOfferId();
        this.eventDateTime = details.getEventDateTime();
        this.flag = flag;
        this.category = details.getAnalyticsBenefitCategory();
        this.subCategory = details.getAnalyticsBenefitSubCategory();
        this.benefitName = details.getAnalyticsBenefitName();
        this.startDate = details.getStartDate();
        this.endDate = details.getEndDate();
        // Display text is formatted once here from the OfferDetails, so later changes to that
        // object are not reflected in this snapshot.
        this.details = OfferFormatter.getSubtitle(details);
        this.summary = OfferFormatter.getExpiryText(details, false);
    }


}
