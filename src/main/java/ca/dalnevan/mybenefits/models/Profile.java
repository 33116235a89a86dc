/*
 * Holds the user's profile, built either from an ApiProfile or as a default with four category
 * preferences switched off. The constructor converts the API's raw forms: 0/1 strings become
 * booleans, an avatar name becomes an AvatarType, and a pipe-and-caret string becomes a Rating
 * map. getCategoryPreferenceString writes that map back in the same pipe-and-caret shape. Other
 * methods work out age from the birth date string, normalize gender to M, F or O, and check which
 * fields are filled for the setup checks.
 */
package ca.dalnevan.mybenefits.models;

import util.StringUtils;

import ca.dalnevan.mybenefits.api.responses.virgin.ApiProfile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class Profile {

    /**
     * Both final fields are set only in a constructor; the default constructor sets them to null
     * and 0.
     */
    public final String marketingid;
    public final int redemptionCount;
    public int id;
    public String firstName;
    public String lastName;
    public String dateOfBirth;
    public String email;
    private String mdn;
    private String gender;
    public AccountType accountType;
    public String province;
    public String cityFieldForBackwardsCompatibility;
    public String city;
    public boolean locationEnabled;
    public boolean tnc;
    public boolean notificationsEnabled;
    public String newNotificationsAvailable;
    public boolean pushNew = false;
    public boolean pushNearby = false;
    /**
     * The ApiProfile constructor replaces this map entirely with the parsed one.
     */
    public Map<FavouriteType, Rating> categoryPreference = new HashMap<>();

    public AvatarType avatar = AvatarType.PLACEHOLDER;


    /**
     * Parses entries such as "A^5|B^0": each one splits on ^ into a name and a number, and entries
     * without exactly two parts are skipped. Ratings 2, 3 and 5 become ON and any other number
     * becomes OFF, so "A^3" gives ON. A later duplicate name overwrites an earlier one. A
     * non-numeric rating throws NumberFormatException, and a null string throws before any
     * parsing.
     */
    public static Map<FavouriteType, Rating> getCategoryPreferencesFromString(String categories) {
        Map<FavouriteType, Rating> preferences = new HashMap<>();

        String[] springFieldPreferences = categories.split("\\|");

        for (String category: springFieldPreferences) {

            String[] springFieldCategory = category.split("\\^");

            if (springFieldCategory.length == 2) {
                int springRating = Integer.valueOf(springFieldCategory[1]);
                Rating rating;

                switch (springRating) {
                    case 2:
                    case 3:
                    case 5:
                        rating = Rating.ON;
                        break;
                    default:
                        rating = Rating.OFF;
                }

                preferences.put(FavouriteType.findFromString(springFieldCategory[0]), rating);
            }
        }
        return preferences;
    }

    /**
     * Takes the year from characters 0-3 of dateOfBirth, the month from 5-6 and the day from 8-9,
     * subtracts the years, then takes one off if this year's birthday is still ahead. For example,
     * a birthday in month 7 on day 15, checked on month 7 day 14 thirty years later, gives
     * 30-1=29. Returns -1 when no birth date is set.
     */
    public int getAge() {
        if (StringUtils.hasText(dateOfBirth)) {
            // Calendar months are zero-based
            Calendar birth = new GregorianCalendar(getYear(dateOfBirth), getMonth(dateOfBirth) - 1, getDay(dateOfBirth));
            Calendar today = Calendar.getInstance();

            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            int monthBirth = birth.get(Calendar.MONTH);
            int monthToday = today.get(Calendar.MONTH);
            int dateBirth = birth.get(Calendar.DATE);
            int dateToday = today.get(Calendar.DATE);

            // Both month values come from Calendar, so both are zero-based and compare directly.
            if ((monthBirth > monthToday) ||
                    (monthBirth == monthToday && dateBirth > dateToday)) {
                age = age - 1;
            }

            return age;
        }
        return -1;
    }

    /**
     * Writes each entry as key apiValue, then ^, then rating apiValue, joining entries with | in
     * HashMap order. Returns null when no entry is ON, which includes an empty map, because the
     * zeroed count then equals the key count.
     */
    public String getCategoryPreferenceString() {
        StringBuilder categoryPreferenceString = new StringBuilder();

        int numberOfCategoryZeroed = 0;

        for (FavouriteType key : categoryPreference.keySet()) {

            if (categoryPreferenceString.length() > 0) {
                categoryPreferenceString.append("|");
            }

            Rating rating = categoryPreference.get(key);

            categoryPreferenceString.append(key.apiValue);
            categoryPreferenceString.append("^");
            switch (rating) {
                case ON:
                    break;
                default:
                    ++numberOfCategoryZeroed;
            }
            categoryPreferenceString.append(rating.apiValue);
        }

        if (numberOfCategoryZeroed == categoryPreference.keySet().size()) {
            return null;
        }

        return categoryPreferenceString.toString();
    }

    private int getDay(String date) {
        return Integer.parseInt(date.substring(8, 10));
    }

    /**
     * A missing or blank gender reads as "O".
     */
    public String getGenderMfo() {

        return StringUtils.hasText(gender) ? gender : "O";
    }

    public String getMdn() {
        return mdn;
    }

    private int getMonth(String date) {
        return Integer.parseInt(date.substring(5, 7));
    }

    /**
     * Collects the copyValue of each ON preference except OTHER, in HashMap order.
     */
    public ArrayList<String> getSelectedCategoryPreferences() {
        ArrayList<String> favourites = new ArrayList<String>();
        for (Map.Entry<FavouriteType, Rating> entry : categoryPreference.entrySet()) {
            if (entry.getValue() == Rating.ON && entry.getKey() != FavouriteType.OTHER) {
                favourites.add(entry.getKey().copyValue);
            }
        }
        return favourites;
    }

    private int getYear(String date) {
        return Integer.parseInt(date.substring(0, 4));
    }

    /**
     * A null or empty map gives false. Any value other than OFF counts as set, including the
     * deprecated ratings, whereas getCategoryPreferenceString counts only ON.
     */
    public boolean hasCategoryPreferences() {
        if (categoryPreference == null || categoryPreference.isEmpty()) {
            return false;
        }

        for (Rating value: categoryPreference.values()) {
            if (value != Rating.OFF) {
                return true;
            }
        }

        return false;
    }

    public boolean hasTncAccepted() {
        return tnc;
    }

    public boolean isFirstNameAvailable() {
        return StringUtils.hasText(firstName);
    }

    /**
     * Requires only the first name, last name and email.
     */
    public boolean isProfileOnboarded() {
        return (StringUtils.hasText(firstName)
                && StringUtils.hasText(lastName)
                && StringUtils.hasText(email));
    }

    /**
     * @return true if every profile value has been set
     */
    public boolean isProfileSetup() {
        // Checks seven text fields plus tnc; mdn, avatar and category preferences are not part of
        // the check.
        return (StringUtils.hasText(firstName)
                && StringUtils.hasText(lastName)
                && StringUtils.hasText(gender)
                && StringUtils.hasText(province)
                && StringUtils.hasText(city)
                && StringUtils.hasText(dateOfBirth)
                && StringUtils.hasText(email)
                && tnc);
    }

    /**
     * Uses the same three fields as isProfileOnboarded and also requires accepted terms.
     */
    public boolean isProfileSetupWithTermsAndConditionAccepted() {
        return (StringUtils.hasText(firstName)
                && StringUtils.hasText(lastName)
                && StringUtils.hasText(email)
                && tnc);
    }

    private AvatarType parseAvatar(String avatar) {
        // Unlisted names give PLACEHOLDER, and a null name makes the switch throw
        // NullPointerException.
        switch (avatar) {
            case "profile_image":
                return AvatarType.PROFILE_IMAGE;
            case "profile_avatar1":
                return AvatarType.ENTERTAINMENT_FEMALE;
            case "profile_avatar2":
                return AvatarType.ENTERTAINMENT_MALE;
            case "profile_avatar3":
                return AvatarType.MUSIC_FEMALE;
            case "profile_avatar4":
                return AvatarType.MUSIC_MALE;
            case "profile_avatar5":
                return AvatarType.FILM_FEMALE;
            case "profile_avatar6":
                return AvatarType.FILM_MALE;
            case "profile_avatar7":
                return AvatarType.FASHION_FEMALE;
            case "profile_avatar8":
                return AvatarType.FASHION_MALE;
            case "profile_avatar9":
                return AvatarType.FOOD_FEMALE;
            case "profile_avatar10":
                return AvatarType.FOOD_MALE;
            default:
                return AvatarType.PLACEHOLDER;
        }
    }

    /**
     * sets the gender with either M F or O options,
     * any other non-empty value is stored as O; empty values are ignored.
     *
     * @param letter the gender value to store
     */
    public void setGender(String letter) {
        if(!StringUtils.hasText(letter)){
            return;
        }
        // Case is ignored only for matching, so single letters keep their original case: "f" is
        // stored as "f", while full words are stored as upper-case letters.
        switch (letter.toUpperCase()) {
            case "F":
                gender = letter;
                break;
            case "M":
                gender = letter;
                break;
            case "O":
                gender = letter;
                break;
            case "MALE":
                gender = "M";
                break;
            case "HOMME" :
                gender = "M";
                break;
            case "FEMALE":
                gender = "F";
                break;
            case "FEMME":
                gender = "F";
                break;
            default:
                gender = "O";
                break;
        }
    }

    @Override
    public String toString() {
        // The category line shows null when no preference is ON.
        return "Profile : { " + "\n" +
                "id: " + id + "\n" +
                "first: " + firstName + "\n" +
                "last: " + lastName + "\n" +
                "dob: " + dateOfBirth + "\n" +
                "email: " + email + "\n" +
                "accountType: " + accountType + "\n" +
                "gender: " + gender + "\n" +
                "city: " + city + "\n" +
                "province: " + province + "\n" +
                "locationEnabled: " + locationEnabled + "\n" +
                "tnc: " + tnc + "\n" +
                "notificationsEnabled: " + notificationsEnabled + "\n" +
                "newnotificationsavailable: " + newNotificationsAvailable + "\n" +
                "pushNew: " + pushNew + "\n" +
                "pushNearby: " + pushNearby + "\n" +
                "categoryPrefences: " + getCategoryPreferenceString() + "\n" +
                "}";
    }

    /**
     * returns the boolean value of the number sent 1 -> true
     *
     * @param value of the boolean in 0 or 1
     * @return the boolean of the value
     */
    private static boolean binaryToBoolean(int value) {
        return value == 1 ? true : false;
    }

    /**
     * returns the boolean value of the number sent 1 -> true,
     * an empty value is treated as true
     *
     * @param value of the boolean in 0 or 1
     * @return the boolean of the value
     */
    private static boolean binaryToBoolean(String value) {
        // Among numeric values only "1" gives true, so "0" and "2" both give false, and
        // non-numeric text throws NumberFormatException.
        return StringUtils.isEmpty(value) ? true : value.length() > 0 ? binaryToBoolean(Integer.valueOf(value)) : false;
    }

    /**
     * Gender is copied as is, without setGender's normalization. The city field takes city2, while
     * the API's city value is kept separately.
     */
    public Profile(ApiProfile apiProfile) {
        id = apiProfile.id;
        firstName = apiProfile.firstname;
        lastName = apiProfile.lastname;
        String dob = apiProfile.dob;
        email = apiProfile.emailid;
        mdn = apiProfile.mdn;
        dateOfBirth = dob;
        accountType = AccountType.fromVirginApi(apiProfile.accounttype);
        gender = apiProfile.gender;
        locationEnabled = binaryToBoolean(apiProfile.locationenabled);
        tnc = binaryToBoolean(apiProfile.tncaccepted);
        notificationsEnabled = binaryToBoolean(apiProfile.notificationsenabled);
        pushNew = binaryToBoolean(apiProfile.pushnew);
        pushNearby = binaryToBoolean(apiProfile.pushnearby);
        cityFieldForBackwardsCompatibility = apiProfile.city;
        city = apiProfile.city2;
        province = apiProfile.province;
        avatar = parseAvatar(apiProfile.avatar);
        categoryPreference = getCategoryPreferencesFromString(apiProfile.categorypreferences);
        redemptionCount = apiProfile.redemptioncount;
        marketingid = apiProfile.marketingid;
    }

    /**
     * With all four categories OFF, getCategoryPreferenceString returns null and
     * hasCategoryPreferences returns false until one of them is turned ON.
     */
    public Profile() {

        //default settings
        categoryPreference.put(FavouriteType.FASHION, Rating.OFF);
        categoryPreference.put(FavouriteType.FOOD, Rating.OFF);
        categoryPreference.put(FavouriteType.ENTERTAINMENT, Rating.OFF);
        categoryPreference.put(FavouriteType.TRAVEL, Rating.OFF);
        tnc = false;
        notificationsEnabled = false;
        marketingid = null;
        redemptionCount = 0;
    }

}
