/*
 * A predicate whose test is chosen by an integer type fixed at construction, with target holding
 * the object that test needs. Type 0 filters remote data payloads against the last timestamp and
 * metadata stored in the manager's preferences. Type 1 decides whether an activity may auto-show a
 * message and caches each answer in the tracker's allowed or excluded sets. Any other type passes
 * only when a container view is found in the activity.
 */
package app.inapp;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import java.util.HashSet;

import timer.BannerAdapter;
import app.base.Logger2;
import app.base.Predicate;
import app.base.PreferenceStore;
import app.display.ActivityTracker;
import app.messages.InAppMessageManager;
import app.remotedata.RemoteDataPayload;
import app.util.PhoneNumberValidator;

public final class DisplayPredicate implements Predicate {

    /**
     * Selects the branch in apply: 0 and 1 have their own tests, and every other value uses the
     * default branch.
     */
    public final int type;

    /**
     * Cast according to type: the message manager for 0 and the activity tracker for 1; the
     * default branch does not read it.
     */
    public final Object target;

    public DisplayPredicate(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.type) {
            case 0:
                // Accept the payload unless it matches the last processed timestamp and metadata
                RemoteDataPayload remoteDataPayload = (RemoteDataPayload) obj;
                InAppMessageManager inAppMessageManager = (InAppMessageManager) this.target;
                // If no timestamp was stored, the default -1 is compared, so the payload passes
                // unless its own timestamp is also -1, in which case the metadata comparison
                // decides.
                return (remoteDataPayload.timestamp == ((PreferenceStore) inAppMessageManager.preferenceStore).getLong("com.urbanairship.iam.data.LAST_PAYLOAD_TIMESTAMP", -1L) && remoteDataPayload.metadata.equals(((PreferenceStore) inAppMessageManager.preferenceStore).getJsonValue("com.urbanairship.iam.data.LAST_PAYLOAD_METADATA").getMap())) ? false : true;
            case 1:
                Activity activity = (Activity) obj;
                ActivityTracker activityTracker = (ActivityTracker) this.target;
                // Cached answers are checked first, allowed before excluded, so a class found in
                // both sets counts as allowed.
                if (((HashSet) activityTracker.allowedActivities).contains(activity.getClass())) {
                    return true;
                }
                if (((HashSet) activityTracker.excludedActivities).contains(activity.getClass())) {
                    return false;
                }
                ActivityInfo activityInfo = PhoneNumberValidator.getActivityInfo(activity.getClass());
                // With no manifest info, the activity is allowed and cached, so the lookup is not
                // repeated for that class.
                if (activityInfo == null) {
                    ((HashSet) activityTracker.allowedActivities).add(activity.getClass());
                    return true;
                }
                Bundle bundle = activityInfo.metaData;
                // A missing metadata bundle or a missing key counts as not excluded.
                if (bundle != null && bundle.getBoolean("com.urbanairship.push.iam.EXCLUDE_FROM_AUTO_SHOW", false)) {
                    Logger2.verbose("Activity contains metadata to exclude it from auto showing an in-app message");
                    ((HashSet) activityTracker.excludedActivities).add(activity.getClass());
                    return false;
                }
                ((HashSet) activityTracker.allowedActivities).add(activity.getClass());
                return true;
            default:
                Activity activity2 = (Activity) obj;
                // A message can be shown only when the activity has a view group to hold it.
                if (BannerAdapter.findContainerView(activity2) != null) {
                    return true;
                }
                Logger2.warn("BannerAdapter - Unable to display in-app message. No view group found.");
                return false;
        }
    }
}
