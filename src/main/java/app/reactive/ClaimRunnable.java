/*
 * Runnable that carries out one deferred action on target with argument, the action chosen by kind
 * at construction. Kinds cover removing an observer, finishing a load task, updating a repository
 * store, copying text to the clipboard, resolving a wallet URL's redirect, posting to an event
 * bus, filling a cache, starting an offer redemption, running a task under a lock, and, for any
 * other kind, saving an analytics event and scheduling its upload. target and argument must have
 * the types the chosen branch casts them to, or run() throws ClassCastException.
 */
package app.reactive;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;

import androidx.emoji2.text.p_2;
import androidx.lifecycle.MutableLiveData;

import app.collect.immutable.ImmutableSnapshot;
import app.data.DataManager;

import ca.dalnevan.mybenefits.contest_automation.PhysicalGiftFormActivity;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.urbanairship.UAirship;
import com.urbanairship.actions.WalletLoadingActivity;
import com.urbanairship.analytics.data.AnalyticsDatabase_Impl;
import com.urbanairship.http.RequestException;
import com.urbanairship.json.JsonException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import listeners.TncScrollListener;
import logging.Logger2;
import app.common.PreferenceStore;
import app.loader.LoadTask;
import app.actions.Repository;
import app.actions.WalletResult;
import app.events.EventBus;
import app.cache.CacheOwner;
import app.locks.ScopedLock;
import app.http.RequestBuilder;
import app.http.ResponseResult;
import app.analytics.AnalyticsJob;
import app.eventlog.AnalyticsEvent;
import app.eventlog.EventScheduler;
import app.eventlog.EventStore;

public final class ClaimRunnable implements Runnable {
    public final int kind;
    public final Object target, argument;
    
