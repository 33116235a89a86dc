package ca.dalnevan.mybenefits.api.responses.virgin.gamification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionText implements Serializable {

    /**
     * The annotations pin the JSON keys, so these fields keep parsing if the Java names are ever
     * changed.
     */
    @SerializedName("cfr")
    private String cfr;
    @SerializedName("eng")
    private String eng;

    /**
     *
     * @return
     * The cfr
     */
    public String getCfr() {
        return cfr;
    }

    /**
     *
     * @return
     * The eng
     */
    public String getEng() {
        return eng;
    }

    /**
     *
     * @param cfr
     * The cfr
     */
    public void setCfr(String cfr) {
        this.cfr = cfr;
    }

    /**
     *
     * @param eng
     * The eng
     */
    public void setEng(String eng) {
        this.eng = eng;
    }

}
