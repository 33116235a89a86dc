/*
 * Binds FavouritesActivity's views and row clicks for ButterKnife. The four category image buttons
 * and the update button use findRequiredView, which throws if the layout lacks them. The toolbar,
 * the title, the four category rows and the root layout use plain findViewById instead, so those
 * fields may be null, and the activity checks them before use. Each category row that exists gets
 * a FavouritesClickAction with an index from 0 to 3, assigned in the order fashion, food,
 * entertainment, travel.
 */
package ca.dalnevan.mybenefits.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity_ViewBinding;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import butterknife.internal.Utils;
import app.profile.ui.FavouritesClickAction;

public class FavouritesActivity_ViewBinding extends BaseUserSetupActivity_ViewBinding {
  public FavouritesActivity_ViewBinding(FavouritesActivity target, View source) {
    super(target, source);

    View view;
    // castView accepts the null that findViewById returns for an absent view, so the field simply
    // stays null.
    target.toolbar = Utils.castView(source.findViewById(2131362208), 2131362208, "field 'toolbar'", VirginToolbarExtended.class);
    target.fashionButton = Utils.castView(Utils.findRequiredView(source, 2131362205, "field 'fashionButton'"), 2131362205, "field 'fashionButton'", ImageView.class);
    target.foodButton = Utils.castView(Utils.findRequiredView(source, 2131362206, "field 'foodButton'"), 2131362206, "field 'foodButton'", ImageView.class);
    target.entertainmentButton = Utils.castView(Utils.findRequiredView(source, 2131362204, "field 'entertainmentButton'"), 2131362204, "field 'entertainmentButton'", ImageView.class);
    target.travelButton = Utils.castView(Utils.findRequiredView(source, 2131362209, "field 'travelButton'"), 2131362209, "field 'travelButton'", ImageView.class);
    target.updateButton = Utils.castView(Utils.findRequiredView(source, 2131362554, "field 'updateButton'"), 2131362554, "field 'updateButton'", Button.class);
    target.txtvEditFavTitle = Utils.castView(source.findViewById(2131363052), 2131363052, "field 'txtvEditFavTitle'", TextView.class);
    view = source.findViewById(2131362403);
    target.lnrlFasion = Utils.castView(view, 2131362403, "field 'lnrlFasion'", LinearLayout.class);
    // A row missing from the layout gets no listener, and its field is left null.
    if (view != null) {
      view.setOnClickListener(new FavouritesClickAction(target, 0));
    }
    view = source.findViewById(2131362405);
    target.lnrlFood = Utils.castView(view, 2131362405, "field 'lnrlFood'", LinearLayout.class);
    if (view != null) {
      view.setOnClickListener(new FavouritesClickAction(target, 1));
    }
    view = source.findViewById(2131362402);
    target.lnrlEntertainment = Utils.castView(view, 2131362402, "field 'lnrlEntertainment'", LinearLayout.class);
    if (view != null) {
      view.setOnClickListener(new FavouritesClickAction(target, 2));
    }
    view = source.findViewById(2131362412);
    target.lnrlTravel = Utils.castView(view, 2131362412, "field 'lnrlTravel'", LinearLayout.class);
    if (view != null) {
      view.setOnClickListener(new FavouritesClickAction(target, 3));
    }
    target.rootLayout = Utils.castView(source.findViewById(2131362801), 2131362801, "field 'rootLayout'", LinearLayout.class);
  }
}
