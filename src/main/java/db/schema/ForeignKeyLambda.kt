/*
 * Reads foreign-key rows into the given column and sets its single foreignKey. Each row supplies
 * the referenced table, the key id, an index and two actions parsed from columns 3 and 4.
 */
package db.schema

import app.db.jdbc.DbRowSet

private class ForeignKeyLambda(private val column: TableColumn) :
    suspend (DbRowSet) -> Unit {
    override suspend fun invoke(rows: DbRowSet) {
        for (row in rows) {
            val referencedTable = row.getString(0) ?: continue
            val fkId = row.getString(1) ?: continue
            // A null key index becomes 0.
            val keyIndex = row.getInt(2) ?: 0

            // Throws when the column already holds a key, whether it was set before this call or
            // by an earlier row here.
            if (column.foreignKey != null) {
                throw Exception("WTF!? Multiple foreign keys for a single column detected!")
            }


            column.foreignKey = ColumnForeignKey(
                keyIndex,
                referencedTable,
                fkId,
                ForeignKeyAction.Companion.parse(row.getString(3)),
                            ForeignKeyAction.Companion.parse(row.getString(4))
            )

        }
    }
}