    public ClaimRunnable(final int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
    
    /**
     * Clipboard form (kind 3): argument becomes the clip label and target the copied text.
     */
    public ClaimRunnable(final String argument, final String target) {
        this.kind = 3;
        this.argument = argument;
        this.target = target;
    }
    
    /**
     * Repository form (kind 2): only the third parameter is stored, and it is the snapshot handed
     * to the store's update.
     */
    public ClaimRunnable(final Repository target, final ImmutableSnapshot argument, final ImmutableSnapshot argument2) {
        this.kind = 2;
        this.target = target;
        this.argument = argument2;
    }
    
    @Override
    public final void run() {
        final int kind;
        kind = this.kind;
        switch (kind) {
            case 0: {
                // Kind 0: the observer list's size is read while holding the listener's monitor,
                // and the argument observer is removed only when that list was non-empty.
                boolean hasObservers = false;
                synchronized ((TncScrollListener) target) {
                    if (((TncScrollListener) target).observers.size() > 0) {
                        hasObservers = true;
                    }
                }
                if (hasObservers) {
                    ((TncScrollListener) target).observers.remove((Observer) argument);
                }
                return;
            }
            case 1: {
                final LoadTask aTask = (LoadTask) target;
                final Object data = argument;
                // Kind 1: a set cancelled flag routes the data to the cancellation callback
                // instead of the completion one; either way the task's state becomes 3 afterward.
                if (aTask.cancelled.get()) {
                    aTask.dispatcher.dispatchOnCancelled(aTask, data);
                } else {
                    aTask.dispatcher.dispatchOnLoadComplete(aTask, data);
                }
                aTask.state = 3;
                return;
            }
            case 2: {
                ((Repository) target).store.update((ImmutableSnapshot) argument);
                return;
            }
            case 3: {
                ((ClipboardManager) UAirship.a().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText((String) argument, (String) target));
                return;
            }
            case 4: {
                // Kind 4: each handled outcome is posted to the activity's live data as a
                // WalletResult holding either a Uri or an error; postValue allows the post from
                // any thread.
                final MutableLiveData state = ((WalletLoadingActivity) this.target).k;
                try {
                    Logger2.debug("Runner starting");
                    final RequestBuilder requestBuilder = new RequestBuilder();
                    String location = null;
                    final Uri uri = (Uri) argument;
                    requestBuilder.method = "GET";
                    requestBuilder.url = uri;
                    // One GET with retry switched off, configured through applyConfig before
                    // execute.
                    requestBuilder.retry = false;
                    requestBuilder.applyConfig(UAirship.h().p);
                    final ResponseResult execute = requestBuilder.execute(new p_2(24));
                    if (execute.result != null) {
                        final Map headers = (Map) execute.headers;
                        List list;
                        // Only the first Location header value is used; a missing header or empty
                        // list leaves location null, so the posted WalletResult holds a null Uri.
                        if (headers != null && (list = (List) headers.get("Location")) != null && list.size() > 0) {
                            location = (String) list.get(0);
                        }
                        final Uri parse = location != null ? Uri.parse(location) : null;
                        state.postValue(new WalletResult(parse, null));
                    } else {
                        Logger2.warn("No result found for Wallet URL, finishing action.");
                        state.postValue(new WalletResult(null, null));
                    }
                } catch (final RequestException cause) {
                    // A RequestException is posted as the result's error instead of escaping
                    // run().
                    state.postValue(new WalletResult(null, cause));
                }
                return;
            }
            case 5: {
                ((EventBus) target).post(argument);
                return;
            }
            case 6: {
                ((CacheOwner) target).dataCache.put((Set) argument);
                return;
            }
            case 7: {
                // Kind 7: redemption starts with the activity's own offer details and the argument
                // HashMap.
                final PhysicalGiftFormActivity baseCompatActivity = (PhysicalGiftFormActivity) target;
                NetworkService.startRedeemOffer(baseCompatActivity, baseCompatActivity.offerDetails, (HashMap) argument);
                return;
            }
            case 8: {
                // Kind 8: release sits in finally, so the lock is released even when the task
                // throws.
                final ScopedLock lock = (ScopedLock) target;
                try {
                    ((Runnable) argument).run();
                } finally {
                    lock.release();
                }
                return;
            }
            default: {
                final AnalyticsJob analyticsJob = (AnalyticsJob) target;
                final EventScheduler scheduler = analyticsJob.scheduler;
                final DataManager value = (DataManager) argument;
                final String sessionId = analyticsJob.sessionId;
                scheduler.getClass();
                AnalyticsEvent create;
                try {
                    // An event that AnalyticsEvent.create rejects with JsonException is logged and
                    // dropped; nothing is stored and no upload is scheduled.
                    create = AnalyticsEvent.create(value, sessionId);
                } catch (JsonException e) {
                    Logger2.error(e, "Analytics - Invalid event: %s", value);
                    return;
                }
                // Insert and size trim run as two separate transactions inside one hold of the
                // scheduler's lock; the insert is committed before the trim starts.
                synchronized (scheduler.lock) {
                    final EventStore store = scheduler.store;
                    final RoomDatabase support_AnalyticsDatabase = (AnalyticsDatabase_Impl) store.database;
                    support_AnalyticsDatabase.beginTransaction();
                    support_AnalyticsDatabase.assertNotSuspendingTransaction();
                    try {
                        ((EntityInsertionAdapter) store.dao).insert(create);
                        support_AnalyticsDatabase.setTransactionSuccessful();
                    } finally {
                        support_AnalyticsDatabase.endTransaction();
                    }
                    // The size limit comes from preferences, with the literal passed as the
                    // default.
                    final int int1 = scheduler.preferences.getInt("com.urbanairship.analytics.MAX_TOTAL_DB_SIZE", 5242880);
                    final EventStore store2 = scheduler.store;
                    final RoomDatabase support_AnalyticsDatabase2 = (AnalyticsDatabase_Impl) store2.database;
                    support_AnalyticsDatabase2.beginTransaction();
                    support_AnalyticsDatabase2.assertNotSuspendingTransaction();
                    try {
                        EventStore.enforceMaxSize(store2, int1);
                        support_AnalyticsDatabase2.setTransactionSuccessful();
                    } finally {
                        support_AnalyticsDatabase2.endTransaction();
                    }
                }
                final PreferenceStore preferences = scheduler.preferences;
                final long millis = preferences.getInt("com.urbanairship.analytics.MIN_BATCH_INTERVAL", 60000);
                final long long1 = preferences.getLong("com.urbanairship.analytics.LAST_SEND", 0L);
                // Upload waits until MIN_BATCH_INTERVAL has passed since LAST_SEND, but never less
                // than 10000 ms; e.g. interval 60000, last send 100000, now 130000 gives 30000; a
                // last send long past goes negative, clamps to 0 and then rises to 10000.
                final long max = Math.max(0L, long1 + millis - System.currentTimeMillis());
                final long delay = Math.max(max, 10000L);
                scheduler.scheduleUpload(delay, TimeUnit.MILLISECONDS);
                return;
            }
        }
    }
}
