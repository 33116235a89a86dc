/*
 * Creates, drops, opens and checks the SQLite schemas of six database classes through one
 * delegate, picking the schema by an integer fixed in the constructor. Each constructor pairs a
 * concrete database object with an index. Every overridden method switches on that index, and
 * where it touches the database object it casts it back to the matching concrete class.
 * createAllTables issues the CREATE statements and writes a hash row into room_master_table, while
 * onValidateSchema rebuilds the expected table descriptions and compares them with what
 * TableInfo.read finds in the file. onOpen hands the opened SupportDatabase to the database
 * object, turns on foreign keys for the three schemas that declare them, starts the invalidation
 * tracker and then runs DatabaseCallback.onOpen once per registered callback.
 */
package app.database.schema;

import dbhelper.WebViewActivityClient;

import data.AppDatabase;
import data.ProfileRepository;

import schemainfo.Column;
import schemainfo.ForeignKey;
import schemainfo.Index;
import schemainfo.TableInfo;

import sqlite.SupportDatabase;

import util.StringUtils;

import callback.DatabaseCallback;

import androidx.work.impl.WorkDatabase_Impl;

import com.urbanairship.PreferenceDataDatabase_Impl;
import com.urbanairship.analytics.data.AnalyticsDatabase_Impl;
import com.urbanairship.automation.limits.storage.FrequencyLimitDatabase_Impl;
import com.urbanairship.automation.storage.AutomationDatabase_Impl;
import com.urbanairship.messagecenter.MessageDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

// Open delegate shared by several generated databases; databaseIndex selects the schema.
public final class DatabaseOpenDelegate extends WebViewActivityClient {
    public final int databaseIndex; // 0=FrequencyLimit, 1=Automation, 2=WorkDatabase, 3=Message, 4=Preference, any other=Analytics
    /**
     * The runtime class of this object has to match databaseIndex. dropAllTables, onCreate and
     * onOpen each cast it to the class for that index, so a mismatched pair throws
     * ClassCastException on the first of those calls.
     */
    public final AppDatabase database;

    /**
     * Index 0 sends every switch to the constraints and occurrences schema.
     */
    public DatabaseOpenDelegate(FrequencyLimitDatabase_Impl database) {
        super(1);
        this.databaseIndex = 0;
        this.database = database;
    }

    /**
     * Index 1 sends every switch to the schedules and triggers schema.
     */
    public DatabaseOpenDelegate(AutomationDatabase_Impl database) {
        super(4);
        this.databaseIndex = 1;
        this.database = database;
    }

    /**
     * Index 2 sends every switch to the seven work tables: Dependency, WorkSpec, WorkTag,
     * SystemIdInfo, WorkName, WorkProgress and Preference.
     */
    public DatabaseOpenDelegate(WorkDatabase_Impl database) {
        super(12);
        this.databaseIndex = 2;
        this.database = database;
    }

    /**
     * This is the only constructor that takes the index from its caller, so it is the only way to
     * reach indexes 3 and 4. Those branches cast database to MessageDatabase_Impl and
     * PreferenceDataDatabase_Impl, so the argument must be of that class. A value outside 0 to 4
     * falls to the default branches, which cast to AnalyticsDatabase_Impl.
     */
    public DatabaseOpenDelegate(AppDatabase database, int databaseIndex) {
        super(2);
        this.databaseIndex = databaseIndex;
        this.database = database;
    }

    /**
     * Stores 5, which matches no case label, so every switch sends this instance to its default
     * branch and the events schema.
     */
    public DatabaseOpenDelegate(AnalyticsDatabase_Impl database) {
        super(3);
        this.databaseIndex = 5;
        this.database = database;
    }


    /**
     * Every branch, default included, makes the same call with the same argument, so the index has
     * no effect on what runs here.
     */
    @Override
    public void onPreMigrate(SupportDatabase supportDatabase) {
        switch (databaseIndex) {
            case 0: StringUtils.prepareForMigration(supportDatabase); break;
            case 1: StringUtils.prepareForMigration(supportDatabase); break;
            case 2: StringUtils.prepareForMigration(supportDatabase); break;
            case 3: StringUtils.prepareForMigration(supportDatabase); break;
            case 4: StringUtils.prepareForMigration(supportDatabase); break;
            default: StringUtils.prepareForMigration(supportDatabase); break;
        }
    }

