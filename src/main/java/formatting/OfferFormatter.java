package formatting;

import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// The short texts shown under an offer's title: its kind and when it ends.
public final class OfferFormatter {
    private OfferFormatter() {
    }

    // Contests and skill tests name their kind; other offers show no computed subtitle.
    public static String getSubtitle(OfferDetails details) {
        // Only these two types get a subtitle.
        OfferType type = details.getOfferType();
        if (type == OfferType.CONTEST) {
            return "Contest";
        }
        if (type == OfferType.SKILL_TEST) {
            return "Skill-testing question";
        }
        // Empty rather than null, so callers can set it as text directly.
        return "";
    }

    // "Ends MMM d, yyyy" from the offer's end date (an offer already redeemed reads "Ended" once
    // that date has passed); an offer without an end date gives an empty text, never null.
    public static String getExpiryText(OfferDetails details, boolean redeemed) {
        Date endDate = details.getEndDate();
        if (endDate == null) {
            return "";
        }
        // A new formatter per call, because SimpleDateFormat is not safe to share across threads.
        String date = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(endDate);
        // Compared with the current time at each call, so the same offer can switch to "Ended"
        // between calls.
        if (redeemed && endDate.before(new Date())) {
            return "Ended " + date;
        }
        return "Ends " + date;
    }
}
