/*
 * Binds a ProfilePillViewHolder to its row view by finding the required profilePill view and
 * casting it to ProfilePillView; the lookup message names the field and its click and long-click
 * methods, and unbind releases nothing.
 */
package ca.dalnevan.mybenefits.home.list.viewholder;

import android.view.View;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.profile.ProfilePillView;

import butterknife.internal.Utils;

public class ProfilePillViewHolder_ViewBinding implements Unbinder {
    public ProfilePillViewHolder_ViewBinding(ProfilePillViewHolder profilePillViewHolder, View view) {
        ProfilePillView profilePillView = (ProfilePillView) Utils.castView(Utils.findRequiredView(view, R.id.profilePill, "field 'profilePillView', method 'onClick', and method 'onLongClick'"), R.id.profilePill, "field 'profilePillView'", ProfilePillView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
