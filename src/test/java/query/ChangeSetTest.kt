package query

import db.schema.DatabaseBase
import org.junit.Assert.assertEquals
import org.junit.Test

/** The INSERT, UPDATE and DELETE statements the sync engine writes its rows and change records with. */
class ChangeSetTest {
    private val db = DatabaseBase.DEFAULT

    @Test
    fun rowsAreWrittenAsValuesOrAsAUnionOfSelects() {
        val one = ChangeSet("_UpdateTime", listOf("id", "field"), ConflictStrategy.REPLACE)
        one.addRow(listOf(RawExpression("NEW.ROWID"), 301))
        assertEquals("INSERT OR REPLACE INTO `_UpdateTime` (`id`, `field`) VALUES (NEW.ROWID, 301)", one.toSql(db))

        // plain rows go in as VALUES; a compound set (the delete triggers' rows) as SELECTs joined by UNION ALL
        val two = ChangeSet("Log", listOf("id", "note"))
        two.addRow(listOf(1, "a'b"))
        two.addRow(listOf(2, null))
        assertEquals("INSERT INTO `Log` (`id`, `note`) VALUES (1, 'a''b'), (2, NULL)", two.toSql(db))
        two.compound = ChangeSet.Compound.UNION
        assertEquals(ChangeSet.Kind.COMPOUND, two.kind)
        assertEquals("INSERT INTO `Log` (`id`, `note`) SELECT 1, 'a''b' UNION ALL SELECT 2, NULL", two.toSql(db))

        val upsert = ChangeSet("Config", listOf("key", "value"), ConflictStrategy.UPDATE)
        upsert.addRow(listOf("k", 2))
        // the upsert names its key: SQLite before 3.35 (Android 13 and older) refuses one without
        assertEquals("INSERT INTO `Config` (`key`, `value`) VALUES ('k', 2) ON CONFLICT (`key`) DO UPDATE SET `key` = excluded.`key`, `value` = excluded.`value`", upsert.toSql(db))
    }

    @Test
    fun updatesAndDeletesNameTheirRows() {
        val update = SqlUpdateBuilder("Receipt").whereEquals(7, "id")
        update.columns.add("comment" to "it's")
        update.columns.add("sealNum" to null)
        assertEquals("UPDATE `Receipt` SET `comment` = 'it''s', `sealNum` = NULL WHERE `id` = 7", update.build(db))
        assertEquals("DELETE FROM `Receipt` WHERE `id` = 7", DeleteQuery("Receipt").whereEquals(7, "id").build(db))
        assertEquals("DELETE FROM `_DeviceSync`", DeleteQuery("_DeviceSync").build(db))
    }
}
