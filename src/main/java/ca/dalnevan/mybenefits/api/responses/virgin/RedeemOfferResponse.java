/*
 * Models a redeem-offer reply as a tree of public fields. The outer response holds status strings,
 * a RedeemOfferData block and a Redemption with coupon, URL and barcode values. Each toString
 * calls the next one down, so printing the outer object prints the status line and the redemption.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

public class RedeemOfferResponse {

    public Response response;

    @Override
    public String toString() {
        // Throws NullPointerException if response was never set, for example when the reply had no
        // such key.
        return response.toString();
    }

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public RedeemOfferData data;
        public Redemption redemption;

        @Override
        public String toString() {
            // data is not printed here, and a missing redemption prints as the text "null".
            return "Response { " + status + " " + statuscode + " " + statusdescr + "\n" + redemption + " }\n";
        }
    }

    public static class Redemption {
        public String bprmid;
        public String racmpgnstatuscd;
        public String couponcode;
        public String uniqueofferurl;
        public String displayuniqueurlflag;
        public String barcodevalue;
        public String barcodeflag;
        public String uniqueurlbuttontexteng;
        public String uniqueurlbuttontextcfr;
        public String askuserforrating;
        public String uniqueofferurlcfr;


        @Override
        public String toString() {
            // uniqueofferurlcfr is left out of this text.
            return "Redemption: " + bprmid + " " + racmpgnstatuscd + " "  + couponcode + " " + uniqueofferurl + " " + displayuniqueurlflag
                    + " " + barcodevalue + " " + barcodeflag + " " + uniqueurlbuttontexteng + " " + uniqueurlbuttontextcfr + " " + askuserforrating;
        }
    }

}
