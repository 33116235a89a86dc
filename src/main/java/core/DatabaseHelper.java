package core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.data.DataManager;

/** Opens the database file of a DataManager and hands the open-helper callbacks back to it. */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public final DataManager manager;

    public DatabaseHelper(DataManager manager, Context context, String path, int version) {
        // A null cursor factory means the default one is used.
        super(context, path, null, version);
        this.manager = manager;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // onConfigure runs before create, upgrade or open, so connection settings such as WAL or
        // foreign keys belong there.
        manager.onConfigure(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Inside onCreate the file still reports version 0; the helper writes the new version only
        // after this returns.
        manager.onPreCreate(db, db.getVersion());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        manager.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        manager.onOpen(db);
    }
}
