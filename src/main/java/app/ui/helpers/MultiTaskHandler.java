/*
 * Single callback object serving many unrelated interfaces; only execute2 and evaluate also branch
 * on kind. Each method casts owner and payload to the types its path needs, so an instance must be
 * built with objects matching the one callback it is handed to. The paths delete events or record
 * drop counts, and load a batch of stored events with their metadata. Others build library
 * attributes or trace a factory call, add window insets to saved margins, or forward completion,
 * cancel and event calls.
 */
package app.ui.helpers;

import app.analytics.ExperienceSender;

import app.transport.EventContext;
import app.transport.TransportEvent;
import app.transport.TransportEventBuilder;

import app.upload.EventUploader;

import app.input.TextChangeWatcher;

import app.insets.InsetsListener;
import app.insets.WindowInsetsState;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppConfig;
import app.shared.AppComponent;

import ca.dalnevan.mybenefits.VirginApplication;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Audience;
import com.adobe.marketing.mobile.MobileCore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import app.storage.DatabaseFunction;
import app.storage.EventDatabase;
import app.storage.EventMetadata;
import app.storage.StoreConfig;
import app.storage.StoredEvent;

import app.metrics.DropReason;

import app.scheduling.EventPriority;

import app.holders.TargetHolder;

import app.callbacks.CoreCallback;

import app.messaging.IntentRequest;
import app.messaging.RequestDeduplicator;

import app.collection.CompactMap;

import app.events.EventHandler;
import app.events.HandledEvent;

import app.sync.GuardedSection;

import app.signal.CancelListener;

import app.lookup.ComponentLookup;

import app.platform.AttributeSource;

import app.version.LibraryInfo;

import app.components.ComponentSpec;
import app.components.InstanceFactory;

import app.graphics.InsetValues;

import app.logging.Logger;

