/*
 * Lets the user pick one of ten avatars and returns the pick to the starting activity as the
 * activity result code. Each click handler clears all ten backgrounds through
 * resetAvatarSelection, sets avatarSelected, calls setResult with that avatar's AvatarType code,
 * highlights its own button and then re-syncs the update button. onCreate replays an earlier
 * choice from the avatar_code intent extra by calling the same handlers. onUpdateClick finishes
 * the activity, which delivers the last result code set. avatarSelected is the only state the
 * handlers share, and the update button's enabled state mirrors it.
 */
package ca.dalnevan.mybenefits.profile;

import ca.dalnevan.mybenefits.R;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.offers.ViewClickHandler;
import app.shared.AppComponent;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.AvatarType;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

public class EditAvatarActivity extends BaseUserSetupActivity {

    /**
     * True once a handler has picked an avatar. resetAvatarSelection clears it, and
     * refreshUpdateButton copies it to the update button.
     */
    public boolean avatarSelected;

    /**
     * Ten avatar buttons, one for each of entertainment, fashion, film, food and music paired with
     * female or male; the binding class below fills each one and attaches its click listener.
     */
    @BindView(R.id.avatar_entertainment_female_button)
    ImageView avatarEntertainmentFemaleButton;

    @BindView(R.id.avatar_entertainment_male_button)
    ImageView avatarEntertainmentMaleButton;

    @BindView(R.id.avatar_fashion_female_button)
    ImageView avatarFashionFemaleButton;

    @BindView(R.id.avatar_fashion_male_button)
    ImageView avatarFashionMaleButton;

    @BindView(R.id.avatar_film_female_button)
    ImageView avatarFilmFemaleButton;

    @BindView(R.id.avatar_film_male_button)
    ImageView avatarFilmMaleButton;

    @BindView(R.id.avatar_food_female_button)
    ImageView avatarFoodFemaleButton;

    @BindView(R.id.avatar_food_male_button)
    ImageView avatarFoodMaleButton;

    @BindView(R.id.avatar_music_female_button)
    ImageView avatarMusicFemaleButton;

    @BindView(R.id.avatar_music_male_button)
    ImageView avatarMusicMaleButton;

    @BindView(R.id.toolbar)
    VirginToolbarExtended toolbar;

    @BindView(R.id.update_button)
    Button updateButton;

    @Override
    public final int getLayoutId() {
        return 2131558434;
    }

    @Override
    public final int getRootViewId() {
        return 0;
    }

    /**
     * Call this after every change to avatarSelected, since nothing else in this class changes the
     * update button's enabled state.
     */
    public final void refreshUpdateButton() {
        updateButton.setEnabled(avatarSelected);
    }

    /**
     * Puts one shared drawable on all ten buttons and clears the flag, so at most one button looks
     * different once a handler applies its own drawable. A caller that picks an avatar must set
     * avatarSelected to true again afterwards.
     */
    public final void resetAvatarSelection() {
        avatarEntertainmentFemaleButton.setBackground(getResources().getDrawable(2131231309));
        avatarEntertainmentMaleButton.setBackground(getResources().getDrawable(2131231309));
        avatarMusicFemaleButton.setBackground(getResources().getDrawable(2131231309));
        avatarMusicMaleButton.setBackground(getResources().getDrawable(2131231309));
        avatarFilmFemaleButton.setBackground(getResources().getDrawable(2131231309));
        avatarFilmMaleButton.setBackground(getResources().getDrawable(2131231309));
        avatarFashionFemaleButton.setBackground(getResources().getDrawable(2131231309));
        avatarFashionMaleButton.setBackground(getResources().getDrawable(2131231309));
        avatarFoodFemaleButton.setBackground(getResources().getDrawable(2131231309));
        avatarFoodMaleButton.setBackground(getResources().getDrawable(2131231309));
        avatarSelected = false;
    }

    @Override
    public final void onDataLoaded(Object data) {
        Profile profile = (Profile) data;
    }

    @Override
    public final void onDataMissing() {

    }

    @OnClick
    public void onAvatarEntertainmentFemaleClick() {
        // The reset has to come first, because running it after the highlight would wipe this
        // button's background and leave avatarSelected false. The other nine handlers follow the
        // same five steps.
        resetAvatarSelection();
        avatarSelected = true;
        // The caller receives this code when finish runs; a later pick overwrites it, so only the
        // last choice is returned.
        setResult(AvatarType.ENTERTAINMENT_FEMALE.code);
        avatarEntertainmentFemaleButton.setBackground(getResources().getDrawable(2131231367));
        refreshUpdateButton();
    }

    @OnClick
    public void onAvatarEntertainmentMaleClick() {
        resetAvatarSelection();
        avatarSelected = true;
        setResult(AvatarType.ENTERTAINMENT_MALE.code);
        avatarEntertainmentMaleButton.setBackground(getResources().getDrawable(2131231367));
        refreshUpdateButton();
    }

