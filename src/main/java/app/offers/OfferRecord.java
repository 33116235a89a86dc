/*
 * Serializable value object for an offer whose fourteen final fields define its identity. equals
 * and hashCode both use exactly those fields, with string, date and list comparison done by helper
 * classes. The many public mutable flags, extra strings and note strings are left out of both, so
 * changing them never changes equality or hash. The shorter constructor sets category and tags to
 * null and forwards to the full one.
 */
package app.offers;

import util.DateUtils;
import util.ListUtils;
import util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class OfferRecord implements Serializable {

    public final String offerId;
    public final String offerCode;
    public final String offerType;
    public final String category;
    public final String offerName;
    public final Date   startDate;
    public final String region;
    public final String channel;
    public final ArrayList tags;
    public final boolean active;
    public final boolean redeemed;
    public final boolean expired;
    public final Date   endDate;
    public final Date   validUntil;

    /**
     * Mutable and not part of equals or hashCode.
     */
    public boolean flagI;
    public boolean flagJ;
    public boolean flagK;
    public boolean flagB0;
    public String extraA0; public String extraB; public String extraC; public String extraD; public String extraE;
    public String extraF; public String extraG; public String extraH; public String extraI; public String extraJ;
    public String extraK; public String extraL; public String extraM; public String extraN; public String extraO;
    public String extraP; public String extraQ; public String extraR; public String extraS; public String extraT;
    public String extraU; public String extraV; public String extraW; public String extraX; public String extraY;
    public String extraZ;
    public String noteL;
    public String noteM;

    /**
     * Shorter form for records that have no category or tags; the other arguments keep the same
     * order as in the full constructor.
     */
    public OfferRecord(String offerId, String offerCode, String offerName, String offerType, Date startDate,
                          String region, String channel, boolean active, boolean redeemed, boolean expired, Date endDate,
                          Date validUntil) {
        this(offerId, offerCode, null, offerName, offerType, startDate, region, channel, null, active, redeemed,
                expired, endDate, validUntil);
    }
    public     OfferRecord(String offerId, String offerCode,  String category, String offerName, String offerType,
                              Date startDate, String region, String channel, ArrayList tags, boolean active,
                              boolean redeemed, boolean expired, Date endDate,  Date validUntil) {
        this.offerId    = offerId;
        this.offerCode  = offerCode;
        this.category   = category;
        this.offerName  = offerName;
        this.offerType  = offerType;
        this.startDate  = startDate;
        this.region     = region;
        this.channel    = channel;
        this.tags       = tags;
        this.active     = active;
        this.redeemed   = redeemed;
        this.expired    = expired;
        this.endDate    = endDate;
        this.validUntil = validUntil;
    }

    /**
     * instanceof lets a subclass such as OfferRecordImpl equal a plain OfferRecord with the same
     * values; both equals and hashCode are final, so subclasses cannot override one without the
     * other.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof OfferRecord) {
            OfferRecord that = (OfferRecord) other;
            // Dates count as equal when DateUtils.compare returns 0, and tags are compared with
            // ListUtils.sameItems rather than List.equals.
            return StringUtils.areEqual(this.offerId, that.offerId)
                    && StringUtils.areEqual(this.offerCode, that.offerCode)
                    && StringUtils.areEqual  (this.category, that.category)
                    && StringUtils.areEqual  (this.offerName, that.offerName)
                    && StringUtils.areEqual  (this.offerType, that.offerType)
                    && (DateUtils.compare   (this.startDate, that.startDate) == 0)
                    && StringUtils.areEqual  (this.region, that.region)
                    && StringUtils.areEqual  (this.channel, that.channel)
                    && ListUtils.sameItems(this.tags, that.tags)
                    && (this.active == that.active)
                    && (this.redeemed == that.redeemed)
                    && (this.expired == that.expired)
                    && (DateUtils.compare(this.endDate, that.endDate) == 0)
                    && (DateUtils.compare(this.validUntil, that.validUntil) == 0);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash takes Objects, so the booleans are boxed here; the same fourteen fields
        // that equals compares go into the hash.
        Boolean active      = this.active;
        Boolean redeemed    = this.redeemed;
        Boolean expired     = this.expired;
        Date endDate        = this.endDate;
        Date validUntil     = this.validUntil;
        return Objects.hash(this.offerId, this.offerCode, this.category, this.offerName, this.offerType,
                this.startDate, this.region, this.channel, this.tags, active, redeemed, expired,
                endDate, validUntil);
    }
}
