/*
 * An ArrayList of OfferRecord entries under its own type name, with no added behaviour.
 */
package ca.dalnevan.mybenefits.models;

import java.util.ArrayList;

import app.offers.OfferRecord;

public class DiscoverItemsList extends ArrayList<OfferRecord> {
}
