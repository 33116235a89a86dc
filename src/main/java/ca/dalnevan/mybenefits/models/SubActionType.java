/*
 * Lists the sub-action kinds, each carrying a string key equal to its constant name, exposed
 * through the public key field.
 */
package ca.dalnevan.mybenefits.models;

public enum SubActionType {

    ALL("ALL"),
    GET("GET"),
    VALIDATE("VALIDATE"),
    UPDATE("UPDATE"),
    WINNERLIST("WINNERLIST"),

    SAVE("SAVE"),
    INITIATE("INITIATE"),
    COMPLETE("COMPLETE"),

    CATALOGUE("CATALOGUE"),
    PERSONALIZED("PERSONALIZED"),

    HISTORY("HISTORY"),
    DELETE("DELETE");


    public final String key;

    SubActionType(String key) {

        this.key = key;
    }

}
