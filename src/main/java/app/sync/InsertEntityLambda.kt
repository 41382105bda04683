/*
 * Maps the first row of a result set into a record for the entity's table.
 */
package app.sync

import app.db.jdbc.DbRowSet
import app.sync.schema.DatabaseEntity

class InsertEntityLambda(private val entity: DatabaseEntity) {
    @Suppress("RedundantSuspendModifier")
    suspend fun invoke(result: DbRowSet): app.sync2.RecordData? {
        val columnInfo = ResultMapper.matchColumns(result, entity)
        // Columns are matched before this check, and an empty result set yields null.
        val row = result.firstOrNull() ?: return null
        return ResultMapper.mapRow(row, columnInfo, entity.tableId)
    }
}
