/*
 * Collects string request parameters under "Params." keys, starting with language, source type and
 * app id set by the constructor. Setters copy fields from the account, action and profile models
 * into entries, URL-encoding free-text values with urlEncode. Writes made through put or putParam
 * skip null values and leave the existing entry in place. The few direct super.put calls check for
 * null first or pass values that toFlag or urlEncode produce.
 */
package api.request;

import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.ActionType;
import ca.dalnevan.mybenefits.models.AvatarType;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.models.SubActionType;
import ca.dalnevan.mybenefits.models.Translation;

import util.StringUtils;

import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.regex.Pattern;

public final class RequestParams extends Hashtable<String, String> {

    public RequestParams() {
        String name;
        String language = Translation.getLanguage();
        // Switches on the string hash, then confirms with equals: "en" hashes to 3241 and "fr" to
        // 3276. Only an exact "fr" gives CFR. Any other value, including one that shares the 3276
        // hash, falls through to ENG.
        switch (language.hashCode()) {
            case 3241:
                if (language.equals("en")) {
                    name = "ENG";
                    break;
                } else {
                    name = "ENG";
                    break;
                }
            case 3276:
                if (language.equals("fr")) {
                    name = "CFR";
                    break;
                }
            default:
                name = "ENG";
                break;
        }
        putParam("Params.Language", name);
        putParam("Params.SourceType", "NATIVE-ANDROID");
        putParam("Params.AppId", "YOUR_APP_ID");
    }

    public static String toFlag(boolean bool) {
        return bool ? "1" : "0";
    }

    /**
     * Null or empty input, and any encoding exception, give an empty string. Encoding follows form
     * rules in ISO-8859-1, so "a b&c" becomes "a+b%26c".
     */
    public static String urlEncode(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "ISO-8859-1");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null type is ignored, so an account type stored earlier stays. Otherwise the enum constant
     * name is stored.
     */
    public final void setAccountType(AccountType accountType) {
        if (accountType == null) {
            return;
        }
        putParam("Params.AccountType", accountType.name());
    }

    public final void setAction(ActionType actionType) {
        putParam("Params.Action", actionType.key);
    }

    public final void setApiVersion() {
        if (StringUtils.isNotEmpty("V8")) {
            putParam("Params.APIVersion", "V8");
        }
    }

    /**
     * Writes straight to the table with its own null checks. The number is stored without URL
     * encoding.
     */
    public final void setMdnAndAccountType(String str, AccountType accountType) {
        if (str != null) {
            super.put("Params.Mdn", str);
        }
        if (accountType != null) {
            String name = accountType.name();
            if (name != null) {
                super.put("Params.AccountType", name);
            }
        }
    }

    /**
     * The same encoded value goes under both the prepaid PIN and postpaid password keys. A null
     * PIN reaches putParam as null, so both keys keep their earlier values.
     */
    public final void setPin(String str) {
        if (str != null) {
            str = urlEncode(str);
        }
        putParam("Params.PinForPrepaid", str);
        putParam("Params.PasswordForPostpaid", str);
    }

    public final void setProfile(Profile profile) {
        setProfileId(profile.id);
        // Re-encodes whatever keep-alive token is already in the table and stores it back under
        // the same key.
        putParam("Params.KeepAliveToken", urlEncode((String) get("Params.KeepAliveToken")));
        putParam("Params.FirstName", urlEncode(profile.firstName));
        putParam("Params.LastName", urlEncode(profile.lastName));
        putParam("Params.EmailId", urlEncode(profile.email));
        putParam("Params.AccountType", profile.accountType.name());
        putParam("Params.TncAccepted", toFlag(profile.tnc));
        // Date of birth is stored as given, without URL encoding.
        String str = profile.dateOfBirth;
        if (str != null) {
            super.put("Params.DateOfBirth", str);
        }
        // City, legacy city, province and avatar are added only when present, so empty fields
        // leave earlier entries untouched.
        if (StringUtils.isNotEmpty(profile.city)) {
            putParam("Params.City2", urlEncode(profile.city));
        }
        if (StringUtils.isNotEmpty(profile.cityFieldForBackwardsCompatibility)) {
            putParam("Params.City", urlEncode(profile.cityFieldForBackwardsCompatibility));
        }
        if (StringUtils.isNotEmpty(profile.province)) {
            putParam("Params.Province", urlEncode(profile.province));
        }
        AvatarType avatarType = profile.avatar;
        if (avatarType != null) {
            putParam("Params.AvatarId", avatarType.id);
        }
        String genderMfo = profile.getGenderMfo();
        if (genderMfo != null) {
            super.put("Params.Gender", genderMfo);
        }
        // Category preference and the four flags are always written, each flag as "1" or "0".
        super.put("Params.CategoryPreference", urlEncode(profile.getCategoryPreferenceString()));
        super.put("Params.LocationEnabled", toFlag(profile.locationEnabled));
        super.put("Params.NotificationsEnabled", toFlag(profile.notificationsEnabled));
        super.put("Params.PushNew", toFlag(profile.pushNew));
        super.put("Params.PushNearby", toFlag(profile.pushNearby));
    }

    public final void setProfileId(int profileId) {
        // Zero or negative ids are not stored, keeping any earlier id.
        if (profileId > 0) {
            putParam("Params.ProfileId", String.valueOf(profileId));
        }
    }

    // Null values are ignored; returns the value previously stored under the key.
    public final String putParam(String key, String val) {
        // The previous value is returned even when a null val leaves the entry unchanged.
        String previousValue = (String) get(key);
        if (val != null) {
            super.put(key, val);
        }
        return previousValue;
    }

    public final void setSubAction(SubActionType subActionType) {
        putParam("Params.SubAction", subActionType.key);
    }

    /**
     * Routes every Hashtable put through putParam, so null values are dropped.
     */
    @Override
    public final String put(String obj, String obj2) {
        // Calling putParam here does not recurse, because putParam stores through super.put.
        return putParam(obj, obj2);
    }

    static {
        Pattern.compile("^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");
    }
}