    @OnClick
    public void onAvatarFashionFemaleClick() {
        resetAvatarSelection();
        avatarSelected = true;
        setResult(AvatarType.FASHION_FEMALE.code);
        avatarFashionFemaleButton.setBackground(getResources().getDrawable(2131231367));
        refreshUpdateButton();
    }

    @OnClick
    public void onAvatarFashionMaleClick() {
        resetAvatarSelection();
        avatarSelected = true;
        setResult(AvatarType.FASHION_MALE.code);
        avatarFashionMaleButton.setBackground(getResources().getDrawable(2131231367));
        refreshUpdateButton();
    }

    @OnClick
    public void onAvatarFilmFemaleClick() {
        resetAvatarSelection();
        avatarSelected = true;
        setResult(AvatarType.FILM_FEMALE.code);
        avatarFilmFemaleButton.setBackground(getResources().getDrawable(2131231367));
        refreshUpdateButton();
    }

    @OnClick
    public void onAvatarFilmMaleClick() {
        resetAvatarSelection();
        avatarSelected = true;
        setResult(AvatarType.FILM_MALE.code);
        avatarFilmMaleButton.setBackground(getResources().getDrawable(2131231367));
        refreshUpdateButton();
    }

    @OnClick
    public void onAvatarFoodFemaleClick() {
        resetAvatarSelection();
        avatarSelected = true;
        setResult(AvatarType.FOOD_FEMALE.code);
        avatarFoodFemaleButton.setBackground(getResources().getDrawable(2131231367));
        refreshUpdateButton();
    }

    @OnClick
    public void onAvatarFoodMaleClick() {
        resetAvatarSelection();
        avatarSelected = true;
        setResult(AvatarType.FOOD_MALE.code);
        avatarFoodMaleButton.setBackground(getResources().getDrawable(2131231367));
        refreshUpdateButton();
    }

    @OnClick
    public void onAvatarMusicFemaleClick() {
        resetAvatarSelection();
        avatarSelected = true;
        setResult(AvatarType.MUSIC_FEMALE.code);
        avatarMusicFemaleButton.setBackground(getResources().getDrawable(2131231367));
        refreshUpdateButton();
    }

    @OnClick
    public void onAvatarMusicMaleClick() {
        resetAvatarSelection();
        avatarSelected = true;
        setResult(AvatarType.MUSIC_MALE.code);
        avatarMusicMaleButton.setBackground(getResources().getDrawable(2131231367));
        refreshUpdateButton();
    }

    @Override
    public final void onSubmit() {
        // ignore
    }

    @Override
    public final void navigateNext() {
        // ignore
    }

    @Override
    public final void onComplete() {
        // ignore
    }

    /**
     * Restores the prior choice before the user acts. The toolbar and the avatar fields are used
     * here, so they must be bound by the time super.onCreate returns.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = VirginApplication.getComponent(this);
        appComponent.getDataCache();
        appComponent.getPreferences();
        // Starts unselected, so an extra that matches no case leaves the update button disabled at
        // the refresh below.
        avatarSelected = false;
        toolbar.setTitle("");
        toolbar.updateButtonVisibility(false, true);
        toolbar.setActionButton(2131231082);
        toolbar.setActionButtonOnClickListener(new ViewClickHandler(this, 10));
        // A missing extra gives 0, which matches no case. For example, avatar_code 4 runs
        // onAvatarMusicMaleClick: all buttons reset, avatarSelected becomes true, the result code
        // becomes AvatarType.MUSIC_MALE.code and the music male button is highlighted.
        int avatarCode = getIntent().getIntExtra("avatar_code", 0);
        switch (avatarCode) {
            case 1:
                onAvatarEntertainmentFemaleClick();
                break;
            case 2:
                onAvatarEntertainmentMaleClick();
                break;
            case 3:
                onAvatarMusicFemaleClick();
                break;
            case 4:
                onAvatarMusicMaleClick();
                break;
            case 5:
                onAvatarFilmFemaleClick();
                break;
            case 6:
                onAvatarFilmMaleClick();
                break;
            case 7:
                onAvatarFashionFemaleClick();
                break;
            case 8:
                onAvatarFashionMaleClick();
                break;
            case 9:
                onAvatarFoodFemaleClick();
                break;
            case 10:
                onAvatarFoodMaleClick();
                break;
        }
        // Needed when no case matched, since then no handler ran to sync the button; after a match
        // it repeats the handler's call with the same flag.
        refreshUpdateButton();
    }

    /**
     * The update button stays disabled while avatarSelected is false, so it can only be clicked
     * after a handler has run, and finish then delivers that handler's result code.
     */
    @OnClick
    public void onUpdateClick() {
        finish();
    }

}
