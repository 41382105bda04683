/*
 * Describes one synced column. globalId combines the table and column ids, so tableId 3 and
 * columnId 4 give 3*100 + 4 + 1 = 305; the remaining getters alias fields.
 */
package app.sync.schema

import db.schema.ColumnForeignKey
import db.schema.ColumnType

data class TableColumnMapping(
    val table: String,
    val column: String,
    val tableId: Int,
    val columnId: Int,
    val nullable: Boolean,
    val type: ColumnType,
    val default: Any?,
    val autoIncrement: Boolean,
    val primaryKey: Boolean,
    val foreignKey: ColumnForeignKey?,
    val size: Int
) {
    @get:JvmName("getGlobalId")
    val globalId: Int get() = ((tableId * 100) + columnId) + 1

    val notNull: Boolean get() = !nullable
    val columnName: String get() = column
    val name: String get() = column
    val tableName: String get() = table
}
