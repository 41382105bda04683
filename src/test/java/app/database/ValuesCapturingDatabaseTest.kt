package app.database

import androidx.room.RoomMasterTable
import androidx.sqlite.db.SupportSQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The migration helper learns the schema's identity hash by letting the open helper "create" the
 * schema on this capturing database: only the room_master_table insert is taken, the rest ignored.
 */
@RunWith(RobolectricTestRunner::class)
class ValuesCapturingDatabaseTest {
    private val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SupportSQLiteDatabase::class.java)) { _, _, _ ->
        throw AssertionError("the capturing database must not reach the real one")
    } as SupportSQLiteDatabase

    @Test
    fun capturesTheIdentityHashOfTheMasterTableInsert() {
        val db = ValuesCapturingDatabase(unused)
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        assertNull(db.lastValue)

        db.execSQL(RoomMasterTable.createInsertQuery("84fa792aba5ba3aeb60446180f61032f"))
        assertEquals("84fa792aba5ba3aeb60446180f61032f", db.lastValue)

        db.execSQL("INSERT INTO Other VALUES(1, 'not-the-hash')")
        assertEquals("84fa792aba5ba3aeb60446180f61032f", db.lastValue)
    }
}
