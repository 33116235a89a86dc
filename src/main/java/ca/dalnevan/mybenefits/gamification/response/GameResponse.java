/*
 * Envelope for game start and finish replies. response holds the status texts and Data, and Data
 * carries gameinitiateresponse and gamecompleteresponse. Every nested class is Serializable
 * because Java serialization needs each object reached from the root to be serializable, including
 * the Translation fields. toString on the outer object prints the whole tree through
 * Response.toString.
 */
package ca.dalnevan.mybenefits.gamification.response;

import com.google.gson.annotations.SerializedName;

import ca.dalnevan.mybenefits.models.Translation;

import java.io.Serializable;

public class GameResponse implements Serializable
{
    public Response response;

    /**
     * Dereferences response without a check, so response must be set. With null, this throws
     * NullPointerException.
     */
    public String toString()
    {
        return response.toString();
    }

    public static class Response implements Serializable
    {
        public Data data;
        public String status;
        public String statuscode;
        public String statusdescr;

        public String toString()
        {
            // Example: status "success", statuscode "200" and statusdescr "OK" give "{", then
            // "success 200 OK", then a tab and "data: " followed by data's text, then "}". Data
            // does not override toString, so the default Object form appears there, and null
            // fields print as "null".
            return "{\n" + status + " " + statuscode + " " + statusdescr + "\n\tdata: " + data + "\n}";
        }
    }

    /**
     * Fields of a game start reply. The ma_ keys carry Translation texts, and the remaining
     * values, such as the bonus flag, attempts left and win status, stay as Strings for callers to
     * interpret.
     */
    public static class GameInitResponse  implements Serializable{

        @SerializedName("gametype")
        private String gametype;

        @SerializedName("sessionid")
        private String sessionid;

        @SerializedName("ma_ben_game_scratch_win_image")
        private Translation scratchWinImage;

        @SerializedName("ma_game_won_title")
        private Translation gameWonTitle;

        @SerializedName("ma_game_redeem_button_title")
        private Translation redeemButtonTitle;

        @SerializedName("isbonuschance")
        private String isBonusChance;

        /**
         * Text, not an int, so a caller counting attempts must parse it and handle null.
         */
        @SerializedName("remainingattempts")
        private String remainingattempts;

        @SerializedName("win_status")
        private String winStatus;

        @SerializedName("benefitprizeid")
        private String benefitprizeid;

        public String getGametype() {
            return gametype;
        }

        public void setGametype(String gametype) {
            this.gametype = gametype;
        }

        public String getSessionid() {
            return sessionid;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        public Translation getScratchWinImage() {
            return scratchWinImage;
        }

        public void setScratchWinImage() {
            this.scratchWinImage = scratchWinImage;
        }

        public Translation getGameWonTitle() {
            return gameWonTitle;
        }

        public void setGameWonTitle(Translation gameWonTitle) {
            this.gameWonTitle = gameWonTitle;
        }

        public Translation getRedeemButtonTitle() {
            return redeemButtonTitle;
        }

        public void setRedeemButtonTitle(Translation redeemButtonTitle) {
            this.redeemButtonTitle = redeemButtonTitle;
        }

        public String getIsBonusChance() {
            return isBonusChance;
        }

        public void setIsBonusChance(String isBonusChance) {
            this.isBonusChance = isBonusChance;
        }

        public String getRemainingattempts() {
            return remainingattempts;
        }

        public void setRemainingattempts(String remainingattempts) {
            this.remainingattempts = remainingattempts;
        }

        public String getWinStatus() {
            return winStatus;
        }

        public void setWinStatus(String winStatus) {
            this.winStatus = winStatus;
        }

        public String getBenefitprizeid() {
            return benefitprizeid;
        }

        public void setBenefitprizeid(String benefitprizeid) {
            this.benefitprizeid = benefitprizeid;
        }

    }

    /**
     * Fields of a game finish reply. It uses the same sessionid and benefitprizeid keys as
     * GameInitResponse.
     */
    public static class GameCompleteResponse  implements Serializable{

        @SerializedName("sessionid")
        private String sessionid;

        @SerializedName("benefitprizeid")
        private String benefitprizeid;

        @SerializedName("gamesessioncomplete")
        private String gamesessioncomplete;

        public String getSessionid() {
            return sessionid;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        public String getBenefitprizeid() {
            return benefitprizeid;
        }

        public void setBenefitprizeid(String benefitprizeid) {
            this.benefitprizeid = benefitprizeid;
        }

        public String getGamesessioncomplete() {
            return gamesessioncomplete;
        }

        public void setGamesessioncomplete(String gamesessioncomplete) {
            this.gamesessioncomplete = gamesessioncomplete;
        }

    }

    /**
     * Field names double as JSON keys. Either field, or both, is null when its key is missing from
     * the reply.
     */
    public static class Data implements Serializable
    {
        public GameInitResponse gameinitiateresponse;
        public GameCompleteResponse gamecompleteresponse;

    }
}
