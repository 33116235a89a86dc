/*
 * Turns DataCallback results into updates on one of several screens or services; the mode given at
 * construction decides how target and the loaded object are cast. Most modes store the loaded
 * object on the target, and some then take a further step, such as starting the nearby-offers task
 * or showing push settings. Mode 0 instead posts an expiration alarm event on the container's
 * event bus, when data is missing or when the stored expiry has passed.
 */
package app.offers;

import app.shared.CategoryImageLoader;
import app.shared.DataCallback;
import app.offers.ui.NearbyOffersTask;
import offers.ExpirationAlarmEvent;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.nearby.NoNearbyResultsView;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsFragment;
import ca.dalnevan.mybenefits.profile.ProfileActivity;
import ca.dalnevan.mybenefits.settings.SettingsFragment;
import ca.dalnevan.mybenefits.brataDex.PromoCodeFragment;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public final class ResultConsumer implements DataCallback {

    /**
     * Modes 0 to 5 each expect a fixed target type; any other value treats target as a
     * PromoCodeFragment and the loaded object as OfferIndices.
     */
    public final int mode;
    public final Object target;

    public ResultConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void noOpFirst() {}
    private final void noOpSecond() {}
    private final void noOpThird() {}
    private final void noOpFourth() {}
    private final void noOpFifth() {}
    private final void noOpSixth() {}

    @Override
    public final void onDataMissing() {
        // Only mode 0 reacts to missing data, by posting the alarm event; every other mode ignores
        // it.
        switch (mode) {
            case 0: { final ExpirationAlarmEvent event = new ExpirationAlarmEvent();
                ((ServiceContainer)target).store.post(event);
            } default: {}
        }
    }

    @Override
    public final void onDataLoaded(Object graph) {
        switch (mode) {
            case 0: { final ExpiryHolder holder = (ExpiryHolder) graph;
                final Calendar check = Calendar.getInstance();
                // An expiry before the current time has passed, so the alarm event is posted; a
                // future expiry posts nothing.
                if (holder.expiry.before(check)) {
                    final ExpirationAlarmEvent event = new ExpirationAlarmEvent();
                    ((ServiceContainer)target).store.post(event);
                } break;
            }
            case 1: {
                final OfferDetailsMap details = (OfferDetailsMap) graph;
                final NoNearbyResultsView sink = (NoNearbyResultsView)target;
                sink.offerDetailsMap = details;
                // The nearby task starts only when indices are already stored, so it gets both
                // indices and details; the view is held weakly so the task does not keep it alive.
                if (sink.offerIndices != null) {

                    final OfferIndices indices = sink.offerIndices;
                    final OfferDetailsMap offerDetailsMap = sink.offerDetailsMap;
                    final String name = sink.sourceName;
                    final NearbyOffersTask task = new NearbyOffersTask();
                    task.indices = indices;
                    task.detailsMap = offerDetailsMap;
                    task.query = name;
                    task.viewRef = new WeakReference<>(sink);
                    task.execute(new Void[0]);
                } break;
            }
            case 2: { final OfferIndices offerIndices = (OfferIndices) graph;
                final OfferDetailsFragment sink = (OfferDetailsFragment)target;
                sink.offerIndices = offerIndices;
                if ( !offerIndices.isEmpty() &&
                        (sink.offerDetailsMap != null) && (!sink.offerDetailsMap.isEmpty())) {

                } break;
            }
            case 3: { final Profile offerProfile = (Profile) graph;
                final ProfileActivity activity = (ProfileActivity)target;
                activity.profile = offerProfile;
                break;
            }
            case 4: { final Profile profile = (Profile) graph;
                final SettingsFragment sink = (SettingsFragment)target;
                // The profile is stored on the fragment and then the push settings are shown.
                sink.profile = profile;
                // The profile must be assigned before showPushSettings, which takes the fragment as
                // its argument.
                SettingsFragment.showPushSettings(sink);
                break;
            }
            case 5: { final GetSystemConfigResponse response = (GetSystemConfigResponse) graph;
                 final CategoryImageLoader sink = (CategoryImageLoader)target;
                 sink.updateFromConfig(response);
                 break;
            }
            default: { final OfferIndices offerIndices = (OfferIndices) graph;
                final PromoCodeFragment sink = (PromoCodeFragment)target;
                sink.offerIndices = offerIndices;
                if ( !offerIndices.isEmpty() &&
                        (sink.offerDetailsMap != null) && (!sink.offerDetailsMap.isEmpty())) {

                } break;
            }
        }
    }
}
