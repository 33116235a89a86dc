package ca.dalnevan.mybenefits.models;

import ca.dalnevan.mybenefits.gamification.response.HistoryDetail;

import java.util.concurrent.ConcurrentHashMap;

/**
 * stores the map to History details by offer id
 *
 */
@SuppressWarnings("serial")

public class HistoryDetailsMap extends ConcurrentHashMap<String,HistoryDetail>{


}
