/*
 * Butter Knife binding for SpotlightViewHolder. The constructor requires profilePillView in the
 * source view and casts it to ProfilePillView, and the description string names the click and
 * long-click handlers for error messages. unbind has nothing to release.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.spotlight;

import android.view.View;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.profile.ProfilePillView;

import butterknife.internal.Utils;

public class SpotlightViewHolder_ViewBinding implements Unbinder {

    public SpotlightViewHolder_ViewBinding(final SpotlightViewHolder target, View source) {
        ProfilePillView profilePillView = (ProfilePillView) Utils.castView(Utils.findRequiredView(source, R.id.profilePillView, "field 'profilePillView', method 'onClick', and method 'onLongClick'"), R.id.profilePillView, "field 'profilePillView'", ProfilePillView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
