/*
 * Holds one partner location built from a location response, with its latitude and longitude
 * strings parsed into a LatLng and distance starting at 0. getDistance converts two LatLng points
 * into Android Location objects and returns the distance between them in meters from distanceTo.
 */
package ca.dalnevan.mybenefits.models;

import android.location.Location;

import ca.dalnevan.mybenefits.api.responses.virgin.GetLocationsByPartnerCodeResponse;

import com.google.android.gms.maps.model.LatLng;

public class PartnerLocation {

	public LatLng location;
	public String partnerCode;
	public String partnerName, address, city, province;
	public float distance;
	
	public PartnerLocation(GetLocationsByPartnerCodeResponse.Response.PartnerLocationResponse response){
		// Double.parseDouble throws NumberFormatException for a non-numeric coordinate and
		// NullPointerException for a missing one.
		this.location = new LatLng(Double.parseDouble(response.latitude), Double.parseDouble(response.longitude));
		this.partnerCode = response.partnercode;
		this.partnerName = response.partnername;
		this.address = response.address1;
		this.city = response.city;
		this.province = response.province;
		this.distance = 0;
	}
	
	public static float getDistance(LatLng start, LatLng end){
		return getLocation(start).distanceTo(getLocation(end));
	}
	
	private static Location getLocation(LatLng ll){
		// The provider name is only a label; latitude and longitude are the only values set.
		Location l = new Location("gps");
		l.setLatitude(ll.latitude);
		l.setLongitude(ll.longitude);
		return l;
	}
	
	@Override
	public String toString() {
		return "PartnerLocation: {" + location + " " + partnerName + " " + address + " " + city + " " + province + " " + distance + "}\n";
	} 
	
}
