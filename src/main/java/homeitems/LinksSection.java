package homeitems;

import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.User_Links;

/**
 * The quick links row.
 */
public class LinksSection extends HomeItem {
    public final User_Links userLinks;

    public LinksSection(User_Links userLinks, String[] categoryNames) {
        super(categoryNames);
        this.userLinks = userLinks;
    }

    @Override
    public int getType() {
        // Must stay 4, the value the adapter reads as the links row.
        return 4;
    }
}
