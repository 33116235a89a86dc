package app.nearby;

import sorting.SortComparator;

import android.os.Handler;

import ca.dalnevan.mybenefits.models.PartnerLocation;

import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callbacks.PostedTask;
import util.StringUtils;

/**
 * Background filter that keeps locations within radius of center, optionally of one partner, and
 * sorts them by distance from origin.
 */
public final class DistanceFilterTask implements Runnable {
  public final LatLng center;
  public final LatLng origin;
  public final float radius;
  public final List locations;
  public final String partnerCode;
  public final Handler handler;
  public final WeakReference fragmentRef;

  public DistanceFilterTask(LatLng center, LatLng origin, float radius, String partnerCode, List locations, Handler handler, WeakReference fragmentRef) {
    this.center = center;
    this.origin = origin;
    this.radius = radius;
    this.partnerCode = partnerCode;
    this.locations = locations;
    this.handler = handler;
    this.fragmentRef = fragmentRef;
  }

  @Override
  public void run() {
    ArrayList result = new ArrayList();
    // Check that the fragmentRef has not been gc'd
    Reference screenRef = fragmentRef;
    // If the fragment has been collected, an empty list is still posted.
    if (screenRef.get() != null) {
      // Filter all points within radius by partner code and sort them by distance.
      for (Object object : locations) {
        final PartnerLocation loc = (PartnerLocation) object;
        // Check that the points are within range and code (if provided) matches.
        if (loc != null && PartnerLocation.getDistance(loc.location, center) <= radius) {
          // An empty or null partnerCode keeps all partners.
          if ((StringUtils.isNotEmpty(partnerCode)) ? loc.partnerCode.equals(partnerCode) : true) {
            // Store based on distance to origin.
            loc.distance = PartnerLocation.getDistance(loc.location, origin);
            // Add to results list.
            result.add(loc);
          }
        }
      }

      // Sort the resulting list.
      Collections.sort(result, new SortComparator(8));
    }
    final ArrayList finalResult = result;

    // Update the UI thread with the new list.
    Runnable onReady = new PostedTask(12, screenRef, finalResult);
    // The result is posted even when empty, so the UI always gets a reply.
    handler.post(onReady);
  }
}
