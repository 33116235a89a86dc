/*
 * Holds one game question as a numeric key, a title and an expression, and sorts questions by
 * ascending operationKey.
 */
package ca.dalnevan.mybenefits.models;

import java.io.Serializable;

public class GameQuestion implements Serializable, Comparable<GameQuestion>{
	
	public int operationKey;
	public String operationTitle;
	public String expression;
	
	@Override
	public String toString() {
		
		return operationTitle + " " + operationKey + " " + expression;
	}

	@Override
	public int compareTo(GameQuestion other) {
		
		// A smaller key gives a negative result, so comparing key 2 with key 5 returns -3 and the
		// key-2 question sorts first.
		return operationKey - other.operationKey;
	}
}
