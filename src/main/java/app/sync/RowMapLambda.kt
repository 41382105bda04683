/*
 * Builds a suspend mapper that reads the first row of a result into a RecordData, and returns null
 * when the result is empty. Values are read by list position, so the select must return columns in
 * the same order as the columns list.
 */
package app.sync

import app.db.jdbc.DbRowSet
import app.event.ContextScopeEvent
import app.query.graph.ChangeType
import app.sync.schema.TableColumnMapping
import app.sync2.RecordData
import app.sync2.RecordValue

/**
 * Maps the first row of a result to a record, using the latest change of each column.
 */
fun rowMapLambda(
    columns: List<TableColumnMapping>,
    first: ContextScopeEvent,
    last: ContextScopeEvent?,
    changes: List<ContextScopeEvent>,
    insert: Boolean,
    label: String
): suspend (DbRowSet) -> RecordData? = lambda@{ result ->
    val row = result.firstOrNull() ?: return@lambda null
    val changeType = if (insert) ChangeType.INSERT else ChangeType.UPDATE
    val values = columns.foldIndexed(LinkedHashMap<String, RecordValue>()) { i, map, column ->
        val change = changes.filter { c -> c.field == column.globalId }.maxByOrNull { it.time }
        map[column.columnName] = RecordValue(column.type.valueReader(row, i), change?.time ?: 0L, change?.modifier ?: -1L)
        map
    }
    val time = last?.time ?: 0L
    RecordData(changeType, time, values).apply {
        remoteId = first.id
        sentAt = last?.modifier ?: -1L
        this.label = label
        version = first.time
    }
}
