/*
 * Wraps Room's open-helper callback so that an upgrade runs SQL from RestaurantDbMigrations
 * instead of handing onUpgrade to the wrapped callback. onUpgrade first captures the identity hash
 * Room would write on create, then copies the file as a backup, executes each version's
 * statements, and stamps the new version and hash. Any failure closes the database, restores the
 * copy and rethrows.
 */
package mk.ebar.management.data

import android.annotation.SuppressLint
import android.util.Log
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.database.RestaurantDbMigrations
import app.database.ValuesCapturingDatabase
import app.files.copyFileTo
import app.files.closeQuietly
import io.requery.android.database.sqlite.SQLiteOpenHelperProxyCallback
import java.io.File

class CustomMigrationHelper(
    val callback: SupportSQLiteOpenHelper.Callback
) : SQLiteOpenHelperProxyCallback(callback) {

    @SuppressLint("RestrictedApi")
    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Log.i("Migration", "onUpgrade $oldVersion $newVersion")
        // A null path throws here, outside the try, so neither the backup nor the restore runs.
        val dbFile = File(db.path!!)
        val backupDbFile = File(dbFile.parentFile, "ebar-migration-$oldVersion-$newVersion.db")
        // Removes a copy left by an earlier attempt with the same version pair. Nothing deletes
        // the copy after a successful upgrade.
        backupDbFile.delete()
        var backupMade = false
        try {
            // Runs the schema creation against a capturing wrapper to obtain the identity hash
            val captureDb = ValuesCapturingDatabase(db)
            try {
                (callback as? RoomOpenHelper)?.onCreate(captureDb)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (captureDb.lastValue.isNullOrEmpty()) throw Exception("Failed to detect identity hash")
            Log.i("DataRepo", "Identity hash. ${captureDb.lastValue}")
            // Create a copy of the database file before migration
            Log.i("DataRepo", "Creating copy of the database: $dbFile -> $backupDbFile")
            dbFile.copyFileTo(backupDbFile)
            // Set only after the copy completes, so a failure during copying never restores a
            // partial file.
            backupMade = true
            Log.i("DataRepo", "Migrating..")
            // Statements are keyed by the version being left. Going from 3 to 5 runs migrations[3]
            // and then migrations[4]; a missing key is skipped.
            for (i in oldVersion until newVersion) {
                val migrations = RestaurantDbMigrations.migrations[i]
                if (migrations != null) {
                    for (migration in migrations) {
                        Log.i("DataRepo", "Applying migration $i $migration")
                        db.execSQL(migration)
                    }
                }
            }
            db.version = newVersion
            Log.i("DataRepo", "Set version ${db.version}")
            // Writes the captured hash into Room's master table so that Room's identity check
            // accepts the migrated schema.
            db.execSQL(RoomMasterTable.createInsertQuery(captureDb.lastValue ?: "1b2f7d4e676934045f54c8fb4e66d111"))
            Log.i("DataRepo", "Migration done. ${captureDb.lastValue}")
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
            // Closes the connection before the backup is copied over the live file.
            db.closeQuietly()
            if (backupMade) backupDbFile.copyFileTo(dbFile)
            throw ex
        }
    }
}
