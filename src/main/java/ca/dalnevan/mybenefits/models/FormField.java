/*
 * Holds one form field's settings as raw string codes and turns those codes into the FieldType and
 * ValidationRule enums, falling back to a default when a code is not recognized. The field's text
 * comes from the cfr or eng value, chosen by the language that AnswerList reports. Fields sort by
 * ascending sortorder.
 */
package ca.dalnevan.mybenefits.models;

import ca.dalnevan.mybenefits.api.responses.virgin.gamification.AnswerList;

import java.io.Serializable;

public class FormField implements Serializable, Comparable<FormField> {
	
	public enum ValidationRule{
		ALPHA,ALPHANUMERIC, EMAIL, YES_NO, MDN, NUM;
	}
	
	public enum FieldType{
		CHECKBOX, NEWSLETTER_CHECKBOX, TEXTFIELD, DROPDOWN;
	}
	
	public String type;
	public Translation label;
	public String required;
	public Translation placeholdertext;
	public String validationrule;
	public int minvalue;
	public int maxvalue;
	public int sortorder;
	public String cfr, eng;
	public Translation errormessage;
	
	public String getCfr() {
		return cfr;
	}

	public String getEng() {
		return eng;
	}
	
	public String getLocaleBasedString(){

		// Only "fr" selects the cfr text; any other language code gets the eng text.
		switch(AnswerList.getLanguage()){
		case "fr":
			return getCfr();

		default:
			return getEng();

		}
	}
	
	public FieldType getType() {
		
		// A missing code gives null rather than the TEXTFIELD fallback, so callers must handle
		// null.
		if(type==null){
			return null;
		}
		switch (type) {
		case "NCHC":
			return FieldType.NEWSLETTER_CHECKBOX;
		case "CHCK":
			return FieldType.CHECKBOX;
		case "DRPD":
			return FieldType.DROPDOWN;
		case "ENTR":
			return FieldType.TEXTFIELD;
		// Any unlisted code, such as "XYZ", is treated the same as "ENTR".
		default:
			return FieldType.TEXTFIELD;
		}
	}
	
	public ValidationRule getValidationRule(){		
		// A missing rule gives null, while an unlisted rule gives ALPHANUMERIC.
		if(validationrule==null){
			return null;
		}
		switch (validationrule) {
		case "MDN":
			return ValidationRule.MDN;
		case "ALNM":
			return ValidationRule.ALPHANUMERIC;
		case "ALPH":
			return ValidationRule.ALPHA;
		case "NUM":
			return ValidationRule.NUM;
		case "EML":
			return ValidationRule.EMAIL;
		case "YN":
			return ValidationRule.YES_NO;
		default:
			return ValidationRule.ALPHANUMERIC;
		}
	}

	public boolean isRequired() {
		// Only an exact "Y" counts as required; "y", "Yes" and null all give false.
		return required != null && "Y".equals(required)? true : false;
	}

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("Form field { ");
		sb.append("isRequired : ").append(isRequired());
		sb.append(" type: ").append(type).append(" ").append(getType());
		sb.append(" validation: ").append(validationrule).append(" ").append(getValidationRule());
		sb.append(" max: ").append(maxvalue).append(" },");
		
		return sb.toString();
	}

	@Override
	public int compareTo(FormField other) {

		// Sorts in ascending order, so a field with sortorder 1 comes before one with 3, and two
		// fields with equal sortorder compare as equal.
		return Integer.valueOf(this.sortorder).compareTo(other.sortorder);

	}

}
