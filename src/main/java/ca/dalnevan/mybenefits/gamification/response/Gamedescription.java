/*
 * Game description in two languages, read from the JSON keys eng and cfr. Either getter returns
 * null when its key is absent, so a caller choosing one language gets null if only the other was
 * sent.
 */
package ca.dalnevan.mybenefits.gamification.response;

import com.google.gson.annotations.SerializedName;

public class Gamedescription {

    @SerializedName("eng")
    private String eng;

    @SerializedName("cfr")
    private String cfr;

    public String getEng() {
        return eng;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public String getCfr() {
        return cfr;
    }

    public void setCfr(String cfr) {
        this.cfr = cfr;
    }

}
