/*
 * Holds an English and a French question list and returns the one that matches the language of the
 * device's default locale. Only "fr" selects the French list.
 */
package ca.dalnevan.mybenefits.models;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class GameTranslation implements Serializable{
	
	public List<GameQuestion> eng;
	public List<GameQuestion> cfr;
	
	public List<GameQuestion> english(){
		return eng;
	}
	
	public List<GameQuestion> french(){
		return cfr;
	}
	
	public static String getLanguage(){
		return Locale.getDefault().getLanguage();
	}
	
	public List<GameQuestion> getDisplayString(){
		
		switch(getLanguage()){
		case "fr":
			return french();
		default:
			return english();
		
		}
	}

	@Override
	public String toString() {
		// Delegates to the selected list, so a null list for the current language throws here.
		return getDisplayString().toString();
	}
}
