package datalisteners;

import app.shared.DataCallback;

import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.homepage.User_Links;
import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.Profile;

/**
 * The home fragment's cache loads, by kind: 0 the profile, 1 the offer indices, 2 the offer
 * details, 3 the quick links. Each stores what it got on the fragment and rebuilds the home list
 * once both the indices and the details are there.
 */
public final class DataChangeListener implements DataCallback {
    public final HomeFragment fragment;
    public final int kind;

    public DataChangeListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDataLoaded(Object obj) {
        // Any kind above 2 is treated as the quick links.
        switch (kind) {
            case 0:
                fragment.profile = (Profile) obj;
                break;
            case 1:
                fragment.offerIndices = (OfferIndices) obj;
                break;
            case 2:
                fragment.offerDetailsMap = (OfferDetailsMap) obj;
                break;
            default:
                fragment.userLinks = (User_Links) obj;
                break;
        }
        // The rebuild waits for both indices and details, in whichever order they load. A profile
        // or links load also rebuilds once both are present. A fragment that is not added is
        // skipped.
        if (fragment.offerIndices != null && fragment.offerDetailsMap != null && fragment.isAdded()) {
            HomeFragment.reloadOffers(fragment);
        }
    }

    /**
     * Missing data changes nothing; the fields keep what they had.
     */
    @Override
    public void onDataMissing() {
    }
}
