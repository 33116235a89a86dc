/*
 * Concrete subclass that only forwards to OfferRecord's shorter constructor, so its category and
 * tags are always null.
 */
package app.offers;

import java.util.Date;

public final class OfferRecordImpl extends OfferRecord {
    public OfferRecordImpl(String offerId, String offerCode, String offerName, String offerType,
                           Date startDate, String region, String channel, boolean active, boolean redeemed,
                           boolean expired, Date endDate, Date validUntil) {
        super(offerId, offerCode, offerName, offerType, startDate, region,
                channel, active, redeemed, expired, endDate, validUntil);
    }
}
