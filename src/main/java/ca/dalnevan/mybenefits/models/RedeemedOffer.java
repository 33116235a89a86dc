/*
 * Models a redeemed offer as public string fields plus a transient OfferDetails that callers
 * attach with setDetails. Expiry checks read through the attached details and report null or false
 * while none is set. getRedeemedOn parses the redeemedon timestamp with the shared format.
 * compareTo orders offers by bprmid as integers, largest first.
 */
package ca.dalnevan.mybenefits.models;

import util.StringUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RedeemedOffer implements Serializable, Comparable<RedeemedOffer> {
    /**
     * Being transient, it is not serialized and is null after deserialization until setDetails is
     * called again.
     */
    private transient OfferDetails details;

    /**
     * Shared SimpleDateFormat is not thread-safe, so concurrent parse calls can corrupt each
     * other; "HH" is the 24-hour clock field.
     */
    public static final SimpleDateFormat REDEEMED_ON_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSSSSS");

    public String offerid;
    public String redeemedon;
    public String bprmid;
    public String promocode;
    public String uniqueofferurl;
    public String uniqueofferurlcfr;
    public String uniqueurlbuttontexteng;
    public String uniqueurlbuttontextcfr;
    public String displayuniqueurlflag;
    public String barcodeflag;
    public String barcodevalue;
    public String contestcity;
    public String ma_ben_game_child_flag;

    public OfferDetails getDetails() {
        return details;
    }

    public Date getExpirationDate() {
        if (getDetails() != null) {
            return getDetails().getRedeemedOfferExpiration(contestcity);
        }
        return null;
    }

    public Date getRedeemedOn() {
        if (StringUtils.isNotEmpty(redeemedon) && redeemedon.length() > 0) {
            try {
                // SimpleDateFormat would read all six fraction digits as a millisecond count and
                // shift the time by whole seconds, so the value is cut to three digits after the
                // last dot: ".123456" becomes ".123". Text with three or fewer characters after
                // the dot is kept as is.
                int dot = redeemedon.lastIndexOf('.');
                String value = dot >= 0 && redeemedon.length() > dot + 4 ? redeemedon.substring(0, dot + 4) : redeemedon;
                return REDEEMED_ON_FORMAT.parse(value);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    public boolean isContest() {
        return getDetails() != null && getDetails().isContest();
    }

    public boolean isExpired() {
        Date expirationDate = getExpirationDate();
        if (expirationDate != null) {
            // Expired only once now is strictly after the expiration; with no expiration date the
            // offer is not expired.
            return new Date().after(expirationDate);
        }
        return false;
    }

    public boolean isGameChild() {
        return "Y".equals(ma_ben_game_child_flag);
    }

    public boolean isRedeemedOfferExpiring() {
        OfferDetails offerDetails = getDetails();
        Date expDate = getExpirationDate();
        if (offerDetails != null && expDate != null) {
            // Calendar is lenient by default, so minutes past 59 roll into later hours: at 10:30
            // with 90 last-call minutes the cutoff is 12:00, and an expiration at 11:59 counts as
            // expiring. Already expired offers also fall before the cutoff.
            Calendar calendar = Calendar.getInstance();
            int minute = calendar.get(Calendar.MINUTE);
            calendar.set(Calendar.MINUTE, minute + offerDetails.getLastCallMinutes());
            return expDate.before(calendar.getTime());
        }
        return false;
    }

    public void setDetails(OfferDetails details) {
        this.details = details;
    }

    @Override
    public String toString() {
        return "Redeemed offer: " + offerid + " " + promocode + " " + contestcity;
    }

    @Override
    public int compareTo(RedeemedOffer o) {
        // Arguments are swapped so the higher bprmid comes first: 7 against 3 gives compare(3, 7)
        // = -1. A null or non-numeric bprmid throws NumberFormatException.
        return Integer.compare(Integer.parseInt(o.bprmid), Integer.parseInt(bprmid));
    }
}
