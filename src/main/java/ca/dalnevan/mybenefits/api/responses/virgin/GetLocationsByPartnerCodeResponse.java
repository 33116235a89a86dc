/*
 * Partner location lookup reply whose coordinates and address parts arrive as strings.
 * getLocations turns each raw entry into a PartnerLocation, and getLatLng parses the coordinates
 * into a Google Maps LatLng.
 */
package ca.dalnevan.mybenefits.api.responses.virgin;

import ca.dalnevan.mybenefits.models.PartnerLocation;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GetLocationsByPartnerCodeResponse {
    public Response response;

    public static class Response {
        public String status;
        public String statuscode;
        public String statusdescr;
        public List<PartnerLocationResponse> locations;

        /**
         * Returns null, not an empty list, when locations is null or empty. Otherwise it returns a
         * new list with one PartnerLocation per entry, in the same order.
         */
        public List<PartnerLocation> getLocations() {
            if (locations == null || locations.isEmpty()) return null;

            List<PartnerLocation> list = new ArrayList<>();

            for (PartnerLocationResponse location : locations) {
                list.add(new PartnerLocation(location));
            }

            return list;
        }

        @Override
        public String toString() {
            return "Response { " + status + " " + statuscode + " " + statusdescr + "\n" + locations + " }\n";
        }

        public static class PartnerLocationResponse {
            public String partnercode;
            public String partnername;
            public String online;
            public String address1;
            public String address2;
            public String city;
            public String province;
            public String country;
            public String postal;
            public String latitude;
            public String longitude;

            public LatLng getLatLng() {
                // Double.parseDouble throws NumberFormatException for non-numeric text and
                // NullPointerException for null, so both coordinates must be set. "45.5" and
                // "-73.6" give LatLng(45.5, -73.6).
                return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            }

            /**
             * Does the same conversion that getLocations applies to each entry.
             */
            public PartnerLocation toPartnerLocation() {
                return new PartnerLocation(this);
            }

            @Override
            public String toString() {
                return "Location { " + partnercode + " " + partnername + " " + online + " " + address1 + " "
                        + address2 + " " + city + " " + province + " " + country + " " + postal + " "
                        + latitude + " " + longitude + " }\n";
            }
        }
    }

    /**
     * Requires response to be set.
     */
    @Override
    public String toString() {
        return response.toString();
    }
}
