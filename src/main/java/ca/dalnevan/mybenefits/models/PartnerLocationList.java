/*
 * Groups partner locations by partner code in a concurrent map and can flatten them into one list.
 * put replaces a partner's whole list, and get returns the stored list or null. getAllLocations
 * copies every list into a new ArrayList in the map's iteration order, which is unspecified.
 */
package ca.dalnevan.mybenefits.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PartnerLocationList {

	Map<String, List<PartnerLocation>> allPartnerLocations;
	
	public PartnerLocationList(){
		this.allPartnerLocations = new ConcurrentHashMap<String, List<PartnerLocation>>();
	}
	
	public List<PartnerLocation> get(String partnerCode){
		return allPartnerLocations.get(partnerCode);
	}
	
	public List<PartnerLocation> getAllLocations(){
		
		List<PartnerLocation> allLocations;
		
		allLocations = new ArrayList<PartnerLocation>();
		
		// Builds a fresh list on every call, so toString and other callers get a snapshot rather
		// than a live view.
		for(List<PartnerLocation> partnerLocations : allPartnerLocations.values()){
			allLocations.addAll(partnerLocations);
		}
		
		return allLocations;
	}
	
	public void put(String partnerCode, List<PartnerLocation> partnerLocations){
		// ConcurrentHashMap rejects null keys and null values, so a null code or a null list
		// throws here.
		allPartnerLocations.put(partnerCode, partnerLocations);
	}
	
	@Override
	public String toString() {
		
		StringBuilder sb;
		sb = new StringBuilder();
		
		sb.append("PartnerLocationList: ");
		for(PartnerLocation pl : getAllLocations()){

			sb.append(pl.toString() + ", \n");
		}
		return sb.toString();
	}
}
