package app.cards;

import android.app.AlarmManager;
import android.content.Context;

import app.events.EventBus;
import app.offers.ServiceContainer;
import app.shared.DataCache;

import javax.inject.Provider;

/**
 * Builds the ServiceContainer that schedules and cancels the offer expiration alarm.
 */
public final class CardRepositoryFactory implements Provider {

    public final Provider contextProvider;
    public final Provider dataCacheProvider;
    public final Provider alarmManagerProvider;
    public final Provider eventBusProvider;

    /**
     * The module argument is ignored.
     */
    public CardRepositoryFactory(Object module, Provider contextProvider, Provider dataCacheProvider,
                                 Provider alarmManagerProvider, Provider eventBusProvider) {
        this.contextProvider = contextProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.alarmManagerProvider = alarmManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public final Object get() {
        // A new container on every get. Each provider is asked at this moment, so nothing is
        // cached here.
        ServiceContainer container = new ServiceContainer();
        container.context = (Context) this.contextProvider.get();
        container.repository = (DataCache) this.dataCacheProvider.get();
        container.alarmManager = (AlarmManager) this.alarmManagerProvider.get();
        // The EventBus goes into the field named store.
        container.store = (EventBus) this.eventBusProvider.get();
        return container;
    }
}
