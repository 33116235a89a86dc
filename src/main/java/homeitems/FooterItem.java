package homeitems;

/**
 * The last row of the home list: tap to refresh.
 */
public class FooterItem extends HomeItem {

    public FooterItem() {
        // The footer has no category names; categoryNames is null here.
        super(null);
    }

    @Override
    public int getType() {
        return 5;
    }
}
