/*
 * Binds ProfileActivity's view fields to the inflated layout, after super(x, v) has run with the
 * same activity and root view. Each view is looked up by id through Utils and cast to its field's
 * type, with the quoted string naming the field in any failure message. Seven clickable views also
 * get an ActivityClickListener built from the activity and an index from 0 to 6. Each of those
 * lookups carries a description string naming the handler method that index goes with.
 */
package ca.dalnevan.mybenefits.profile;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.home.BaseHomeActivity_ViewBinding;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import app.profile.ui.ActivityClickListener;

public class ProfileActivity_ViewBinding extends BaseHomeActivity_ViewBinding {
    public ProfileActivity_ViewBinding(ProfileActivity x, View v) {
        super(x, v);
        // findRequiredViewAsType does in one call the lookup and cast that the other fields do in
        // two steps, with findRequiredView and castView.
        x.unauthLayout = (RelativeLayout) Utils.findRequiredViewAsType(v, R.id.unauth_content_layout,
                "field 'unauthLayout'", RelativeLayout.class);
        x.incompleteLayout = (RelativeLayout) Utils.castView(Utils.findRequiredView(v, R.id.content_layout_not_completed, "field 'incompleteLayout'"),
                R.id.content_layout_not_completed, "field 'incompleteLayout'", RelativeLayout.class);
        x.authLayout = (LinearLayout) Utils.castView(Utils.findRequiredView(v, R.id.content_layout, "field 'authLayout'"),
                R.id.content_layout, "field 'authLayout'", LinearLayout.class);
        x.toolbar = (VirginToolbarExtended) Utils.castView(Utils.findRequiredView(v, R.id.toolbar_layout, "field 'toolbar'"),
                R.id.toolbar_layout, "field 'toolbar'", ca.dalnevan.mybenefits.views.VirginToolbarExtended.class);
        x.avatar = (ImageView) Utils.castView(Utils.findRequiredView(v, R.id.top_layout_profile_image, "field 'avatar'"),
                R.id.top_layout_profile_image, "field 'avatar'", ImageView.class);
        x.profileName = (TextView) Utils.castView(Utils.findRequiredView(v, R.id.top_layout_profile_title, "field 'profileName'"),
                R.id.top_layout_profile_title, "field 'profileName'", TextView.class);
        x.profileBenefits = (TextView) Utils.castView(Utils.findRequiredView(v, R.id.top_layout_profile_benefit, "field 'profileBenefits'"),
                R.id.top_layout_profile_benefit, "field 'profileBenefits'", TextView.class);

        // The view is kept in a local so that the same instance is both cast into the field and
        // given the click listener.
        View editButtonView = Utils.findRequiredView(v, R.id.content_my_profile_cta, "field 'profileEditButton' and method 'goToEditProfile'");
        x.profileEditButton = (TextView) Utils.castView(editButtonView,
                R.id.content_my_profile_cta, "field 'profileEditButton'", TextView.class);
        // Index 0 goes with goToEditProfile, as its description string names; each index must stay
        // matched to the handler its view is meant to trigger.
        editButtonView.setOnClickListener(new ActivityClickListener(x,0));

        View myBenefitsCtaView = Utils.findRequiredView(v, R.id.top_layout_profile_details_my_benefits_get_cta, "field 'profileMyBenefitsCTA' and method 'onGetMyAccountClicked'");
        x.profileMyBenefitsCTA = (TextView) Utils.castView(myBenefitsCtaView,
                R.id.top_layout_profile_details_my_benefits_get_cta, "field 'profileMyBenefitsCTA'", TextView.class);
        // The description strings for index 1 and index 6 both name onGetMyAccountClicked, so two
        // different views lead to the same account link.
        myBenefitsCtaView.setOnClickListener(new ActivityClickListener(x,1));

        x.favouritesRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(v, R.id.content_favourites_favs,
                "field 'favouritesRecyclerView'"), R.id.content_favourites_favs, "field 'favouritesRecyclerView'", RecyclerView.class);

        View addFavouriteView = Utils.findRequiredView(v, R.id.content_favourites_add_btn, "field 'favouritesAddButton' and method 'goToFavourites'");
        x.favouritesAddButton = (LinearLayout) Utils.castView(addFavouriteView,
                R.id.content_favourites_add_btn, "field 'favouritesAddButton'", LinearLayout.class);
        // Index 2 goes with goToFavourites.
        addFavouriteView.setOnClickListener(new ActivityClickListener(x,2));

        View editCtaView = Utils.findRequiredView(v, R.id.bottom_profile_edit_btn, "field 'editProfileCTA' and method 'goToEditProfileFromProgress'");
        x.editProfileCTA = (TextView) Utils.castView(editCtaView,
                R.id.bottom_profile_edit_btn, "field 'editProfileCTA'", TextView.class);
        // Index 3 goes with goToEditProfileFromProgress, which checks sign-in before opening the
        // editor.
        editCtaView.setOnClickListener(new ActivityClickListener(x,3));

        View backButtonView = Utils.findRequiredView(v, R.id.back_button, "field 'backButton' and method 'goBack'");
        x.backButton = (ImageButton) Utils.castView(backButtonView,
                R.id.back_button, "field 'backButton'", ImageButton.class);
        // Index 4 goes with goBack, which logs the event and finishes the activity.
        backButtonView.setOnClickListener(new ActivityClickListener(x,4));

        View createProfileView = Utils.findRequiredView(v, R.id.bottom_profile_unauth_create_btn, "field 'createProfileButton' and method 'goToLogin'");
        x.createProfileButton = (TextView) Utils.castView(createProfileView,
                R.id.bottom_profile_unauth_create_btn, "field 'createProfileButton'", TextView.class);
        // Index 5 goes with goToLogin.
        createProfileView.setOnClickListener(new ActivityClickListener(x,5));

        // Views without a listener are plain field bindings; a missing id or a wrong type fails
        // inside Utils, with the quoted field name in the error message.
        x.profileUnauthTitle = (TextView) Utils.castView(Utils.findRequiredView(v, R.id.top_layout_profile_unauth, "field 'profileUnauthTitle'"),
                R.id.top_layout_profile_unauth, "field 'profileUnauthTitle'", TextView.class);

        View myAccountCtaView = Utils.findRequiredView(v, R.id.top_layout_profile_details_my_accounts_get_cta, "field 'profileMyaccountCtaUnauth' and method 'onGetMyAccountClicked'");
        x.profileMyaccountCtaUnauth = (TextView) Utils.castView(myAccountCtaView,
                R.id.top_layout_profile_details_my_accounts_get_cta, "field 'profileMyaccountCtaUnauth'", TextView.class);
        myAccountCtaView.setOnClickListener(new ActivityClickListener(x,6));
        // These last two headers are text-only bindings, which onStart styles.
        x.txtvEditFavTitle = (TextView) Utils.castView(Utils.findRequiredView(v, R.id.txtv_edit_fav_title, "field 'txtvEditFavTitle'"),
                R.id.txtv_edit_fav_title, "field 'txtvEditFavTitle'", TextView.class);
        x.txtvMakeProfileHeader = (TextView) Utils.castView(Utils.findRequiredView(v, R.id.txtv_make_profile_header, "field 'txtvMakeProfileHeader'"),
                R.id.txtv_make_profile_header, "field 'txtvMakeProfileHeader'", TextView.class);
    }
}
