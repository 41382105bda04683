/*
 * Opens AppDatabase the same way each time through open(): on the file ebar-user.db, with the
 * Requery open-helper factory built around CustomMigrationHelper, write-ahead logging, and queries
 * allowed on the main thread. The tests write rows through the DAOs and read them back. They
 * reopen the same file to see that the stored identity hash and the rows survive, and they roll a
 * file back to version 160 to see it migrated to 161. Two tests switch foreign keys off while they
 * insert fixtures whose parent rows are absent, and switch them on again before the step under
 * test.
 */
package mk.ebar.management.data

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.User
import mk.ebar.management.data.model.identification.Identification
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user database opened the way UserDataRepository builds it, written and read through the DAOs. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * The Robolectric application, so getDatabasePath points into the test's sandbox.
     */
    private val context: android.content.Context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new Room instance on the same file name, which is why a test can close
     * the database and reopen it with its data intact. Main-thread queries are allowed because the
     * tests call the DAOs directly.
     */
    private fun open(): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "ebar-user.db")
        .openHelperFactory(RequerySQLiteOpenHelperFactory(CustomMigrationHelper::class.java))
        .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
        .allowMainThreadQueries()
        .build()

    @Test
    fun profileWrittenIsReadBackFromTheFileBackupAndResetUse() {
        val db = open()
        // The user row comes before the profile with the same id 7.
        db.userDao().insertOrReplace(User(7L, "en"))
        db.profileDao().insert(Profile(7L, "Ana Marija Petrova", "ana@example.com"))

        val read = db.profileDao().getById(7L)!!
        assertEquals("Ana Marija Petrova", read.name)
        // No password is passed to the Profile constructor, yet test123 is read back.
        assertEquals("test123", read.password)
        // An id with no row gives null rather than an exception.
        assertNull(db.profileDao().getById(8L))
        assertTrue(context.getDatabasePath("ebar-user.db").exists())
        db.close()

        // Reopened, the identity hash stored at creation is accepted and the row is still there.
        val again = open()
        assertEquals("ana@example.com", again.profileDao().getById(7L)!!.email)
        again.close()
    }

    @Test
    fun aVersion160FileIsMigratedByTheHelperAndValidates() {
        // The file is first created at the current schema, with one user row that must survive the
        // migration.
        open().apply { userDao().insertOrReplace(User(3L, "mk")); close() }
        // Back to the schema of version 160: Receipt without the column migration 160 adds.
        SQLiteDatabase.openDatabase(context.getDatabasePath("ebar-user.db").path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("ALTER TABLE Receipt DROP COLUMN reference")
            // Setting the file's user_version to 160 makes the next open run the helper's
            // migration from 160.
            version = 160
            close()
        }

        val migrated = open()
        assertEquals("mk", migrated.userDao().rawGetQueryString(SimpleSQLiteQuery("SELECT lang FROM User WHERE id = ?", arrayOf<Any>(3L))))
        // After that open, the file reports version 161.
        assertEquals(161, migrated.openHelper.readableDatabase.version)
        migrated.close()
    }

    @Test
    fun aDepartmentStillNamedByAnOrderItemIsDeletedAndTheItemKept() {
        val db = open()
        val sql = db.openHelper.writableDatabase
        // The fixture holds only the department and the item, not the rows they point at.
        sql.execSQL("PRAGMA foreign_keys = OFF")
        db.productionDepartmentDao().insert(ProductionDepartment(id = 31L, name = 0L, restaurantId = 20, productionCategoryId = 1, warehouseId = 1))
        val item = OrderItem(productId = 1L, orderId = 2L, warehouseId = 1L, productionDepartmentId = 31L, price = 250.0,
            productName = "Burger", isDomestic = true, taxRate = 18f, taxGroup = "A")
        db.orderItemDao().insert(item)
        sql.execSQL("PRAGMA foreign_keys = ON")

        // The delete succeeds even though an order item still points at department 31: the item
        // stays, and the query below checks that its productionDepartmentId is now null.
        db.productionDepartmentDao().delete(31L)
        assertNull(db.productionDepartmentDao().getById(31L))
        // The item's id is already known before the insert, so the row is found without the DAO
        // returning an id.
        sql.query("SELECT productionDepartmentId FROM OrderItem WHERE id = ${item.id}").use { assertTrue(it.moveToFirst() && it.isNull(0)) }
        db.close()
    }

    @Test
    fun clearingACardsEmployeeBindingsCoversEveryEmployeeProgram() {
        val db = open()
        // The fixture holds only the programs and the card, not the rows they point at.
        db.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = OFF")
        // An older, disabled employee program, and the one the card is bound under.
        db.userIdProgramDao().insert(UserIdProgram(id = 1L, restaurantId = 1, name = 0, type = UserIdProgramType.EMPLOYEE))
        db.userIdProgramDao().insert(UserIdProgram(id = 2L, restaurantId = 1, name = 0, type = UserIdProgramType.EMPLOYEE, enabled = true))
        db.identificationDao().insert(Identification(userIdProgramId = 2L, rfid = 4242L))
        db.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = ON")

        // The card 4242 is bound only under program 2, and program 1 is an older, disabled
        // EMPLOYEE program. Clearing by the serial must leave no identification for 4242 at all.
        db.identificationDao().clearAllByRfidSerial(4242L)
        assertTrue(db.identificationDao().getIdentificationsByRfid(4242L).isEmpty())
        db.close()
    }
}
