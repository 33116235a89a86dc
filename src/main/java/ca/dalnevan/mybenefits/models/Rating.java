package ca.dalnevan.mybenefits.models;

/**
 * rating is a HOT/NOT type rating for what is presented on the category card
 *
 */
@SuppressWarnings("javadoc")
public enum Rating {

    /**
     * The deprecated values stay so that older API numbers still map to a constant.
     */
    @Deprecated
    NONE(0),

    @Deprecated
    MEH(1),

    @Deprecated
    LIKE(2),

    @Deprecated
    LOVE(3),

    /**
     * Only OFF and ON are written by current code, as 4 and 5.
     */
    OFF(4),

    ON(5);

    public final int apiValue;

    Rating(int apiValue) {
        this.apiValue = apiValue;
    }

}
