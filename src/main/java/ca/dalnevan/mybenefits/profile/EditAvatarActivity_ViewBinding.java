/*
 * Binds an EditAvatarActivity to its inflated view tree. It looks up the toolbar, the update
 * button and the ten avatar ImageViews by id and stores each in the matching field on the
 * activity. Each clickable view also gets its own AvatarClickListener. The lookups use
 * ButterKnife's required-view helpers, so a missing id fails here, with the quoted field
 * description, rather than later as a null field. Construction must finish before the activity
 * touches any of these fields.
 */
package ca.dalnevan.mybenefits.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.profile.ui.AvatarClickListener;
import butterknife.internal.Utils;
import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity_ViewBinding;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

public class EditAvatarActivity_ViewBinding extends BaseUserSetupActivity_ViewBinding {

    /**
     * Runs the base binding first, then binds each view in turn, reusing one local View for the id
     * lookup, the typed cast and the listener.
     */
    public EditAvatarActivity_ViewBinding(EditAvatarActivity target, View source) {
        super(target, source);

        // The toolbar gets no listener here, so a single lookup-and-cast call is enough.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", VirginToolbarExtended.class);
        View view;
        // The raw View is kept because the listener is attached to it after the cast to Button or
        // ImageView has stored the field. The description string is what the error names if the id
        // is absent.
        view = Utils.findRequiredView(source, R.id.update_button, "field 'updateButton' and method 'onUpdateClick'");
        target.updateButton = Utils.castView(view, R.id.update_button, "field 'updateButton'", Button.class);
        // Each listener gets the activity and an integer. Across the eleven listeners in this
        // constructor the integers 0 through 10 are each used once, so no two listeners share a
        // value.
        view.setOnClickListener(new AvatarClickListener(target, 2));
        view = Utils.findRequiredView(source, R.id.avatar_entertainment_female_button, "field 'avatarEntertainmentFemaleButton' and method 'onAvatarEntertainmentFemaleClick'");
        target.avatarEntertainmentFemaleButton = Utils.castView(view, R.id.avatar_entertainment_female_button, "field 'avatarEntertainmentFemaleButton'", ImageView.class);
        view.setOnClickListener(new AvatarClickListener(target, 3));
        view = Utils.findRequiredView(source, R.id.avatar_entertainment_male_button, "field 'avatarEntertainmentMaleButton' and method 'onAvatarEntertainmentMaleClick'");
        target.avatarEntertainmentMaleButton = Utils.castView(view, R.id.avatar_entertainment_male_button, "field 'avatarEntertainmentMaleButton'", ImageView.class);
        view.setOnClickListener(new AvatarClickListener(target, 4));
        view = Utils.findRequiredView(source, R.id.avatar_music_female_button, "field 'avatarMusicFemaleButton' and method 'onAvatarMusicFemaleClick'");
        target.avatarMusicFemaleButton = Utils.castView(view, R.id.avatar_music_female_button, "field 'avatarMusicFemaleButton'", ImageView.class);
        view.setOnClickListener(new AvatarClickListener(target, 5));
        view = Utils.findRequiredView(source, R.id.avatar_music_male_button, "field 'avatarMusicMaleButton' and method 'onAvatarMusicMaleClick'");
        target.avatarMusicMaleButton = Utils.castView(view, R.id.avatar_music_male_button, "field 'avatarMusicMaleButton'", ImageView.class);
        view.setOnClickListener(new AvatarClickListener(target, 6));
        view = Utils.findRequiredView(source, R.id.avatar_film_female_button, "field 'avatarFilmFemaleButton' and method 'onAvatarFilmFemaleClick'");
        target.avatarFilmFemaleButton = Utils.castView(view, R.id.avatar_film_female_button, "field 'avatarFilmFemaleButton'", ImageView.class);
        view.setOnClickListener(new AvatarClickListener(target, 7));
        view = Utils.findRequiredView(source, R.id.avatar_film_male_button, "field 'avatarFilmMaleButton' and method 'onAvatarFilmMaleClick'");
        target.avatarFilmMaleButton = Utils.castView(view, R.id.avatar_film_male_button, "field 'avatarFilmMaleButton'", ImageView.class);
        view.setOnClickListener(new AvatarClickListener(target, 8));
        view = Utils.findRequiredView(source, R.id.avatar_fashion_female_button, "field 'avatarFashionFemaleButton' and method 'onAvatarFashionFemaleClick'");
        target.avatarFashionFemaleButton = Utils.castView(view, R.id.avatar_fashion_female_button, "field 'avatarFashionFemaleButton'", ImageView.class);
        view.setOnClickListener(new AvatarClickListener(target, 9));
        view = Utils.findRequiredView(source, R.id.avatar_fashion_male_button, "field 'avatarFashionMaleButton' and method 'onAvatarFashionMaleClick'");
        target.avatarFashionMaleButton = Utils.castView(view, R.id.avatar_fashion_male_button, "field 'avatarFashionMaleButton'", ImageView.class);
        view.setOnClickListener(new AvatarClickListener(target, 10));
        view = Utils.findRequiredView(source, R.id.avatar_food_female_button, "field 'avatarFoodFemaleButton' and method 'onAvatarFoodFemaleClick'");
        target.avatarFoodFemaleButton = Utils.castView(view, R.id.avatar_food_female_button, "field 'avatarFoodFemaleButton'", ImageView.class);
        // The numbering wraps here: the food buttons get 0 and 1 after the fashion male button
        // took 10. As a result, the integers do not follow the order in which the views are bound.
        view.setOnClickListener(new AvatarClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.avatar_food_male_button, "field 'avatarFoodMaleButton' and method 'onAvatarFoodMaleClick'");
        target.avatarFoodMaleButton = Utils.castView(view, R.id.avatar_food_male_button, "field 'avatarFoodMaleButton'", ImageView.class);
        view.setOnClickListener(new AvatarClickListener(target, 1));
    }

}
