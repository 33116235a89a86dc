/*
 * Plain holder of shared services; ResultConsumer mode 0 posts alarm events on its store bus.
 */
package app.offers;

import android.app.AlarmManager;
import android.content.Context;

import app.events.EventBus;
import app.shared.DataCache;

public final class ServiceContainer {
   public EventBus store;
   public DataCache repository;
   public Context context;
   public OfferDataTask task;
   public AlarmManager            alarmManager;
}
