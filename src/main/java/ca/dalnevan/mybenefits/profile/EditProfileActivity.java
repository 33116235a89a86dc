/*
 * Loads the user's stored profile, shows it in an edit form, keeps each edited value in a string
 * field, and saves a profile rebuilt from those fields. onCreate wires the listeners, disables the
 * update button and calls requestSent.loadAsync with this activity as the callback. When
 * onDataLoaded runs, it copies the profile into the fields and views, sets up the province spinner
 * and loads the avatar from a per-profile file under getFilesDir(). The avatar bottom sheet leads
 * to the camera, the gallery or deletion, and a picked image passes through saveAvatarFromUri. The
 * update button rebuilds the profile and calls updateProfile; onProfileUpdated then finishes the
 * screen unless an avatar save set profileChanged.
 */
package ca.dalnevan.mybenefits.profile;

import com.bumptech.glide.Glide;

import app.shared.LocalizedStrings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.request.RequestOptions;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.g_2;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.models.AvatarType;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.common.DialogFactory;

import listeners.ToolbarClickListener;

import util.StringUtils;

import app.shared.AnalyticsTracker;
import app.shared.FormValidators;

import app.geo.CanadianPlaceNames;

import util.StringBuilders;

import util.StringBuilders;

import storage.AvatarStorage;

import app.profile.ui.CityDropdownAdapter;
import app.profile.ui.EditProfileResultCallback;
import app.profile.ui.EditProfileClickListener;

