/*
 * Turns result rows into change events, reading id, table id, time and modifier by column position
 * and dropping any row with a null column.
 */
package app.sync

import app.db.jdbc.DbRowSet
import app.event.ChangeEvent

class RowsToEntriesLambda {
    operator fun invoke(source: DbRowSet): List<ChangeEvent?> {
        return source.mapNotNull {
            val id = it.getLongValue(0) ?: return@mapNotNull null
            val tableId = it.getInt(1) ?: return@mapNotNull null
            val time = it.getLongValue(2) ?: return@mapNotNull null
            val modifier = it.getInt(3) ?: return@mapNotNull null

            // Time is passed before table id, and the modifier is widened to Long.
            ChangeEvent(id,
                time,
                tableId,
                modifier.toLong())
        }
    }
}
