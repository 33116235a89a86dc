package app.core;

import android.content.Context;

import app.channels.ChannelIdProvider;
import app.di.ActivityRef;
import app.events.EventBus;

import javax.inject.Provider;

/**
 * One factory for the bindings built from the application alone, chosen by kind: 12 the
 * ConnectivityManager, 13 the ChannelIdProvider, 15 the event bus,
 * 16 the LocationManager.
 */
public final class ModuleProvider implements Provider {

    public final ActivityRef module;
    public final int kind;

    public ModuleProvider(ActivityRef module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Any kind other than 12, 13 or 15 gives the LocationManager. Kinds 13 and 15 build a new
        // object on every get.
        switch (this.kind) {
            case 12:
                return this.module.value.getSystemService(Context.CONNECTIVITY_SERVICE);
            case 13:
                return new ChannelIdProvider();
            case 15:
                return new EventBus();
            default:
                return this.module.value.getSystemService(Context.LOCATION_SERVICE);
        }
    }
}
