package db.schema

import androidx.room.Room
import app.database.AndroidSqliteConnection
import app.database.SqliteQueryAdapter
import app.pos.TableObserverSet
import kotlinx.coroutines.runBlocking
import mk.ebar.management.data.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sync schema's ids as the config store hands them out: a table keeps its cached key (its sqlite_master rowid) unless another table has it. */
@RunWith(RobolectricTestRunner::class)
class ConfigStoreTest {
    @Test
    fun aTableKeepsItsCachedKeyWhenOnlyAColumnMapsToIt() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        val store = SqliteQueryAdapter(AndroidSqliteConnection(database.openHelper.writableDatabase, database, TableObserverSet())).configStore
        assertEquals(3, store.nextTableId("Pos") { 3 })
        assertEquals(5, store.findColumnIndex("Pos", "name") { 5 })
        assertEquals(5, store.nextTableId("Receipt") { 5 })
        // A key another table has goes to the counter's next id (the config table itself may have taken some).
        val next = store.getInt("tables_next_key") { 0 }
        assertEquals(next, store.nextTableId("Customer") { 3 })
        database.close()
    }

    /** A file migrated from version 114 has Order.printable as INT (RestaurantDbMigrations); the sync schema reads it as INTEGER. */
    @Test
    fun aColumnDeclaredIntAsTheMigrationAddsItReadsAsInteger() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        try {
            val sqlite = database.openHelper.writableDatabase
            sqlite.execSQL("ALTER TABLE `Order` DROP COLUMN printable")
            sqlite.execSQL("ALTER TABLE `Order` ADD COLUMN printable INT DEFAULT 0")
            val adapter = SqliteQueryAdapter(AndroidSqliteConnection(sqlite, database, TableObserverSet()))
            assertEquals(ColumnType.INTEGER, adapter.readColumns("Order").single { it.name == "printable" }.type)
        } finally {
            database.close()
        }
    }
}
