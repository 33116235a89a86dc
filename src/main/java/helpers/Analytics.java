package helpers;

import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferIndices;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Prepares the online offers shown when a nearby search finds no place: the offers whose title
// contains the searched text (all of them for an empty search), of the given category if one is
// named.
public final class Analytics {
    private Analytics() {
    }

    public static List<OfferDetails> prepareOffers(List<OfferDetails> offers, OfferIndices indices, String query, String category) {
        // Trimmed and lowercased with Locale.ROOT, so " Pizza " matches the title "Family pizza
        // night".
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        ArrayList<OfferDetails> result = new ArrayList<>();
        for (OfferDetails offer : offers) {
            // An offer without a title matches only an empty search.
            String title = offer.getTitle() == null ? "" : offer.getTitle().toLowerCase(Locale.ROOT);
            if (!needle.isEmpty() && !title.contains(needle)) {
                continue;
            }
            // The category must match exactly, case included; a null or empty category keeps every
            // category.
            if (category != null && !category.isEmpty() && !category.equals(offer.getCategory())) {
                continue;
            }
            result.add(offer);
        }
        return result;
    }
}