// Shared callback implementation; kind selects the behaviour of the multi-purpose methods.
public final class MultiTaskHandler
        implements InsetsListener,
                GuardedSection,
                EventHandler,
                DatabaseFunction,
                CancelListener,
                AdobeCallback,
                OnCompleteListener,
                Continuation,
                InstanceFactory {
    /**
     * Read only by execute2 and evaluate; every other method ignores it.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MultiTaskHandler(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 1 deletes the events whose ids the payload yields from the owner's event store. Every
     * other kind records drop counts instead.
     */
    @Override
    public Object execute2() {
        switch (this.kind) {
            case 1:
                EventDatabase store = (EventDatabase) ((EventUploader) this.owner).eventStore;
                Iterable iterable = (Iterable) this.payload;
                // An empty id collection skips the statement, so no DELETE runs.
                if (iterable.iterator().hasNext()) {
                    store.getDatabase()
                            .compileStatement(
                                    "DELETE FROM events WHERE _id in " + EventDatabase.joinIds(iterable))
                            .execute();
                }
                return null;
            default:
                // The payload maps String keys to Integer counts. Each entry is recorded as
                // dropped with its count widened to long; for example, {"a": 3} becomes
                // recordDropped(3, INVALID_PAYLOD, "a").
                EventUploader uploader = (EventUploader) this.owner;
                for (Object item : ((HashMap) this.payload).entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    long count = ((Integer) entry.getValue()).intValue();
                    ((EventDatabase) uploader.metricsStore)
                            .recordDropped(
                                    count,
                                    DropReason.INVALID_PAYLOD,
                                    (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Loads up to loadBatchSize events for the context's own priority, then tops up from the other
     * priorities in EventPriority.values() order. Example: with a batch size of 200 and 150 loaded
     * first, the next priority is asked for 50. If it returns 50, the remainder is 0 and the loop
     * stops.
     */
    @Override
    public Object apply(Object obj) {
        ListIterator listIterator;
        int size;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventDatabase store = (EventDatabase) this.owner;
        StoreConfig config = store.config;
        int limit = config.loadBatchSize;
        EventContext eventContext = (EventContext) this.payload;
        ArrayList events = store.loadEvents(database, eventContext, limit);
        for (EventPriority priority : EventPriority.values()) {
            // The context's own priority was loaded above and is skipped here.
            if (priority != eventContext.priority) {
                size = config.loadBatchSize - events.size();
                if (size <= 0) {
                    break;
                }
                events.addAll(
                        store.loadEvents(database, eventContext.withPriority(priority), size));
            }
        }
        HashMap metadataById = new HashMap();
        // Builds a selection such as "event_id IN (3,7,9)", with commas only between ids.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query =
                database.query(
                        "event_metadata",
                        new String[] {"event_id", "name", "value"},
                        sb.toString(),
                        null,
                        null,
                        null,
                        null);
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (query.moveToNext()) {
                long eventId =
                        query.getLong(0);
                // Keys are Long values boxed from a long, the same type containsKey(id) boxes to
                // below. A key of any other numeric type would never match.
                Set set = (Set) metadataById.get(
                                eventId);
                if (set == null) {
                    set = new HashSet();
                    metadataById.put(
                            eventId, set);
                }
                set.add(
                        new EventMetadata(
                                query.getString(1),
                                query.getString(2)));
            }
        } finally {
            query.close();
        }
        listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent stored = (StoredEvent) listIterator.next();
            long id = stored.id;
            // Events with no metadata rows stay in the list unchanged.
            if (!metadataById.containsKey(id)) {
                continue;
            } else {
                TransportEventBuilder builder =
                        stored
                                .event
                                .toBuilder();
                for (EventMetadata metadata : (Set<EventMetadata>) metadataById
                        .get(id)) {
                    builder.addMetadata(
                            metadata.name, metadata.value);
                }
                TransportEvent event = builder.build();
                // set replaces the element in place, keeping list order, with a rebuilt event that
                // has the same id and context plus the metadata.
                listIterator.set(
                        new StoredEvent(
                                id,
                                stored.context,
                                event));
            }
        }
        return events;
    }

    /**
     * Builds the kind 0 handler that onApplyInsets uses: the holder supplies the target view and
     * the first spacing supplies the base margins.
     */
    public MultiTaskHandler(TargetHolder holder, InitialSpacing initialSpacing, InitialSpacing initialSpacing2) {
        this.kind = 0;
        this.owner = holder;
        this.payload = initialSpacing;
    }

    /**
     * Forwards to owner first, then to payload.
     */
    @Override
    public void onEvent(HandledEvent event) {
        ((EventHandler) this.owner).onEvent(event);
        ((EventHandler) this.payload).onEvent(event);
    }

    /**
     * Kind 9 returns a LibraryInfo named by owner, with a value derived from the device. Every
     * other kind calls the payload's factory inside a trace section named by owner.
     */
    @Override
    public Object evaluate(ComponentLookup lookup) {
        switch (this.kind) {
            case 9:
                Context context = (Context) lookup.get(Context.class);
                String str = (String) this.owner;
                // The attribute kind picks the value. Kind 2 gives the target SDK and kind 3 the
                // minimum SDK, which is only read on API 24 and above. Kind 4 gives the device
                // form factor. Any other kind gives the installer package passed through
                // FirebaseCommonRegistrar.a, or "" when there is none.
                String value = switch (((AttributeSource) this.payload).kind) {
                    default -> {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        yield installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                    }
                    case 2 -> {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        yield applicationInfo != null
                                ? String.valueOf(applicationInfo.targetSdkVersion)
                                : "";
                    }
                    case 3 -> {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        yield applicationInfo != null && Build.VERSION.SDK_INT >= 24
                                ? String.valueOf(applicationInfo.minSdkVersion)
                                : "";
                    }
                    case 4 -> {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are checked in the order tv, watch, auto, then embedded (API 26
                        // and above only). The first match wins, and no match gives "".
                        yield context.getPackageManager()
                                                .hasSystemFeature("android.hardware.type.television")
                                ? "tv"
                                : context.getPackageManager()
                                                        .hasSystemFeature(
                                                                "android.hardware.type.watch")
                                        ? "watch"
                                        : context.getPackageManager()
                                                                .hasSystemFeature(
                                                                        "android.hardware.type.automotive")
                                                ? "auto"
                                                : (sdkInt >= 26
                                                                && context.getPackageManager()
                                                                        .hasSystemFeature(
                                                                                "android.hardware.type.embedded"))
                                                        ? "embedded"
                                                        : "";
                    }
                };
                return new LibraryInfo(str, value);
            default:
                ComponentSpec spec = (ComponentSpec) this.payload;
                try {
                    // The finally block ends the section even when the factory throws, keeping
                    // begin and end balanced on this thread.
                    Trace.beginSection((String) this.owner);
                    return spec.factory.evaluate(lookup);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Sends obj through a new ExperienceSender(0), then calls MobileCore.a with the payload
     * config's aepEnvironmentId, MobileCore.f with CoreCallback(12) and Audience.a with
     * TargetHolder(app, 24), in that order.
     */
    @Override
    public void g(Object obj) {
        AppComponent component = VirginApplication.component;
        VirginApplication app = (VirginApplication) this.owner;
        new ExperienceSender(0).send(obj);
        MobileCore.a(((AppConfig) payload).aepEnvironmentId);
        MobileCore.f(
                new CoreCallback(12));
        Audience.a(new TargetHolder(app, 24));
    }

    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState windowInsets) {
        InsetValues insets =
                windowInsets
                        .impl
                        .getInsets(7);
        View target = (View) ((TargetHolder) this.owner).target;
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // Only MarginLayoutParams can hold margins. For any other type the failure is logged and
        // the layout is left unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) layoutParams;
            InitialSpacing initialSpacing = (InitialSpacing) this.payload;
            // Margins are always recomputed from the saved values, so repeated dispatches never
            // accumulate. For example, an initial top of 16 with a top inset of 24 gives 40, and a
            // later inset of 0 gives 16 again.
            marginLayoutParams.topMargin = initialSpacing.top + insets.top;
            marginLayoutParams.bottomMargin = initialSpacing.bottom + insets.bottom;
            marginLayoutParams.leftMargin = initialSpacing.left + insets.left;
            marginLayoutParams.rightMargin = initialSpacing.right + insets.right;
            target.setLayoutParams(layoutParams);
            target.invalidate();
        } else {
            Logger.log(
                    "Failed to set margin layout params! View '%s' does not use"
                            + " MarginLayoutParams.",
                    target.getClass().getSimpleName());
        }
        // CONSUMED is returned in both branches, including when no margins were applied.
        return WindowInsetsState.CONSUMED;
    }

    /**
     * Cancels the watcher first, then runs the payload.
     */
    @Override
    public void onCancel() {
        ((TextChangeWatcher) this.owner).cancel();
        ((androidx.fragment.app.j_2) this.payload).run();
    }

    /**
     * Finishes the request with the stored intent whatever the task's outcome.
     */
    @Override
    public void onComplete(Task task) {
        ((IntentRequest) this.owner).finish((Intent) this.payload);
    }

    /**
     * Removes the key while holding the deduplicator's monitor, so the removal is serialized with
     * other code synchronized on it. The same task is returned, so the continuation passes its
     * result through unchanged.
     */
    @Override
    public Object then(Task task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.owner;
        String str = (String) this.payload;
        synchronized (deduplicator) {
            ((CompactMap) deduplicator.pending).remove(str);
        }
        return task;
    }
}
