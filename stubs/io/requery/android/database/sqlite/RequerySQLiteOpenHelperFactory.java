// Stand-in for requery sqlite-android's factory (not served): opens the database with the framework
// SQLite through androidx.sqlite, with the Room callback wrapped in the given callback class.
package io.requery.android.database.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class RequerySQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final Class<? extends SupportSQLiteOpenHelper.Callback> callbackWrapper;

    public RequerySQLiteOpenHelperFactory() {
        this(null);
    }

    public RequerySQLiteOpenHelperFactory(Class<? extends SupportSQLiteOpenHelper.Callback> callbackWrapper) {
        this.callbackWrapper = callbackWrapper;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        if (callbackWrapper != null) {
            try {
                callback = callbackWrapper.getConstructor(SupportSQLiteOpenHelper.Callback.class).newInstance(callback);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot wrap the open helper callback in " + callbackWrapper, e);
            }
        }
        SupportSQLiteOpenHelper.Configuration wrapped = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .noBackupDirectory(configuration.useNoBackupDirectory)
                .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
                .build();
        // Uses the device's own SQLite, so the SQL features on hand follow the Android version,
        // unlike requery, which ships its own SQLite build.
        return new FrameworkSQLiteOpenHelperFactory().create(wrapped);
    }
}
