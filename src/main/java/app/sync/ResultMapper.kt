/*
 * Turns rows of the grouped change query into RecordData. matchColumns pairs result positions with
 * the entity's column mappings by name. mapRow splits the comma-joined _fi, _ft and _fm lists,
 * finds each column's globalId in the field list, and takes the time and modifier at the same
 * position.
 */
package app.sync

import app.db.jdbc.DbRowSet
import app.db.jdbc.ResultRowReader
import app.query.graph.ChangeType
import app.sync.schema.DatabaseEntity
import app.sync2.RecordData
import app.sync2.RecordValue

object ResultMapper {
    fun matchColumns(result: DbRowSet, entity: DatabaseEntity): ArrayList<ResultRowColumn> {
        // Result columns absent from columnIds, such as the change columns, are skipped.
        return result.columnNames().mapIndexedNotNull { colIndex, columnName ->
            entity.columnIds[columnName]?.let { ResultRowColumn(colIndex, it) }
        } as ArrayList<ResultRowColumn>
    }

    fun mapRows(result: DbRowSet, entity: DatabaseEntity): ArrayList<RecordData> {
        val columns = matchColumns(result, entity)
        val rows = ArrayList<RecordData>()
        for (row in result) {
            rows.add(mapRow(row, columns, entity.tableId))
        }
        return rows
    }

    /**
     * Reads the comma separated change columns (_fm, _fi, _ft) and attaches the
     * time and modifier of each field to the column values.
     */
    fun mapRow(reader: ResultRowReader, columns: ArrayList<ResultRowColumn>, rowIdGuid: Int): RecordData {
        val changeType = ChangeType.INSERT
        val modifierList = reader.getStringByName("_fm")?.split(",")
        val fieldList = reader.getStringByName("_fi")?.split(",")?.map {
            it.toIntOrNull()
        }
        val timeList = reader.getStringByName("_ft")?.split(",")
        val rowData = LinkedHashMap<String, RecordValue>()
        for (column in columns) {
            // indexOf gives -1 when the globalId is absent, and getOrNull(-1) is null, so the
            // defaults of time 0 and modifier -1 apply. For example, _fi "3,7" with _ft "100,200"
            // gives column 7 time 200.
            val field = fieldList?.indexOf(column.column.globalId)
            val value = column.column.type.valueReader(reader, column.index)
            val time = field?.let { timeList?.getOrNull(it)?.toLongOrNull() } ?: 0L
            val modifier = field?.let { modifierList?.getOrNull(it)?.toLongOrNull() } ?: -1L
            rowData[column.column.columnName] = RecordValue(value, time, modifier)
        }
        val remoteId = reader.getLongByName("__rowId")
        // The tableId entry supplies the record's time and its sentAt.
        val rowId = fieldList?.indexOf(rowIdGuid)
        val data = RecordData(changeType, rowId?.let { timeList?.getOrNull(it) }?.toLongOrNull() ?: 0L, rowData).apply {
            this.remoteId = remoteId
            sentAt = rowId?.let { modifierList?.getOrNull(it)?.toLongOrNull() } ?: -1L
        }
        return data
    }
}
