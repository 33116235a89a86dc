/*
 * Abstract base shared by several unrelated roles, which keeps its data in two untyped fields,
 * store and state, whose meaning is fixed by the constructor used. Each group of methods casts
 * those fields to the types its matching constructor put there, so calling a method on an instance
 * built by another constructor fails with a ClassCastException or NullPointerException. The roles
 * are: cached menu item wrappers, queued attribute mutations flushed as one payload, SQLite access
 * through DatabaseHelper with retries and relocation of older database files, a broadcast receiver
 * tied to a ContextHolder, and creation of a file and Uri storage.
 */
package app.data;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MenuItem;

import chain.ChainState;

import androidx.collection.SimpleArrayMap;

import androidx.core.content.ContextCompat;

import core.DatabaseHelper;
import androidx.core.math.MathUtils;

import filestorage.FileUriStorage;

import host.ContextHolder;

import json.JsonMap;

import logging.Logger2;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import progress.ProgressEntry;
import progress.ProgressItem;

import app.bratadex.receiver.MultiEventReceiver;

import source.ChainSource;

import storage.Storage;
import storage.StorageProvider;
import storage.StorageRegistry;

import androidx.core.internal.view.SupportMenuItem;

import app.widget.ParseUtils;
import listeners.TncScrollListener;

import textutil.StringConcat;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.urbanairship.UAirship;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

public abstract class DataManager implements StorageProvider{
    /**
     * Set by the constructors to a Context, a list, a UUID string, a ChainSource or a
     * DatabaseHelper; registerConnectivityReceiver later replaces it with a MultiEventReceiver,
     * and unregisterConnectivityReceiver sets it to null.
     */
    public Object store;
    /**
     * Holds a menu wrapper cache, a formatted seconds string, a ChainState, the database path, a
     * Class or a ContextHolder, depending on the constructor or on wrapMenuItem.
     */
    public Object state;

    /**
     * Returns one cached wrapper per SupportMenuItem, so repeated calls with the same item give
     * the same wrapper; any other MenuItem is returned unchanged.
     */
    public MenuItem wrapMenuItem(MenuItem tempMenuItem) {

        if (tempMenuItem instanceof SupportMenuItem) {
            SupportMenuItem some = (SupportMenuItem) tempMenuItem;
            // The cache is created on first use, so state must be null or already a SimpleArrayMap
            // when this runs.
            if (state == null) {
                state = new SimpleArrayMap(0);
            }
            MenuItem aliveData1 = (MenuItem) ((SimpleArrayMap) state).get(some);
            if (aliveData1 == null) {
                // store must hold the Context given to the Context constructor.
                aliveData1 = new MenuItemWrapperICS((Context) store, some);
                ((SimpleArrayMap) state).put(some, aliveData1);
            }
            tempMenuItem = aliveData1;
        }
        return tempMenuItem;
    }

