/*
 * Each test compares SelectQuery.build output for DatabaseBase.DEFAULT with an exact SQL string.
 */
package query

import db.schema.DatabaseBase
import org.junit.Assert.assertEquals
import org.junit.Test

/** The SQL the sync engine's SELECT builder writes: conditions with literals, and merged joins. */
class SelectQueryTest {
    private val db = DatabaseBase.DEFAULT

    @Test
    fun conditionsRenderValuesAsLiterals() {
        // Plain column names are backquoted, a name already holding a quoted part (T.`del`) is
        // kept as given, and a null value becomes IS NULL.
        val query = SelectQuery("id", "orders").whereEquals(5, "receiptId").whereEquals("it's", "note").whereEquals(null, "T.`del`")
        assertEquals("SELECT id FROM orders WHERE `receiptId` = 5 AND `note` = 'it''s' AND T.`del` IS NULL", query.build(db))
    }

    @Test
    fun mergedQueryRenamesAClashingTable() {
        // The joined query's alias b becomes `b1` both in its column and in its FROM entry.
        val merged = SelectQuery("a.id", "orders a").resolveJoins(SelectQuery("b.total", "orders b"))
        assertEquals("SELECT a.id, `b1`.total FROM orders a, orders `b1`", merged.build(db))
    }
}
