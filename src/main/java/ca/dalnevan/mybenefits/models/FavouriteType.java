/*
 * Favourite categories, each pairing an API value with a copy key; OTHER has an empty copy key.
 */
package ca.dalnevan.mybenefits.models;

public enum FavouriteType {

    FASHION("FASHION", "profile_favourites_fashion_header"),
    FOOD("FOOD", "profile_favourites_food_header"),
    ENTERTAINMENT("ENTERTAINMENT", "profile_favourites_entertainment_header"),
    TRAVEL("TRAVEL", "profile_favourites_travel_header"),
    OTHER("OTHER", "");

    public final String apiValue;
    public final String copyValue;

    private FavouriteType(final String apiValue, final String copyValue) {

        this.apiValue = apiValue;
        this.copyValue = copyValue;
    }

    /**
     * Matching is case-insensitive through toUpperCase, and "MUSIC" also maps to OTHER. A null
     * value throws NullPointerException, and any other unknown string throws IllegalStateException
     * rather than returning null.
     */
    public static FavouriteType findFromString(final String value) {
        switch (value.toUpperCase()) {
            case "FASHION":
                return FASHION;
            case "FOOD":
                return FOOD;
            case "ENTERTAINMENT":
                return ENTERTAINMENT;
            case "TRAVEL":
                return TRAVEL;
            case "MUSIC":
            case "OTHER":
                return OTHER;
            default:
                throw new IllegalStateException("Encountered an unknown type: " + value);
        }
    }
}
