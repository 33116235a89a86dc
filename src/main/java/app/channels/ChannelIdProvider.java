package app.channels;

import ca.dalnevan.mybenefits.models.Profile;

import com.urbanairship.UAirship;

import java.util.HashSet;
import java.util.Set;

/**
 * The member's push channel: its id, sent with requests as Params.ChannelId, and its tags, which
 * follow the member's profile.
 */
public final class ChannelIdProvider {

    /** The push channel's id, or null while the channel is not registered. */
    public static String getChannelId() {
        return UAirship.h().i.getChannelId();
    }

    /**
     * Sets the channel tags from the profile: favourite categories, province and the two push
     * switches.
     */
    public static void updateProfile(Profile profile) {
        if (profile == null) {
            return;
        }
        Set<String> tags = new HashSet<>(profile.getSelectedCategoryPreferences());
        if (profile.province != null) {
            tags.add("province_" + profile.province);
        }
        if (profile.pushNew) {
            tags.add("push_new");
        }
        if (profile.pushNearby) {
            tags.add("push_nearby");
        }
        UAirship.h().i.p(tags);
    }
}
