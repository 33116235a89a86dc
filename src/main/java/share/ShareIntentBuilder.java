package share;

import android.content.Context;
import android.content.Intent;

import app.shared.LocalizedStrings;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.models.OfferDetails;

import util.StringUtils;

// Builds the share chooser for an offer: its share title as subject, and its share text followed
// by its share link as the body.
public final class ShareIntentBuilder {
    public final LocalizedStrings strings;
    public final OfferDetails offerDetails;
    public final int requestCode;
    public final boolean html;

    public ShareIntentBuilder(LocalizedStrings strings, OfferDetails offerDetails, int requestCode, boolean html) {
        this.strings = strings;
        this.offerDetails = offerDetails;
        this.requestCode = requestCode;
        this.html = html;
    }

    public Intent build(Context context) {
        String body = offerDetails.getShareStringBody();
        String url = offerDetails.getShareStringUrl();
        StringBuilder text = new StringBuilder();
        // Empty parts are skipped, and the newline only goes between two present parts. E.g. body
        // "Save 10%" with url "u" gives "Save 10%\nu"; url alone gives "u".
        if (StringUtils.isNotEmpty(body)) {
            text.append(body);
        }
        if (StringUtils.isNotEmpty(url)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The title is put in unchecked; only the body and url are tested for emptiness.
        send.putExtra(Intent.EXTRA_SUBJECT, offerDetails.getShareStringTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser title uses the translation, falling back to the string resource.
        return Intent.createChooser(send, strings.getTranslationOrResource(R.string.sharing_benefits_content_desc, "sharing_benefits_content_desc"));
    }
}
