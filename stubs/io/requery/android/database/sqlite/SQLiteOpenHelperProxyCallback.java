// Stand-in: an open helper callback that hands every event on to the callback it wraps, for
// subclasses that override some of them (CustomMigrationHelper overrides onUpgrade).
package io.requery.android.database.sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class SQLiteOpenHelperProxyCallback extends SupportSQLiteOpenHelper.Callback {
    private final SupportSQLiteOpenHelper.Callback delegate;

    public SQLiteOpenHelperProxyCallback(SupportSQLiteOpenHelper.Callback delegate) {
        super(delegate.version);
        this.delegate = delegate;
    }

    @Override
    public void onConfigure(SupportSQLiteDatabase db) {
        delegate.onConfigure(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.onCreate(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        delegate.onOpen(db);
    }

    @Override
    public void onCorruption(SupportSQLiteDatabase db) {
        delegate.onCorruption(db);
    }
}