    /**
     * Maps the active network's type to "cell", "wifi" or "wimax"; every other type, a missing
     * ConnectivityManager or no active network gives "none".
     */
    public static String getConnectionType() {
        ConnectivityManager cm = (ConnectivityManager) UAirship.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo result;
        // -1 stands for "no connection" and matches no case, so the default "none" is kept.
        int networkType = cm != null && (result = cm.getActiveNetworkInfo()) != null ? result.getType() : -1;
        String type = "none";
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:
                type = "cell";
                break;

            case ConnectivityManager.TYPE_WIFI:
                type = "wifi";
                break;
            case ConnectivityManager.TYPE_WIMAX:
                type = "wimax";
                break;

        }
        return type;
    }

    /**
     * Gets the subtype name of the active network connection.
     *
     * @return The connection subtype name, otherwise an empty string.
     */
    public static String getConnectionSubtype() {
        // Only a ClassCastException from the service cast is caught; the method then falls through
        // to the empty string.
        try {
            ConnectivityManager cm = (ConnectivityManager) UAirship.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null) {
                    return info.getSubtypeName();
                }
            }
        } catch (ClassCastException e) {
            Logger2.log("Connection subtype lookup failed", e);
        }
        return "";
    }

    /**
     * Gives (value - start) / range clamped to [0, 1]; for example (150, 100, 200) gives 50 / 200
     * = 0.25, and (50, 100, 200) gives -0.25, clamped to 0.
     */
    public static float normalizedProgress(int paramInt1, int paramInt2, int paramInt3) {
        return MathUtils.clamp((float) (paramInt1 - paramInt2) / paramInt3, 0.0F, 1.0F);
    }

    /**
     * Returns true when the name must be rejected, after logging why; a length of 1024 still
     * passes, and 1025 is rejected.
     */
    public static boolean isInvalidAttribute(String value) {
        if (android.support.v4.media.session.a_2.r(value)) {
            Logger2.log("Attribute fields cannot be empty.");
            return true;
        } else if (value.length() > 1024L) {
            Logger2.log("Attribute field inputs cannot be greater than %s characters in length", new Object[] { 1024L });
            return true;
        }
        return false;
    }

    /**
     * Turns milliseconds into seconds with three decimals, e.g. 1500 gives "1.500"; Locale.US
     * keeps the decimal point a dot on every device.
     */
    public static String formatSeconds(long millis) {
        return String.format(Locale.US, "%.3f", new Object[] { Double.valueOf(millis / 1000.0D) });
    }

    /**
     * Queries all columns of the table with the given selection, making up to three attempts. It
     * returns null when no database could be opened or every attempt threw.
     */
    public Cursor queryWithRetry(String paramString1, String paramString2, String[] paramArrayOfString) {
        SQLiteDatabase sQLiteDatabase = getReadableDatabase2();
        if (sQLiteDatabase == null)
            return null;
        for (byte b = 0; b < 3; b++) {
            try {
                return sQLiteDatabase.query(paramString1, null, paramString2, paramArrayOfString, null, null, null, null);
            } catch (SQLException sQLException) {
                Logger2.logException((Throwable)sQLException, "Query Failed");
            }
        }
        return null;
    }

    /**
     * Queues a mutation in the store list for flushMutations. An invalid name is dropped silently,
     * while a NaN or infinite value throws.
     */
    public void addDoubleAttribute(String title, double msg) {
        if (isInvalidAttribute(title))
            return;
        if (Double.isNaN(msg) || Double.isInfinite(msg))
            throw new NumberFormatException("Infinity or NaN: " + msg);
        ((ArrayList<SystemConfigCallback>)store).add(new SystemConfigCallback(title, Double.valueOf(msg)));
    }

    /**
     * Same rules as addDoubleAttribute, for a float value.
     */
    public void addFloatAttribute(String title, float msg) {
        if (isInvalidAttribute(title))
            return;
        if (Float.isNaN(msg) || Float.isInfinite(msg)) {
            throw new NumberFormatException("Infinity or NaN: " + msg);
        } else {
            ((ArrayList<SystemConfigCallback>)store).add(new SystemConfigCallback(title, Float.valueOf(msg)));
        }
    }

    public abstract void onPreCreate(SQLiteDatabase db, int version);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public abstract void onOpen(SQLiteDatabase db);

    /**
     * No-op by default; subclasses override it to configure the connection.
     */
    public void onConfigure(SQLiteDatabase db) {
    }

    /**
     * Registers the receiver for the actions of {@link #createIntentFilter()},
     * replacing any registered one. Nothing is registered if the filter has no actions.
     */
    public void registerConnectivityReceiver() {
        // Unregistering first leaves at most one receiver registered and also clears store, so a
        // fresh receiver is built below.
        unregisterConnectivityReceiver();

        IntentFilter filter = createIntentFilter();
        // With no actions, store stays null and nothing is registered.
        if (filter.countActions() == 0) {
            return;
        }

        if (store == null) {
            store = new MultiEventReceiver(this, 3);
        }

        ((ContextHolder) state).context.registerReceiver((MultiEventReceiver) store, filter);
    }

    /**
     * Closes the database.
     */
    public void close() {
        // store must be the DatabaseHelper from the four-argument constructor; any failure is only
        // logged.
        try {
            ((DatabaseHelper)store).close();
        } catch (Exception e) {
            Logger2.logException(e, "Failed to close the database.");
        }
    }

    /**
     * Turns every queued mutation into a record and hands the resulting payload to
     * insertMutations. The queued list itself is not cleared here.
     */
    public void flushMutations() {
        ArrayList<SystemConfigCallback> mutations = (ArrayList<SystemConfigCallback>) store;
        if (mutations.size() == 0) {
            return;
        }

        // One timestamp is shared by all records of a single flush.
        long currentTimeMillis = System.currentTimeMillis();

        ArrayList records = new ArrayList<>();

        for (SystemConfigCallback mutation : mutations) {
            try {
                records.add(mutation.toRecord(currentTimeMillis));
            } catch (IllegalArgumentException e) {
                Logger2.logException((Throwable)e, "Invalid attribute mutation.");
            }
        }

        insertMutations(TncScrollListener.buildPayload(records));
    }

    /**
     * Called with the payload built from the pending mutations.
     *
     * @param mutations The mutation payload.
     */
    public abstract void insertMutations(ArrayList mutations);

    /**
     * Creates the intent filter the receiver is registered with.
     *
     * @return The intent filter.
     */
    public abstract IntentFilter createIntentFilter();

    /**
     * Unregisters the receiver.
     */
    public void unregisterConnectivityReceiver() {
        // store doubles as the registered receiver; null means nothing to unregister.
        if (store != null) {
            try {
                ((ContextHolder) state).context.unregisterReceiver((MultiEventReceiver) store);
            } catch (IllegalArgumentException e) {
                // If we weren't already registered,
                // this will be ignored.
            }
            // Clearing makes the next registration create a new receiver.
            store = null;
        }
    }

    /**
     * state must be the absolute path chosen by the four-argument constructor.
     */
    public void deleteDatabase(Context context) {
        try {
            context.getDatabasePath((String)state).delete();
        } catch (Exception e) {
            Logger2.logException(e, ParseUtils.concat("Failed to delete database: ", (String)state));
        }
    }

    public abstract void onReset();

    public abstract String getTableName();

    public abstract String decode() throws FormatException, NotFoundException;

    public abstract void process(ProgressItem item);

    public abstract int getCode();

    public abstract JsonMap toJsonMap();

    public DataManager(Context tempContext) {
        this.store = tempContext;
    }

    /**
     * Up to three attempts with a 100 ms sleep after each failure, so the calling thread can block
     * for about 300 ms before null is returned.
     */
    public SQLiteDatabase getReadableDatabase2() {
        for (byte b = 0; b < 3; b++) {
            try {
                return ((DatabaseHelper)store).getReadableDatabase();
            } catch (SQLiteException e) {
                SystemClock.sleep(100L);
                Logger2.logException((Throwable)e, "DataManager - Error opening readable database. Retrying...");
            }
        }
        return null;
    }

    /**
     * Same retry rules as getReadableDatabase2, for a writable database.
     */
    public SQLiteDatabase getWritableDatabase2() {
        for (byte b = 0; b < 3; b++) {
            try {
                return ((DatabaseHelper)store).getWritableDatabase();
            } catch (SQLiteException e) {
                SystemClock.sleep(100L);
                Logger2.logException((Throwable)e, "DataManager - Error opening writable database. Retrying...");
            }
        }
        return null;
    }

    public boolean isEnabled() {
        return true;
    }

    public abstract void onStart() ;

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onFinish();

    /**
     * Mode 7 stores a random UUID and the current time in seconds, as in the long constructor. Any
     * other mode stores a list seeded with one ProgressEntry.
     */
    public DataManager(int mode) {
        switch (mode) {

            case 7:
                long time = System.currentTimeMillis();
                String str = UUID.randomUUID().toString();
                String str2 = formatSeconds(time);
                this.store = str;
                this.state = str2;
                break;

            default:
                ArrayList list = new ArrayList<>();
                this.store = list;
                list.add(new ProgressEntry());
                break;

        }
    }

    public DataManager(ChainSource tempSource) {
        store = tempSource;
        state = new ChainState((ChainSource) store);
    }

    /**
     * Constructor.
     *
     * @param context The application context.
     * @param str1 The prefix of the database file name.
     * @param str2 The database name.
     * @param version The database version.
     */
    public DataManager(Context context, String str1, String str2, int version) {
        // File name is prefix + "_" + name, e.g. "abc" and "ua.db" give "abc_ua.db".
        String str = StringConcat.concat(str1, "_", str2);
        File file1 = new File(ContextCompat.getNoBackupFilesDir(context), "com.urbanairship.databases");
        // A directory that cannot be created is only logged; construction goes on with the same
        // path.
        if (!file1.exists() && !file1.mkdirs()) {
            Logger2.log("Failed to create UA no backup directory.");
        }
        File file = new File(file1, str);

        // Older locations checked in order: the prefixed name in the database directory, the plain
        // name in the no-backup directory, then the plain name in the database directory.
        File[] arrayOfFile = { context.getDatabasePath(str), new File(file1, str2), context.getDatabasePath(str2) };

        // Legacy database files are moved to the new location; if one can't be moved, it is used in place.
        String str3 = null;
        // Only when the new file is absent does the first existing candidate get moved into place.
        if (!file.exists()) {
            for (int i = 0; i < 3; i++) {
                File tempFile = arrayOfFile[i];
                if (tempFile.exists()) {
                    // If the move fails, that candidate's own path is used and the search stops.
                    if (!tempFile.renameTo(file)) {
                        str3 = tempFile.getAbsolutePath();
                        break;
                    }
                    // The "-journal" file is moved next to the database; failing to do so is only
                    // logged.
                    File journalFile = new File(tempFile.getAbsolutePath() + "-journal");
                    if (journalFile.exists() && !journalFile.renameTo(new File(file.getAbsolutePath() + "-journal")))
                        Logger2.log("Failed to move the journal file: " + journalFile);
                    break;
                }
            }
        }
        // With no usable candidate, the new location is used.
        if (str3 == null) {
            str3 = file.getAbsolutePath();
        }

        // Kept for deleteDatabase.
        this.state = str3;
        this.store = new DatabaseHelper(this, context, str3, version);
    }

    /**
     * store gets a random UUID string and state gets the given time in seconds, e.g. 1500 gives
     * "1.500".
     */
    public DataManager(long millis) {
        String str = UUID.randomUUID().toString();
        String str2 = formatSeconds(millis);
        this.store = str;
        this.state = str2;
    }

    /**
     * Pairs used by createStorageProvider: store is the Context and state the class passed to the
     * registry.
     */
    public DataManager(Context tempContext, Class tempUnits) {
        this.store = tempContext;
        this.state = tempUnits;
    }

    @Override
    public Storage createStorageProvider(StorageRegistry paramStorageRegistry) {
        FileUriStorage fileUiqueStorage = new FileUriStorage((Context)this.store, paramStorageRegistry.build(File.class, (Class) this.state), paramStorageRegistry.build(Uri.class, (Class) this.state), (Class) this.state);
        return fileUiqueStorage;
    }

    /**
     * store starts null, so the first registerConnectivityReceiver has nothing to unregister.
     */
    public DataManager(ContextHolder mSystemMediaRouteProvider) {
        this.state = mSystemMediaRouteProvider;
    }

    /**
     * Leaves both fields null.
     */
    public DataManager() {
    }

}