    /**
     * Each branch uses IF NOT EXISTS, so on a file that already holds some of the tables or
     * indexes those statements do nothing instead of failing. Each branch then stores its identity
     * hash in room_master_table. INSERT OR REPLACE on the fixed key 42 keeps a single row there
     * and overwrites an older hash rather than adding a second one.
     */
    @Override
    public void createAllTables(SupportDatabase supportDatabase) {
        switch (databaseIndex) {
            case 0: {
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `constraints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `constraintId` TEXT, `count` INTEGER NOT NULL, `range` INTEGER NOT NULL)");
                // SQLite accepts a foreign-key parent column only if it is a primary key or has a
                // unique index. This unique index is what lets occurrences point at constraintId;
                // without it, writes to occurrences fail with a foreign key mismatch once foreign
                // keys are on. Because constraintId is nullable, several rows with a NULL
                // constraintId can still coexist under this index.
                supportDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_constraints_constraintId` ON `constraints` (`constraintId`)");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `occurrences` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentConstraintId` TEXT, `timeStamp` INTEGER NOT NULL, FOREIGN KEY(`parentConstraintId`) REFERENCES `constraints`(`constraintId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The plain index on parentConstraintId lets cascading deletes and lookups by
                // parent find child rows without scanning the whole table.
                supportDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_occurrences_parentConstraintId` ON `occurrences` (`parentConstraintId`)");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35dc8997e1e42159a519f7f02410cda8')");
                return;
            }
            case 1: {
                // Identifiers are backquoted, which is what allows column names such as group,
                // limit and interval that clash with SQL keywords. Only id is a key column. The
                // TEXT columns accept NULL, while every INTEGER column here is NOT NULL.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `schedules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scheduleId` TEXT, `group` TEXT, `metadata` TEXT, `limit` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `scheduleStart` INTEGER NOT NULL, `scheduleEnd` INTEGER NOT NULL, `editGracePeriod` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `scheduleType` TEXT, `data` TEXT, `count` INTEGER NOT NULL, `executionState` INTEGER NOT NULL, `executionStateChangeDate` INTEGER NOT NULL, `triggerContext` TEXT, `appState` INTEGER NOT NULL, `screens` TEXT, `seconds` INTEGER NOT NULL, `regionId` TEXT, `audience` TEXT, `campaigns` TEXT, `reportingContext` TEXT, `frequencyConstraintIds` TEXT)");
                // As with constraints, the unique index on scheduleId is what makes it a valid
                // parent for the triggers foreign key. It also rejects a second schedule with the
                // same non-null scheduleId.
                supportDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_schedules_scheduleId` ON `schedules` (`scheduleId`)");
                // goal and progress are REAL NOT NULL. Deleting a schedule cascades to its
                // triggers through parentScheduleId, provided onOpen has enabled foreign keys on
                // the connection.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `triggers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `triggerType` INTEGER NOT NULL, `goal` REAL NOT NULL, `jsonPredicate` TEXT, `isCancellation` INTEGER NOT NULL, `progress` REAL NOT NULL, `parentScheduleId` TEXT, FOREIGN KEY(`parentScheduleId`) REFERENCES `schedules`(`scheduleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_triggers_parentScheduleId` ON `triggers` (`parentScheduleId`)");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b164dc96b9371ee1a040ba59e4aa9cf')");
                return;
            }
            case 2: {
                // Dependency is created before WorkSpec, the table both of its foreign keys name.
                // SQLite does not resolve foreign-key targets at CREATE time, so this order is
                // accepted. Because of the CASCADE clauses, a dependency row is removed when
                // either referenced WorkSpec row is deleted and follows a change to either id. The
                // composite primary key rejects the same pair twice.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                supportDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                supportDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // id is the TEXT primary key that all five referencing tables point at. Only three
                // columns may be NULL: input_merger_class_name, required_network_type and
                // content_uri_triggers. Every other column, including both BLOBs input and output,
                // is NOT NULL.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // The two non-unique indexes on schedule_requested_at and period_start_time are
                // the only secondary indexes on WorkSpec.
                supportDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                supportDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // The composite key lets one spec carry many tags and one tag cover many specs,
                // but each tag and spec pair may appear only once. WorkName below follows the same
                // pattern with name.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                supportDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // The primary key is work_spec_id alone, so each spec has at most one SystemIdInfo
                // row. The key already indexes the column, so no separate index is created;
                // WorkProgress below is built the same way.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                supportDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference has no foreign keys. long_value may be NULL, but key is a required
                // TEXT primary key.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            }
            case 3: {
                // richpush is a single table with no indexes or foreign keys beyond the
                // autoincrement _id. unread, unread_orig and deleted are the only NOT NULL columns
                // besides the key, and both timestamps are stored as TEXT.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `richpush` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `message_url` TEXT, `message_body_url` TEXT, `message_read_url` TEXT, `title` TEXT, `extra` TEXT, `unread` INTEGER NOT NULL, `unread_orig` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `timestamp` TEXT, `raw_message_object` TEXT, `expiration_timestamp` TEXT)");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ad8d31fbf8fe390f8206f23d7a94ac3')");
                return;
            }
            case 4: {
                // preferences is keyed by a required TEXT _id with a nullable value. Writing an
                // existing _id again conflicts with the primary key.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`_id` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`_id`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1146f4c5ff2c986072906aee3af2535f')");
                return;
            }
            default: {
                // Besides the autoincrement id, eventSize is the only NOT NULL column in events.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `eventId` TEXT, `time` TEXT, `data` TEXT, `sessionId` TEXT, `eventSize` INTEGER NOT NULL)");
                // The unique index rejects a second row carrying an eventId that is already
                // present. Rows whose eventId is NULL are not limited by it.
                supportDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_events_eventId` ON `events` (`eventId`)");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '207c96f5c0531578ea783ce59c607d01')");
                return;
            }
        }
    }

    /**
     * Each branch drops only its own tables, with IF EXISTS so that a table already gone is
     * skipped. room_master_table and its hash row are left in place. After the drops, the branch
     * walks the database object's callbacks list.
     */
    @Override
    public void dropAllTables(SupportDatabase supportDatabase) {
        switch (databaseIndex) {
            case 0: {
                supportDatabase.execSQL("DROP TABLE IF EXISTS `constraints`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `occurrences`");
                FrequencyLimitDatabase_Impl frequencyLimitDatabase_Impl = (FrequencyLimitDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList = frequencyLimitDatabase_Impl.callbacks;
                // A null list skips the walk entirely, and an empty list runs zero iterations.
                if (arrayList != null) {
                    int size = arrayList.size();
                    // The bound is read once before the loop, and each element is fetched again
                    // through the field. getClass throws NullPointerException for a null element
                    // and has no other effect on the list.
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) frequencyLimitDatabase_Impl.callbacks.get(i)).getClass();
                    }
                }
                return;
            }
            case 1: {
                supportDatabase.execSQL("DROP TABLE IF EXISTS `schedules`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `triggers`");
                AutomationDatabase_Impl autoDb = (AutomationDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList2 = autoDb.callbacks;
                if (arrayList2 != null) {
                    int size2 = arrayList2.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        ((DatabaseCallback) autoDb.callbacks.get(i2)).getClass();
                    }
                }
                return;
            }
            case 2: {
                // The same seven tables that createAllTables builds for index 2 are dropped here.
                // With foreign keys on, SQLite deletes a table's rows before dropping it. Dropping
                // WorkSpec therefore cascades into the WorkTag, SystemIdInfo, WorkName and
                // WorkProgress rows, which are still present at that point and are dropped
                // afterwards.
                supportDatabase.execSQL("DROP TABLE IF EXISTS `Dependency`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `WorkName`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `Preference`");
                int i3 = WorkDatabase_Impl.t;
                WorkDatabase_Impl w = (WorkDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList3 = w.callbacks;
                if (arrayList3 != null) {
                    int size3 = arrayList3.size();
                    for (int i4 = 0; i4 < size3; i4++) {
                        ((DatabaseCallback) w.callbacks.get(i4)).getClass();
                    }
                }
                return;
            }
            case 3: {
                // The message schema has one table, so one drop empties it.
                supportDatabase.execSQL("DROP TABLE IF EXISTS `richpush`");
                MessageDatabase_Impl messageDb = (MessageDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList4 = messageDb.callbacks;
                if (arrayList4 != null) {
                    int size4 = arrayList4.size();
                    for (int i5 = 0; i5 < size4; i5++) {
                        ((DatabaseCallback) messageDb.callbacks.get(i5)).getClass();
                    }
                }
                return;
            }
            case 4: {
                // Only the preferences table is dropped. room_master_table stays, as in every
                // branch.
                supportDatabase.execSQL("DROP TABLE IF EXISTS `preferences`");
                PreferenceDataDatabase_Impl preferenceDataDatabase_Impl = (PreferenceDataDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList5 = preferenceDataDatabase_Impl.callbacks;
                if (arrayList5 != null) {
                    int size5 = arrayList5.size();
                    for (int i6 = 0; i6 < size5; i6++) {
                        ((DatabaseCallback) preferenceDataDatabase_Impl.callbacks.get(i6)).getClass();
                    }
                }
                return;
            }
            default: {
                // The default branch serves index 5 and any other unlisted value, and drops the
                // events table.
                supportDatabase.execSQL("DROP TABLE IF EXISTS `events`");
                AnalyticsDatabase_Impl analyticsDatabase_Impl = (AnalyticsDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList6 = analyticsDatabase_Impl.callbacks;
                if (arrayList6 != null) {
                    int size6 = arrayList6.size();
                    for (int i7 = 0; i7 < size6; i7++) {
                        ((DatabaseCallback) analyticsDatabase_Impl.callbacks.get(i7)).getClass();
                    }
                }
                return;
            }
        }
    }

    /**
     * Gets no database handle. Each branch only casts the database object and walks its callbacks
     * list in the same way dropAllTables does.
     */
    @Override
    public void onCreate() {
        switch (databaseIndex) {
            case 0:
                FrequencyLimitDatabase_Impl frequencyLimitDatabase_Impl = (FrequencyLimitDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList = frequencyLimitDatabase_Impl.callbacks;
                // A null callbacks list returns before size is read, so no callback entry is
                // touched.
                if (arrayList == null) {
                    return;
                }
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((DatabaseCallback) frequencyLimitDatabase_Impl.callbacks.get(i)).getClass();
                }
                return;
            case 1:
                AutomationDatabase_Impl automationDatabase_Impl = (AutomationDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList2 = automationDatabase_Impl.callbacks;
                if (arrayList2 == null) {
                    return;
                }
                int size2 = arrayList2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ((DatabaseCallback) automationDatabase_Impl.callbacks.get(i2)).getClass();
                }
                return;
            case 2:
                int i3 = WorkDatabase_Impl.t;
                WorkDatabase_Impl w = (WorkDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList3 = w.callbacks;
                if (arrayList3 == null) {
                    return;
                }
                int size3 = arrayList3.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    ((DatabaseCallback) w.callbacks.get(i4)).getClass();
                }
                return;
            case 3:
                MessageDatabase_Impl messageDatabase_Impl = (MessageDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList4 = messageDatabase_Impl.callbacks;
                if (arrayList4 == null) {
                    return;
                }
                int size4 = arrayList4.size();
                for (int i5 = 0; i5 < size4; i5++) {
                    ((DatabaseCallback) messageDatabase_Impl.callbacks.get(i5)).getClass();
                }
                return;
            case 4:
                PreferenceDataDatabase_Impl preferenceDataDatabase_Impl = (PreferenceDataDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList5 = preferenceDataDatabase_Impl.callbacks;
                if (arrayList5 == null) {
                    return;
                }
                int size5 = arrayList5.size();
                for (int i6 = 0; i6 < size5; i6++) {
                    ((DatabaseCallback) preferenceDataDatabase_Impl.callbacks.get(i6)).getClass();
                }
                return;
            default:
                AnalyticsDatabase_Impl analyticsDatabase_Impl = (AnalyticsDatabase_Impl) this.database;
                ArrayList<DatabaseCallback> arrayList6 = analyticsDatabase_Impl.callbacks;
                if (arrayList6 == null) {
                    return;
                }
                int size6 = arrayList6.size();
                for (int i7 = 0; i7 < size6; i7++) {
                    ((DatabaseCallback) analyticsDatabase_Impl.callbacks.get(i7)).getClass();
                }
                return;
        }
    }

    /**
     * Each branch works in a fixed order. It stores the handle on the database object, enables
     * foreign keys where the schema has any, starts the invalidation tracker, and then runs the
     * callbacks.
     */
    @Override
    public void onOpen(SupportDatabase supportDatabase) {
        switch (databaseIndex) {
            case 0:
                FrequencyLimitDatabase_Impl frequencyLimitDatabase_Impl = (FrequencyLimitDatabase_Impl) this.database;
                // The handle is assigned first, so the database object already holds it when
                // initInvalidationTracker and the callback calls below run.
                frequencyLimitDatabase_Impl.supportDatabase = supportDatabase;
                supportDatabase.execSQL("PRAGMA foreign_keys = ON");
                ((FrequencyLimitDatabase_Impl) this.database).initInvalidationTracker(supportDatabase);
                // If the list is null, the branch ends without any DatabaseCallback.onOpen call.
                ArrayList<DatabaseCallback> arrayList = ((FrequencyLimitDatabase_Impl) this.database).callbacks;
                if (arrayList != null) {
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        DatabaseCallback callback = ((FrequencyLimitDatabase_Impl) this.database).callbacks.get(i);
                        callback.getClass();
                        // DatabaseCallback.onOpen is static and receives only the handle, not the
                        // list entry. With three registered callbacks it runs three times with the
                        // same supportDatabase. The getClass call above throws
                        // NullPointerException for a null entry before that entry's onOpen call.
                        DatabaseCallback.onOpen(supportDatabase);
                    }
                    return;
                }
                return;
            case 1:
                // Follows the same order as index 0, so the triggers cascade on schedules is
                // enforced before the tracker or any callback sees the connection.
                AutomationDatabase_Impl automationDatabase_Impl = (AutomationDatabase_Impl) this.database;
                automationDatabase_Impl.supportDatabase = supportDatabase;
                supportDatabase.execSQL("PRAGMA foreign_keys = ON");
                ((AutomationDatabase_Impl) this.database).initInvalidationTracker(supportDatabase);
                ArrayList<DatabaseCallback> arrayList2 = ((AutomationDatabase_Impl) this.database).callbacks;
                if (arrayList2 != null) {
                    int size2 = arrayList2.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        DatabaseCallback callback2 = ((AutomationDatabase_Impl) this.database).callbacks.get(i2);
                        callback2.getClass();
                        DatabaseCallback.onOpen(supportDatabase);
                    }
                    return;
                }
                return;
            case 2:
                int i3 = WorkDatabase_Impl.t;
                WorkDatabase_Impl w = (WorkDatabase_Impl) this.database;
                w.supportDatabase = supportDatabase;
                supportDatabase.execSQL("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).initInvalidationTracker(supportDatabase);
                ArrayList<DatabaseCallback> arrayList3 = ((WorkDatabase_Impl) this.database).callbacks;
                if (arrayList3 != null) {
                    int size3 = arrayList3.size();
                    for (int i4 = 0; i4 < size3; i4++) {
                        DatabaseCallback callback3 = ((WorkDatabase_Impl) this.database).callbacks.get(i4);
                        callback3.getClass();
                        DatabaseCallback.onOpen(supportDatabase);
                    }
                    return;
                }
                return;
            case 3:
                ((MessageDatabase_Impl) this.database).supportDatabase = supportDatabase;
                ((MessageDatabase_Impl) this.database).initInvalidationTracker(supportDatabase);
                ArrayList<DatabaseCallback> arrayList4 = ((MessageDatabase_Impl) this.database).callbacks;
                if (arrayList4 != null) {
                    int size4 = arrayList4.size();
                    for (int i5 = 0; i5 < size4; i5++) {
                        DatabaseCallback callback4 = ((MessageDatabase_Impl) this.database).callbacks.get(i5);
                        callback4.getClass();
                        DatabaseCallback.onOpen(supportDatabase);
                    }
                    return;
                }
                return;
            case 4:
                ((PreferenceDataDatabase_Impl) this.database).supportDatabase = supportDatabase;
                ((PreferenceDataDatabase_Impl) this.database).initInvalidationTracker(supportDatabase);
                ArrayList<DatabaseCallback> arrayList5 = ((PreferenceDataDatabase_Impl) this.database).callbacks;
                if (arrayList5 != null) {
                    int size5 = arrayList5.size();
                    for (int i6 = 0; i6 < size5; i6++) {
                        DatabaseCallback callback5 = ((PreferenceDataDatabase_Impl) this.database).callbacks.get(i6);
                        callback5.getClass();
                        DatabaseCallback.onOpen(supportDatabase);
                    }
                    return;
                }
                return;
            default:
                ((AnalyticsDatabase_Impl) this.database).supportDatabase = supportDatabase;
                ((AnalyticsDatabase_Impl) this.database).initInvalidationTracker(supportDatabase);
                ArrayList<DatabaseCallback> arrayList6 = ((AnalyticsDatabase_Impl) this.database).callbacks;
                if (arrayList6 != null) {
                    int size6 = arrayList6.size();
                    for (int i7 = 0; i7 < size6; i7++) {
                        DatabaseCallback callback6 = ((AnalyticsDatabase_Impl) this.database).callbacks.get(i7);
                        callback6.getClass();
                        DatabaseCallback.onOpen(supportDatabase);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * For each table, in the order createAllTables creates them, this method builds the expected
     * TableInfo, reads the live one with TableInfo.read and compares the two with equals. The
     * first mismatch returns a false result whose message names the table and entity and shows
     * both the expected and found descriptions. Tables after it are not read. Only when every
     * table matches does it return true with a null message.
     */
    @Override
    public ProfileRepository onValidateSchema(SupportDatabase supportDatabase) {
        switch (databaseIndex) {
            case 0:
                HashMap hashMap = new HashMap(4);
                // Each Column mirrors the DDL. The boolean is true exactly where createAllTables
                // says NOT NULL, and the following number is the column's position in the primary
                // key: 1 for a sole key column such as id, 0 for a column outside the key. For
                // example, the nullable, non-key constraintId gets false and 0, and count gets
                // true and 0.
                hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("constraintId", new Column("constraintId", "TEXT", false, 0, null, 1));
                hashMap.put("count", new Column("count", "INTEGER", true, 0, null, 1));
                hashMap.put("range", new Column("range", "INTEGER", true, 0, null, 1));
                // constraints declares no foreign keys, so the expected set is empty. The number
                // passed is only the set's initial capacity.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                // The true flag corresponds to CREATE UNIQUE INDEX. If the file lacks this index,
                // or has it without UNIQUE, the equals check below fails.
                hashSet2.add(new Index("index_constraints_constraintId", true, Arrays.asList("constraintId"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("constraints", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportDatabase, "constraints");
                // On a mismatch the method returns here, so occurrences is not inspected.
                if (!tableInfo.equals(read)) {
                    return new ProfileRepository(false, "constraints(com.urbanairship.automation.limits.storage.ConstraintEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("parentConstraintId", new Column("parentConstraintId", "TEXT", false, 0, null, 1));
                hashMap2.put("timeStamp", new Column("timeStamp", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(1);
                // CASCADE and NO ACTION are the delete and update actions that the occurrences DDL
                // gives. The column lists map parentConstraintId to constraints.constraintId.
                // Changing either clause in createAllTables without updating this entry makes
                // validation fail.
                hashSet3.add(new ForeignKey("constraints", "CASCADE", "NO ACTION", Arrays.asList("parentConstraintId"), Arrays.asList("constraintId")));
                HashSet hashSet4 = new HashSet(1);
                hashSet4.add(new Index("index_occurrences_parentConstraintId", false, Arrays.asList("parentConstraintId"), Arrays.asList("ASC")));
                TableInfo tableInfo2 = new TableInfo("occurrences", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportDatabase, "occurrences");
                // This is the last table of the branch, so the true result is reached only after
                // both constraints and occurrences matched.
                return !tableInfo2.equals(read2) ? new ProfileRepository(false, "occurrences(com.urbanairship.automation.limits.storage.OccurrenceEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2) : new ProfileRepository(true, null);
            case 1:
                // The initial capacity 24 equals the schedules column count. Only id has key
                // position 1, and the NOT NULL flags follow the DDL column by column.
                HashMap hashMap3 = new HashMap(24);
                hashMap3.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("scheduleId", new Column("scheduleId", "TEXT", false, 0, null, 1));
                hashMap3.put("group", new Column("group", "TEXT", false, 0, null, 1));
                hashMap3.put("metadata", new Column("metadata", "TEXT", false, 0, null, 1));
                hashMap3.put("limit", new Column("limit", "INTEGER", true, 0, null, 1));
                hashMap3.put("priority", new Column("priority", "INTEGER", true, 0, null, 1));
                hashMap3.put("scheduleStart", new Column("scheduleStart", "INTEGER", true, 0, null, 1));
                hashMap3.put("scheduleEnd", new Column("scheduleEnd", "INTEGER", true, 0, null, 1));
                hashMap3.put("editGracePeriod", new Column("editGracePeriod", "INTEGER", true, 0, null, 1));
                hashMap3.put("interval", new Column("interval", "INTEGER", true, 0, null, 1));
                hashMap3.put("scheduleType", new Column("scheduleType", "TEXT", false, 0, null, 1));
                hashMap3.put("data", new Column("data", "TEXT", false, 0, null, 1));
                hashMap3.put("count", new Column("count", "INTEGER", true, 0, null, 1));
                hashMap3.put("executionState", new Column("executionState", "INTEGER", true, 0, null, 1));
                hashMap3.put("executionStateChangeDate", new Column("executionStateChangeDate", "INTEGER", true, 0, null, 1));
                hashMap3.put("triggerContext", new Column("triggerContext", "TEXT", false, 0, null, 1));
                hashMap3.put("appState", new Column("appState", "INTEGER", true, 0, null, 1));
                hashMap3.put("screens", new Column("screens", "TEXT", false, 0, null, 1));
                hashMap3.put("seconds", new Column("seconds", "INTEGER", true, 0, null, 1));
                hashMap3.put("regionId", new Column("regionId", "TEXT", false, 0, null, 1));
                hashMap3.put("audience", new Column("audience", "TEXT", false, 0, null, 1));
                hashMap3.put("campaigns", new Column("campaigns", "TEXT", false, 0, null, 1));
                hashMap3.put("reportingContext", new Column("reportingContext", "TEXT", false, 0, null, 1));
                hashMap3.put("frequencyConstraintIds", new Column("frequencyConstraintIds", "TEXT", false, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(1);
                // Expected to be unique, matching the unique index that triggers rely on for their
                // foreign key.
                hashSet6.add(new Index("index_schedules_scheduleId", true, Arrays.asList("scheduleId"), Arrays.asList("ASC")));
                TableInfo tableInfo3 = new TableInfo("schedules", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(supportDatabase, "schedules");
                // A schedules mismatch returns before triggers is read.
                if (!tableInfo3.equals(read3)) {
                    return new ProfileRepository(false, "schedules(com.urbanairship.automation.storage.ScheduleEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(7);
                hashMap4.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("triggerType", new Column("triggerType", "INTEGER", true, 0, null, 1));
                hashMap4.put("goal", new Column("goal", "REAL", true, 0, null, 1));
                hashMap4.put("jsonPredicate", new Column("jsonPredicate", "TEXT", false, 0, null, 1));
                hashMap4.put("isCancellation", new Column("isCancellation", "INTEGER", true, 0, null, 1));
                hashMap4.put("progress", new Column("progress", "REAL", true, 0, null, 1));
                hashMap4.put("parentScheduleId", new Column("parentScheduleId", "TEXT", false, 0, null, 1));
                HashSet hashSet7 = new HashSet(1);
                // Maps parentScheduleId to schedules.scheduleId with the same delete and update
                // actions as occurrences uses in the constraints schema.
                hashSet7.add(new ForeignKey("schedules", "CASCADE", "NO ACTION", Arrays.asList("parentScheduleId"), Arrays.asList("scheduleId")));
                HashSet hashSet8 = new HashSet(1);
                hashSet8.add(new Index("index_triggers_parentScheduleId", false, Arrays.asList("parentScheduleId"), Arrays.asList("ASC")));
                TableInfo tableInfo4 = new TableInfo("triggers", hashMap4, hashSet7, hashSet8);
                TableInfo read4 = TableInfo.read(supportDatabase, "triggers");
                return !tableInfo4.equals(read4) ? new ProfileRepository(false, "triggers(com.urbanairship.automation.storage.TriggerEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4) : new ProfileRepository(true, null);
            case 2:
                HashMap hashMap5 = new HashMap(2);
                // The two key positions 1 and 2 follow the column order of PRIMARY
                // KEY(work_spec_id, prerequisite_id). Reversing that order in the DDL changes the
                // positions and fails validation.
                hashMap5.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                hashMap5.put("prerequisite_id", new Column("prerequisite_id", "TEXT", true, 2, null, 1));
                HashSet hashSet9 = new HashSet(2);
                // Both foreign keys target WorkSpec.id and differ only in their source column.
                // Since they sit in a set, the order in which they are added does not matter.
                hashSet9.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                hashSet9.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet hashSet10 = new HashSet(2);
                hashSet10.add(new Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                hashSet10.add(new Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id"), null));
                TableInfo tableInfo5 = new TableInfo("Dependency", hashMap5, hashSet9, hashSet10);
                TableInfo read5 = TableInfo.read(supportDatabase, "Dependency");
                if (!tableInfo5.equals(read5)) {
                    return new ProfileRepository(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                // WorkSpec has 25 columns with id as its only key column. The false flags fall
                // exactly on the three nullable columns, input_merger_class_name,
                // required_network_type and content_uri_triggers.
                HashMap hashMap6 = new HashMap(25);
                hashMap6.put("id", new Column("id", "TEXT", true, 1, null, 1));
                hashMap6.put("state", new Column("state", "INTEGER", true, 0, null, 1));
                hashMap6.put("worker_class_name", new Column("worker_class_name", "TEXT", true, 0, null, 1));
                hashMap6.put("input_merger_class_name", new Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                hashMap6.put("input", new Column("input", "BLOB", true, 0, null, 1));
                hashMap6.put("output", new Column("output", "BLOB", true, 0, null, 1));
                hashMap6.put("initial_delay", new Column("initial_delay", "INTEGER", true, 0, null, 1));
                hashMap6.put("interval_duration", new Column("interval_duration", "INTEGER", true, 0, null, 1));
                hashMap6.put("flex_duration", new Column("flex_duration", "INTEGER", true, 0, null, 1));
                hashMap6.put("run_attempt_count", new Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                hashMap6.put("backoff_policy", new Column("backoff_policy", "INTEGER", true, 0, null, 1));
                hashMap6.put("backoff_delay_duration", new Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                hashMap6.put("period_start_time", new Column("period_start_time", "INTEGER", true, 0, null, 1));
                hashMap6.put("minimum_retention_duration", new Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                hashMap6.put("schedule_requested_at", new Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                hashMap6.put("run_in_foreground", new Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                hashMap6.put("out_of_quota_policy", new Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                hashMap6.put("required_network_type", new Column("required_network_type", "INTEGER", false, 0, null, 1));
                hashMap6.put("requires_charging", new Column("requires_charging", "INTEGER", true, 0, null, 1));
                hashMap6.put("requires_device_idle", new Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                hashMap6.put("requires_battery_not_low", new Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                hashMap6.put("requires_storage_not_low", new Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                hashMap6.put("trigger_content_update_delay", new Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                hashMap6.put("trigger_max_content_delay", new Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                hashMap6.put("content_uri_triggers", new Column("content_uri_triggers", "BLOB", false, 0, null, 1));
                // WorkSpec is only referenced by other tables and declares no foreign keys of its
                // own, so the expected set is empty.
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(2);
                hashSet12.add(new Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at"), null));
                hashSet12.add(new Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time"), null));
                TableInfo tableInfo6 = new TableInfo("WorkSpec", hashMap6, hashSet11, hashSet12);
                TableInfo read6 = TableInfo.read(supportDatabase, "WorkSpec");
                if (!tableInfo6.equals(read6)) {
                    return new ProfileRepository(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                HashMap hashMap7 = new HashMap(2);
                hashMap7.put("tag", new Column("tag", "TEXT", true, 1, null, 1));
                hashMap7.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                HashSet hashSet13 = new HashSet(1);
                hashSet13.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet14 = new HashSet(1);
                hashSet14.add(new Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                TableInfo tableInfo7 = new TableInfo("WorkTag", hashMap7, hashSet13, hashSet14);
                TableInfo read7 = TableInfo.read(supportDatabase, "WorkTag");
                if (!tableInfo7.equals(read7)) {
                    return new ProfileRepository(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                HashMap hashMap8 = new HashMap(2);
                hashMap8.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                hashMap8.put("system_id", new Column("system_id", "INTEGER", true, 0, null, 1));
                HashSet hashSet15 = new HashSet(1);
                hashSet15.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // An empty index set is passed directly, because the DDL gives SystemIdInfo no
                // index beyond its primary key. WorkProgress below is checked the same way.
                TableInfo tableInfo8 = new TableInfo("SystemIdInfo", hashMap8, hashSet15, new HashSet(0));
                TableInfo read8 = TableInfo.read(supportDatabase, "SystemIdInfo");
                if (!tableInfo8.equals(read8)) {
                    return new ProfileRepository(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                HashMap hashMap9 = new HashMap(2);
                hashMap9.put("name", new Column("name", "TEXT", true, 1, null, 1));
                hashMap9.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 2, null, 1));
                HashSet hashSet16 = new HashSet(1);
                hashSet16.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet hashSet17 = new HashSet(1);
                hashSet17.add(new Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                TableInfo tableInfo9 = new TableInfo("WorkName", hashMap9, hashSet16, hashSet17);
                TableInfo read9 = TableInfo.read(supportDatabase, "WorkName");
                if (!tableInfo9.equals(read9)) {
                    return new ProfileRepository(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                HashMap hashMap10 = new HashMap(2);
                hashMap10.put("work_spec_id", new Column("work_spec_id", "TEXT", true, 1, null, 1));
                hashMap10.put("progress", new Column("progress", "BLOB", true, 0, null, 1));
                HashSet hashSet18 = new HashSet(1);
                hashSet18.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                TableInfo tableInfo10 = new TableInfo("WorkProgress", hashMap10, hashSet18, new HashSet(0));
                TableInfo read10 = TableInfo.read(supportDatabase, "WorkProgress");
                if (!tableInfo10.equals(read10)) {
                    return new ProfileRepository(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                HashMap hashMap11 = new HashMap(2);
                hashMap11.put("key", new Column("key", "TEXT", true, 1, null, 1));
                hashMap11.put("long_value", new Column("long_value", "INTEGER", false, 0, null, 1));
                // Preference has neither foreign keys nor indexes. After the six earlier tables
                // have passed, this comparison alone decides the branch's result.
                TableInfo tableInfo11 = new TableInfo("Preference", hashMap11, new HashSet(0), new HashSet(0));
                TableInfo read11 = TableInfo.read(supportDatabase, "Preference");
                return !tableInfo11.equals(read11) ? new ProfileRepository(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11) : new ProfileRepository(true, null);
            case 3:
                // All 13 richpush columns are expected, with _id at key position 1 and only
                // unread, unread_orig and deleted marked NOT NULL besides it.
                HashMap hashMap12 = new HashMap(13);
                hashMap12.put("_id", new Column("_id", "INTEGER", true, 1, null, 1));
                hashMap12.put("message_id", new Column("message_id", "TEXT", false, 0, null, 1));
                hashMap12.put("message_url", new Column("message_url", "TEXT", false, 0, null, 1));
                hashMap12.put("message_body_url", new Column("message_body_url", "TEXT", false, 0, null, 1));
                hashMap12.put("message_read_url", new Column("message_read_url", "TEXT", false, 0, null, 1));
                hashMap12.put("title", new Column("title", "TEXT", false, 0, null, 1));
                hashMap12.put("extra", new Column("extra", "TEXT", false, 0, null, 1));
                hashMap12.put("unread", new Column("unread", "INTEGER", true, 0, null, 1));
                hashMap12.put("unread_orig", new Column("unread_orig", "INTEGER", true, 0, null, 1));
                hashMap12.put("deleted", new Column("deleted", "INTEGER", true, 0, null, 1));
                hashMap12.put("timestamp", new Column("timestamp", "TEXT", false, 0, null, 1));
                hashMap12.put("raw_message_object", new Column("raw_message_object", "TEXT", false, 0, null, 1));
                hashMap12.put("expiration_timestamp", new Column("expiration_timestamp", "TEXT", false, 0, null, 1));
                // richpush declares no foreign keys or indexes, so both expected sets are empty.
                TableInfo tableInfo12 = new TableInfo("richpush", hashMap12, new HashSet(0), new HashSet(0));
                TableInfo read12 = TableInfo.read(supportDatabase, "richpush");
                return !tableInfo12.equals(read12) ? new ProfileRepository(false, "richpush(com.urbanairship.messagecenter.MessageEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + read12) : new ProfileRepository(true, null);
            case 4:
                // The key is the TEXT _id at position 1, and value is the one nullable column.
                HashMap hashMap13 = new HashMap(2);
                hashMap13.put("_id", new Column("_id", "TEXT", true, 1, null, 1));
                hashMap13.put("value", new Column("value", "TEXT", false, 0, null, 1));
                TableInfo tableInfo13 = new TableInfo("preferences", hashMap13, new HashSet(0), new HashSet(0));
                TableInfo read13 = TableInfo.read(supportDatabase, "preferences");
                return !tableInfo13.equals(read13) ? new ProfileRepository(false, "preferences(com.urbanairship.PreferenceData).\n Expected:\n" + tableInfo13 + "\n Found:\n" + read13) : new ProfileRepository(true, null);
            default:
                // The default branch validates the events table for index 5 and any other unlisted
                // index. id is the key column and eventSize is its only other NOT NULL column.
                HashMap hashMap14 = new HashMap(7);
                hashMap14.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap14.put("type", new Column("type", "TEXT", false, 0, null, 1));
                hashMap14.put("eventId", new Column("eventId", "TEXT", false, 0, null, 1));
                hashMap14.put("time", new Column("time", "TEXT", false, 0, null, 1));
                hashMap14.put("data", new Column("data", "TEXT", false, 0, null, 1));
                hashMap14.put("sessionId", new Column("sessionId", "TEXT", false, 0, null, 1));
                hashMap14.put("eventSize", new Column("eventSize", "INTEGER", true, 0, null, 1));
                HashSet hashSet19 = new HashSet(0);
                HashSet hashSet20 = new HashSet(1);
                // The unique index on eventId is expected with the same flag and ASC order list as
                // the other single-column unique indexes in this method.
                hashSet20.add(new Index("index_events_eventId", true, Arrays.asList("eventId"), Arrays.asList("ASC")));
                TableInfo tableInfo14 = new TableInfo("events", hashMap14, hashSet19, hashSet20);
                TableInfo read14 = TableInfo.read(supportDatabase, "events");
                // A single table means a single comparison decides the whole result for this
                // branch.
                return !tableInfo14.equals(read14) ? new ProfileRepository(false, "events(com.urbanairship.analytics.data.EventEntity).\n Expected:\n" + tableInfo14 + "\n Found:\n" + read14) : new ProfileRepository(true, null);
        }
    }
}
