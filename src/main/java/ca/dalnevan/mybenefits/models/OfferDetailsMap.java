package ca.dalnevan.mybenefits.models;

import java.util.concurrent.ConcurrentHashMap;

/**
 * stores the map to Offer details by offer id
 *
 */
@SuppressWarnings("serial")

public class OfferDetailsMap extends ConcurrentHashMap<String,OfferDetails>{


}