import results.CameraResultHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditProfileActivity extends BaseUserSetupActivity
        implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {
    /**
     * Spinner index that setUpProvince falls back to when the given province matches no option;
     * the static block sets it to 0.
     */
    public static final int defaultSelection;

    public final ActivityResultLauncher<String> galleryLauncher;

    /**
     * Destination that avatarStorage creates for each camera capture, stored here just before
     * cameraLauncher is launched with it.
     */
    public Uri cameraImageUri;

    /**
     * The TakePicture contract writes the photo to the URI passed to launch, and
     * CameraResultHandler receives the outcome.
     */
    public final ActivityResultLauncher<Uri> cameraLauncher;
    /**
     * Assigned near the end of onDataLoaded; loadAvatar and saveAvatarFromUri dereference it, so
     * they depend on onDataLoaded having run first.
     */
    public g_2 imageUtils;


    /**
     * Requests the CAMERA permission; onClick launches it only when the permission is missing and
     * no rationale dialog is due.
     */
    public final ActivityResultLauncher<String> cameraPermissionLauncher;

    /**
     * A new sheet is built on every showAvatarDialog call, and onClick dismisses it whichever
     * option was tapped.
     */
    public BottomSheetDialog avatarDialog;
    /**
     * File from AvatarStorage for the loaded profile, or null when no profile is loaded;
     * loadAvatar and viewProfileImage refresh it, and showAvatarDialog and onClick read it to
     * decide whether a photo exists.
     */
    public File avatarFile;

    /**
     * Rows inside the bottom sheet, looked up again on each showAvatarDialog call, with this
     * activity as their click listener.
     */
    public LinearLayout deletePhotoOption;
    public LinearLayout takePhotoOption;
    public LinearLayout galleryOption;


    @BindView(R.id.rv_profile_avatar)
    LinearLayout lnrlEditProfileChangeAvatar;

    @BindView(R.id.toolbar)
    VirginToolbarExtended toolbar;
    @BindView(R.id.avatarImage)
    ImageView avatarImage;
    @BindView(R.id.firstNameInputView)
    TextInputLayout firstNameInputView;
    @BindView(R.id.lastNameInputView)
    TextInputLayout lastNameInputView;
    @BindView(R.id.cityInputView)
    TextInputLayout cityInputView;
    @BindView(R.id.cityOfResidence)
    MaterialAutoCompleteTextView cityOfResidence;

    @BindView(R.id.genderInputView)
    Spinner genderInputView;
    @BindView(R.id.provinceInputView)
    Spinner provinceInputView;
    @BindView(R.id.birthdayInputView)
    TextInputLayout birthdayInputView;
    @BindView(R.id.emailInputView)
    TextInputLayout emailInputView;


    @BindView(R.id.updateButton)
    Button updateButton;


    public Profile profile;


    // Form Fields
    public String firstName;
    public String lastName;
    public String dateOfBirth;
    public String gender;
    public String province;
    public String city;
    public String email;
    /**
     * Province value taken from the loaded profile; only onDataLoaded writes it, so spinner
     * changes do not alter it.
     */
    public String savedProvince;


    /**
     * Starts as PLACEHOLDER, takes the profile's value on load and becomes PROFILE_IMAGE after a
     * new image is saved; buildProfileFromForm copies it into profile.avatar.
     */
    public AvatarType avatarType = AvatarType.PLACEHOLDER;


    /**
     * Passed with each AnalyticsTracker call on this screen, both the page view and every
     * interaction.
     */
    public final String[] screenNames = {"my profile", "edit profile"};

    @BindView(R.id.birthdayPicker)
    TextInputEditText birthdayPicker;

    /**
     * Its pattern matches the text onDateSet writes, for example "2001-03-07", so
     * showBirthdayPicker can parse the field back into a date.
     */
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public AvatarStorage avatarStorage;

    /**
     * Set to true after an avatar save and to false by the update click; onProfileUpdated finishes
     * the activity only while it is false.
     */
    public boolean profileChanged = false;


    /**
     * Replaced on every setUpCities call, so the dropdown offers only the newest list.
     */
    public CityDropdownAdapter cityAdapter;

    static {
        defaultSelection = 0;
    }

    /**
     * Registers the result contracts here because androidx needs registerForActivityResult to be
     * called before the activity reaches STARTED; each launcher keeps the callback it was
     * registered with.
     */
    public EditProfileActivity() {
        super();

        registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new EditProfileResultCallback(this, 0));
        this.cameraPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new EditProfileResultCallback(this, 1));
        this.galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                new EditProfileResultCallback(this, 2));
        this.cameraLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.TakePicture(),
                        new CameraResultHandler(this, 1));
    }

    /**
     * Builds a relative path from a fixed top folder, then "Images", then "profile_image_" plus
     * the profile id and ".jpeg"; for example, id 42 gives top/Images/profile_image_42.jpeg with
     * "/" as the separator. The profile must not be null, and both callers check this first.
     */
    public static String getProfileImagePath(Profile profile) {
        StringBuilder sb = new StringBuilder();
        sb.append("VirginPlus");
        StringBuilders.appendAll(
                sb,
                File.separator,
                "Images",
                File.separator,
                "profile_image_");
        return StringBuilders.appendAndBuild(
                sb,
                String.valueOf(profile.id),
                ".jpeg");
    }

    @Override
    public final int getLayoutId() {
        return 2131558435;
    }

    @Override
    public final int getRootViewId() {
        return 2131362152;
    }

    /**
     * The load-state callbacks below do nothing, so a missing, failed, starting or retried load
     * leaves the form as it is.
     */
    @Override
    public final void onDataMissing() {
    }

    @Override
    public final void onLoadFailed() {

    }

    public final void onLoadStarted() {

    }

    @Override
    public final void onRetry() {

    }

    /**
     * Records the update and then closes the screen, except after an avatar save, which sets
     * profileChanged and so keeps the screen open.
     */
    @Override
    public final void onProfileUpdated() {
        AnalyticsTracker.trackInteraction("profile updated", screenNames);

        if (!profileChanged) {
            finish();
        }
    }

    /**
     * True only when all seven fields hold text by StringUtils.hasText; the formats are not
     * checked here, and onDateSet uses the result to enable the update button.
     */
    public final boolean isFormValid() {
        return StringUtils.hasText(firstName) &&
                StringUtils.hasText(lastName) &&
                StringUtils.hasText(gender) &&
                StringUtils.hasText(province) &&
                StringUtils.hasText(city) &&
                StringUtils.hasText(dateOfBirth) &&
                StringUtils.hasText(email);

    }

    /**
     * Creates a Profile if none is loaded, then overwrites its fields with the current form values
     * and returns the same object. A null province leaves profile.province unchanged.
     */
    public final Profile buildProfileFromForm() {
        if (profile == null) {
            profile = new Profile();
        }

        profile.firstName = firstName;
        profile.lastName = lastName;
        profile.email = email;
        profile.dateOfBirth = dateOfBirth;
        profile.city = city;
        if (province != null) {
            // Walks the codes from StringBuilders.values(13) and keeps the first one whose g_2.d
            // text equals the form province, ignoring case, then stores g_2.f of that code. With
            // no match the code stays 0, and g_2.f(0) is what gets stored.
            int[] values = StringBuilders.values(13);
            int length = values.length;
            int provinceCode = 0;
            for (int i = 0; i < length; i++) {
                int code = values[i];
                if (province.equalsIgnoreCase(androidx.datastore.preferences.protobuf.g_2.d(code))) {
                    provinceCode = code;
                    break;
                }
            }
            profile.province = androidx.datastore.preferences.protobuf.g_2.f(provinceCode);
        }
        profile.setGender(gender);

        profile.avatar = avatarType;

        return profile;
    }

    /**
     * Chooses the city list by comparing the argument to g_2.d(1) through g_2.d(13) in order; a
     * null or unmatched argument keeps placeNames2. onCreate calls it with null.
     */
    public final void setUpCities(String selectedProvinceID) {
        String[] cities = CanadianPlaceNames.placeNames2;
        if (selectedProvinceID != null) {
            if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(1))) {
                cities = CanadianPlaceNames.albertaTowns;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(2))) {
                cities = CanadianPlaceNames.britishColumbiaTowns;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(3))) {
                cities = CanadianPlaceNames.manitobaTowns;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(4))) {
                cities = CanadianPlaceNames.newBrunswickTowns;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(5))) {
                cities = CanadianPlaceNames.newfoundlandTowns;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(6))) {
                cities = CanadianPlaceNames.northwestTerritoriesCommunities;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(7))) {
                cities = CanadianPlaceNames.novaScotiaCommunities;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(8))) {
                cities = CanadianPlaceNames.nunavutCommunities;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(9))) {
                cities = CanadianPlaceNames.ontarioCommunities;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(10))) {
                cities = CanadianPlaceNames.princeEdwardIslandCommunities;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(11))) {
                cities = CanadianPlaceNames.placeNames;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(12))) {
                cities = CanadianPlaceNames.saskatchewanTowns;
            } else if (selectedProvinceID.equals(androidx.datastore.preferences.protobuf.g_2.d(13))) {
                cities = CanadianPlaceNames.yukonTowns;
            }
        }

        cityAdapter = new CityDropdownAdapter(this, this, cities);
        cityOfResidence.setAdapter(cityAdapter);
    }

    /**
     * Resolves the avatar file for the loaded profile and shows it circle-cropped through Glide.
     * The fallback drawable is shown when no profile is loaded, the file does not exist, or
     * BitmapFactory cannot decode it.
     */
    public final void loadAvatar() {
        File file;
        if (this.profile != null) {
            String avatarPath = getProfileImagePath(this.profile);

            // A fresh AvatarStorage rooted at the app's files directory; saveAvatarFromUri and the
            // camera code read this.avatarStorage later, so they need this call to have run.
            this.avatarStorage = new AvatarStorage(
                    this,
                    getFilesDir(),
                    avatarPath);

            file = (File) this.avatarStorage.file;
        } else {
            file = null;
        }

        this.avatarFile = file;

        if (this.avatarFile == null || !this.avatarFile.exists()) {
            this.avatarImage.setImageResource(2131231357);
            return;
        }

        imageUtils.getClass();
        Bitmap bitmap =
                BitmapFactory.decodeFile(
                        this.avatarFile.getAbsolutePath());

        if (bitmap != null) {
            Glide.with(this)
                    .load(bitmap)
                    .apply(RequestOptions.circleCropTransform())
                    .into(this.avatarImage);
        } else {
            this.avatarImage.setImageResource(
                    2131231357);
        }

    }

    /**
     * Decodes the chosen image, passes it through g_2.h, shows it, and saves both the profile and
     * the bitmap under the profile's id. Nothing happens when avatarStorage is null, the URI is
     * null or the stream does not decode; an unopenable URI ends the method through the catch.
     */
    public final void saveAvatarFromUri(Uri uri) {
        try {
            AvatarStorage storage = this.avatarStorage;

            if (storage != null) {
                Bitmap bitmap = null;

                if (uri != null) {
                    InputStream inputStream =
                            ((BaseUserSetupActivity) storage.activity).getContentResolver().openInputStream(uri);

                    bitmap = BitmapFactory.decodeStream(inputStream);
                }

                if (bitmap != null) {
                    Context context = this;
                    imageUtils.getClass();
                    Bitmap bitmap1 = g_2.h(context, bitmap, uri);

                    Glide.with(this)
                            .load(bitmap1)
                            .apply(RequestOptions.circleCropTransform())
                            .into(this.avatarImage);

                    // Set before buildProfileFromForm so the rebuilt profile carries
                    // PROFILE_IMAGE.
                    avatarType = AvatarType.PROFILE_IMAGE;

                    // The form is copied into profile before saving so that profile is non-null
                    // and its id is available to saveBitmap; the cached copy is what the update
                    // request sends.
                    buildProfileFromForm();
                    this.requestSent.save(this.profile);

                    // Keeps the screen open when onProfileUpdated follows this save.
                    profileChanged = true;

                    this.avatarStorage.saveBitmap(
                            bitmap1,
                            this.profile.id);

                    showLoading();
                }
            }
        } catch (FileNotFoundException e) {
            e.getMessage();
        }

    }

    /**
     * Fills the spinner with the strings from g_2.e() and selects the first one exactly equal to
     * provinceCode, case-sensitive. A null or unmatched code selects defaultSelection; for
     * example, a code equal to the third option selects index 2.
     */
    public final void setUpProvince(String provinceCode) {
        Log.e("TAG", "setUpProvince: Setting");
        String[] provinces = androidx.datastore.preferences.protobuf.g_2.e();
        ArrayAdapter<String> provinceArrayAdapter =
                new ArrayAdapter<String>(this, 2131558577, provinces);
        provinceArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceInputView.setAdapter(provinceArrayAdapter);
        int provIndex = -1;
        for (int i = 0; i < provinces.length; i++) {
            if (provinceCode != null && provinceCode.contentEquals(provinces[i])) {
                provIndex = i;
                break;
            }
        }
        int selection = defaultSelection;
        if (provIndex != -1) {
            selection = provIndex;
        }
        provinceInputView.setSelection(selection);
    }

    /**
     * Receives the loaded profile and copies each non-blank value into both its field and its
     * view; blank values leave the current field untouched. Province, gender and avatar type
     * follow, then the update button state, imageUtils, and finally the avatar, which needs
     * imageUtils.
     */
    @Override
    public final void onDataLoaded(Object object) {
        this.profile = (Profile) object;
        Log.e("TAG", "populateForm: " + this.profile.firstName);
        if (this.profile != null) {
            if (StringUtils.hasText(this.profile.firstName)) {
                firstName = profile.firstName;
                this.firstNameInputView.getEditText().setText(this.firstName);
            }
            if (StringUtils.hasText(this.profile.lastName)) {
                lastName = profile.lastName;
                this.lastNameInputView.getEditText().setText(this.lastName);
            }
            if (StringUtils.hasText(this.profile.email)) {
                email = profile.email;
                this.emailInputView.getEditText().setText(this.email);
            }
            if (StringUtils.hasText(this.profile.dateOfBirth)) {
                dateOfBirth = profile.dateOfBirth;
                this.birthdayInputView.getEditText().setText(this.dateOfBirth);
                // Loads the font from assets each time a stored birth date is shown.
                this.birthdayInputView.getEditText().setTypeface(Typeface.createFromAsset(getAssets(), "fonts/poppins_semi_bold.ttf"));
            }
            if (StringUtils.hasText(this.profile.city)) {
                city = profile.city;
                this.cityOfResidence.setText(this.city);
            }
            if (StringUtils.hasText(this.profile.province)) {
                // map the stored province to its code
                String firstDiv = this.profile.province;
                // Finds the code whose g_2.f text equals the stored province, ignoring case;
                // firstDiv2 stays 0 when nothing matches, which sends control to the fallback
                // branch.
                int[] values = StringBuilders.values(13);
                int length = values.length;
                int firstDiv2 = 0;
                for (int i = 0; i < length; i++) {
                    int code = values[i];
                    if (firstDiv.equalsIgnoreCase(androidx.datastore.preferences.protobuf.g_2.f(code))) {
                        firstDiv2 = code;
                        break;
                    }
                }
                if (firstDiv2 != 0) {
                    String secondDiv = this.profile.province;
                    int[] values2 = StringBuilders.values(13);
                    int length2 = values2.length;
                    int secondDiv2 = 0;
                    for (int i2 = 0; i2 < length2; i2++) {
                        int code = values2[i2];
                        if (secondDiv.equalsIgnoreCase(androidx.datastore.preferences.protobuf.g_2.f(code))) {
                            secondDiv2 = code;
                            break;
                        }
                    }
                    // The form keeps the g_2.d form of the code, the same form that
                    // buildProfileFromForm maps back with g_2.f.
                    province = androidx.datastore.preferences.protobuf.g_2.d(secondDiv2);
                    savedProvince = province;
                    setUpProvince(province);
                } else {
                    //keep the current province selection if the profile has no known province
                    setUpProvince(province);
                }
            } else {
                //keep the current province selection if the profile has no province
                setUpProvince(province);
            }
            // Maps the stored letter to a spinner index, ignoring case: "m" gives 1, "f" gives 2
            // and "o" gives 0; any other value leaves the current selection.
            if (StringUtils.hasText(this.profile.getGenderMfo())) {
                gender = profile.getGenderMfo();
                Log.e("TAG", "populateForm: " + gender);
                if (gender != null) {
                    if (gender.equalsIgnoreCase("m")) {
                        this.genderInputView.setSelection(1);
                    } else if (gender.equalsIgnoreCase("f")) {
                        this.genderInputView.setSelection(2);
                    } else if (gender.equalsIgnoreCase("o")) {
                        this.genderInputView.setSelection(0);
                    }
                }
            }
            this.avatarType = this.profile.avatar;
        }

        // Only a profile that is already set up enables the button at once; otherwise it stays
        // disabled from onCreate until a later check such as onDateSet enables it.
        if (profile.isProfileSetup()) {
            setUpdateButtonEnabled(true);
        }
        this.imageUtils = new g_2(9);
        if (this.profile != null) {
            loadAvatar();
        }

    }

    /**
     * Inflates a new bottom sheet each time, with all three rows reporting to onClick; the delete
     * row appears only when avatarFile exists on disk.
     */
    public final void showAvatarDialog() {
        avatarDialog = new BottomSheetDialog(this, 2132017529);
        avatarDialog.setContentView(2131558482);
        deletePhotoOption = (LinearLayout) avatarDialog.findViewById(R.id.delPh);
        takePhotoOption = (LinearLayout) avatarDialog.findViewById(R.id.take_photo);
        galleryOption = (LinearLayout) avatarDialog.findViewById(R.id.open_gallery);
        deletePhotoOption.setOnClickListener(this);
        takePhotoOption.setOnClickListener(this);
        galleryOption.setOnClickListener(this);
        if (avatarFile != null && avatarFile.exists()) {
            deletePhotoOption.setVisibility(View.VISIBLE);
        } else {
            deletePhotoOption.setVisibility(View.GONE);
        }
        com.bumptech.glide.c_2.s(this, deletePhotoOption, 3, null);
        com.bumptech.glide.c_2.s(this, takePhotoOption, 3, null);
        com.bumptech.glide.c_2.s(this, galleryOption, 3, null);
    }

    public final void setUpdateButtonEnabled(boolean value) {
        updateButton.setEnabled(value);
    }

    /**
     * Builds the sheet first, because show() needs the avatarDialog that showAvatarDialog assigns.
     */
    @OnClick(R.id.tvChangeAvatar)
    public void onChangeAvatar() {
        showAvatarDialog();
        avatarDialog.show();
    }


    /**
     * Handles the three sheet rows and dismisses the sheet afterwards in every case, including
     * when a camera tap only asks for permission.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        if (v.getId() == R.id.take_photo) {
            // A result of 0 equals PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
                AnalyticsTracker.trackInteraction("aep_profile_take_photo", screenNames);
                // avatarStorage exists only after loadAvatar or viewProfileImage has run for a
                // loaded profile; until then a camera tap only closes the sheet.
                if (this.avatarStorage != null) {
                    this.cameraImageUri = avatarStorage.createImageUri();
                    this.cameraLauncher.launch(this.cameraImageUri);
                }
            } else if (shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                DialogFactory.showPermissionSettingsDialog(this, LocalizedStrings.get("permission_dialog_open_camera_setting_title"), LocalizedStrings.get("permission_dialog_open_camera_setting_message"));
            } else {
                this.cameraPermissionLauncher.launch("android.permission.CAMERA");
            }
        } else if (v.getId() == R.id.open_gallery) {
            AnalyticsTracker.trackInteraction("aep_profile_gallery_photo", screenNames);
            this.galleryLauncher.launch("image/*");
        } else if (v.getId() == R.id.delPh && this.avatarFile.exists()) {
            AnalyticsTracker.trackInteraction("aep_profile_delete_photo", screenNames);
            this.avatarFile.delete();
            this.avatarImage.setImageResource(2131231357);
        }
        this.avatarDialog.dismiss();
    }

    /**
     * Wires the form after super.onCreate, then disables the update button and starts the async
     * profile load, whose result arrives in onDataLoaded. The index given to each FormTextWatcher
     * and SpinnerSelectionListener selects which form field that instance serves.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the city dropdown with the default list before any province is known.
        setUpCities(null);

        this.cityOfResidence.setFocusable(true);
        this.cityOfResidence.setOnItemClickListener(new CityItemClickListener(this));
        com.bumptech.glide.c_2.s(this, this.lnrlEditProfileChangeAvatar, 9, getString(2131951801));
        com.bumptech.glide.c_2.s(this, this.updateButton, 3, null);
        this.firstNameInputView.getEditText().addTextChangedListener(new FormTextWatcher(this, 0));
        this.lastNameInputView.getEditText().addTextChangedListener(new FormTextWatcher(this, 1));
        this.emailInputView.getEditText().addTextChangedListener(new FormTextWatcher(this, 2));
        this.genderInputView.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        this.provinceInputView.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        this.cityOfResidence.addTextChangedListener(new FormTextWatcher(this, 3));
        this.cityOfResidence.setOnFocusChangeListener(new CityFocusListener(this));
        this.birthdayPicker.setOnClickListener(new EditProfileClickListener(this, 1));
        this.birthdayInputView.setOnClickListener(new EditProfileClickListener(this, 0));
        setUpdateButtonEnabled(false);
        this.requestSent.loadAsync(Profile.class, this);
        this.toolbar.updateButtonVisibility(false, true);
        this.toolbar.setActionButton(2131231031);
        this.toolbar.setActionButtonContentDesc(getString(2131951744));
        this.toolbar.setTitle(LocalizedStrings.get("profile_edit_account_cta"));
        this.toolbar.setActionButtonOnClickListener(new ToolbarClickListener(this, 11));
    }

    /**
     * Static helper that opens a date picker. It starts on the date already in the birthday field
     * when that text is non-blank, passes FormValidators.isValidDate and parses, and on today
     * otherwise. The activity is the listener, so the chosen date arrives in onDateSet.
     */
    public static void showBirthdayPicker(EditProfileActivity activity) {
        Calendar selected = Calendar.getInstance();
        Date date = null;
        if (StringUtils.hasText(activity.birthdayInputView.getEditText().getText().toString().trim())) {
            if (FormValidators.isValidDate(activity.birthdayInputView.getEditText().getText().toString().trim())) {
                try {
                    date = activity.dateFormat.parse(activity.birthdayInputView.getEditText().getText().toString().trim());
                    selected.setTime(date);
                } catch (ParseException e) {
                }
            }
        }
        Calendar c = Calendar.getInstance();
        // Calendar field numbers 5, 2 and 1 are DAY_OF_MONTH, MONTH (zero-based) and YEAR.
        int day = c.get(5);
        int month = c.get(2);
        int year = c.get(1);

        Dialog datePickerDialog;
        if (date != null) {
            datePickerDialog = new DatePickerDialog(activity, 2132017481, activity, selected.get(1), selected.get(2), selected.get(5));
        } else {
            datePickerDialog = new DatePickerDialog(activity, 2132017481, activity, year, month, day);
        }
        datePickerDialog.show();
    }

    /**
     * Handles request codes 1 and 2 and ignores all others. For code 1, a grant opens the gallery
     * and a denial shows the settings dialog. For code 2, a grant starts the camera when storage
     * is ready and records true in preferences, and a denial records false.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.galleryLauncher.launch("image/*");
            } else {
                DialogFactory.showPermissionSettingsDialog(this, LocalizedStrings.get("permission_dialog_open_gallery_setting_title"), LocalizedStrings.get("permission_dialog_open_gallery_setting_message"));
            }
        } else if (requestCode != 2) {
            //other request codes are ignored
        } else if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (this.avatarStorage != null) {
                this.cameraImageUri = avatarStorage.createImageUri();
                this.cameraLauncher.launch(this.cameraImageUri);
            }

            // The preferences file and the key inside it share the same name.
            SharedPreferences sharedPreferences = getSharedPreferences("has-agreed-camera-permission-key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("has-agreed-camera-permission-key", true);
            editor.apply();
        } else {
            SharedPreferences sharedPreferences2 = getSharedPreferences("has-agreed-camera-permission-key", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sharedPreferences2.edit();
            editor2.putBoolean("has-agreed-camera-permission-key", false);
            editor2.apply();
        }
    }

    /**
     * Re-reads the avatar file on each resume, so a file that changed while the screen was paused
     * is shown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.profile != null) {
            loadAvatar();
        }
    }

    /**
     * Logs a page view on every start, including a return from another screen.
     */
    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.trackPageView(this.screenNames);
    }

    /**
     * The picker gives a zero-based month, so 1 is added and day and month are padded to two
     * digits; for example, year 1990, month 0 and day 5 become "1990-01-05". An invalid result
     * clears the field, and the field text then becomes dateOfBirth and decides both the button
     * state and the error display.
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String formatted = year + "-" + new DecimalFormat("00").format((long) (month + 1)) + "-" + new DecimalFormat("00").format((long) dayOfMonth);
        FormValidators.isValidDate(formatted);
        Log.e("TAG", "onDateSet: Formatted Date" + formatted);
        Log.e("TAG", "onDateSet: Formatted Date" + this.birthdayInputView.getEditText().getText().toString().trim());
        if (FormValidators.isValidDate(formatted)) {
            this.birthdayInputView.getEditText().setText(formatted);
        } else {
            this.birthdayInputView.getEditText().setText("");
        }
        this.dateOfBirth = this.birthdayInputView.getEditText().getText().toString().trim();
        setUpdateButtonEnabled(isFormValid());
        if (FormValidators.isValidDate(this.dateOfBirth)) {
            this.birthdayInputView.setErrorEnabled(false);
            return;
        }
        this.birthdayInputView.setErrorEnabled(true);
        this.birthdayInputView.setError(LocalizedStrings.get("setup_user_form_birth_field_invalid"));
        this.birthdayInputView.setErrorTextColor(ContextCompat.getColorStateList(this, 2131100714));
        com.bumptech.glide.c_2.a(this, LocalizedStrings.get("setup_user_form_birth_field_invalid"));
    }

    /**
     * Rebuilds the profile from the form and saves it before updateProfile runs; clearing
     * profileChanged lets onProfileUpdated close the screen.
     */
    @OnClick(R.id.updateButton)
    public void onUpdateProfileClick() {
        this.profile = buildProfileFromForm();
        this.requestSent.save(this.profile);
        this.profileChanged = false;
        updateProfile();

        showLoading();
    }

    /**
     * Resolves the avatar file the same way loadAvatar does; an existing file opens
     * EditProfileImageActivity, and otherwise the option sheet is shown so the user can add a
     * photo.
     */
    @OnClick(R.id.rv_profile_avatar)
    public void viewProfileImage() {
        File file;
        if (this.profile != null) {
            String avatarPath = getProfileImagePath(this.profile);

            this.avatarStorage = new AvatarStorage(
                    this,
                    getFilesDir(),
                    avatarPath);

            file = (File) avatarStorage.file;
        } else {
            file = null;
        }

        this.avatarFile = file;

        if (this.avatarFile != null && this.avatarFile.exists()) {
            startActivity(new Intent(this, EditProfileImageActivity.class));
        } else {
            showAvatarDialog();
            this.avatarDialog.show();
        }
    }
}
