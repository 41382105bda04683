/*
 * Turns a row set that describes table columns into TableColumn objects, one per row, in row
 * order. It reads column 0 as the id, 1 as the name, 2 as the key level, 3 as the not-null flag, 4
 * as the declared type and 5 as the default text. The loader supplies two expressions that are
 * mapped to shared default markers.
 */
package db.schema

import app.db.jdbc.DbRowSet

internal class ReadColumnsLambda(private val loader: DatabaseBase) :
    suspend (DbRowSet) -> List<TableColumn> {
    override suspend fun invoke(source: DbRowSet): List<TableColumn> {
        val rows: Iterable<*> = source
        // Pre-size to the row count when known, otherwise 10.
        val collection = ArrayList<TableColumn>(
            if (rows is Collection<*>) rows.size else 10
        )
        val iterator = source.iterator()
        while (iterator.hasNext()) {
            val row = iterator.next()
            val typeText: String? = row.getString(4)
            var upperTypeText: String? = typeText?.uppercase()
            // Type matching ignores case through uppercase. A null or unlisted type, such as
            // VARCHAR, falls back to TEXT.
            var columnType = when (upperTypeText) {
                "INTEGER" -> ColumnType.INTEGER
                "REAL" -> ColumnType.REAL
                "BLOB" -> ColumnType.BLOB
                "TEXT" -> ColumnType.TEXT
                else -> ColumnType.TEXT
            }
            // Only an explicit 0 means nullable. A null from getInt is not equal to 0, so that
            // column counts as not nullable.
            val isNullable = row.getInt(3) == 0
            val keyLevel: Int =  row.getInt(2)  ?: 0

            // A missing name becomes an empty string and a missing id becomes 0. autoIncrement is
            // inferred: key level 1, not null and INTEGER give true, while a nullable INTEGER key
            // gives false.
            collection.add(
                TableColumn(
                name = row.getString(1)?:"",
                type = columnType,
                primaryKey = keyLevel,
                nullable = isNullable,
                autoIncrement = keyLevel > 0 && !isNullable && columnType == ColumnType.INTEGER,
                defaultValue = row.getString(5)?.let { s ->

                    when {
                        // A default that matches the loader's micros or millis expression,
                        // ignoring case, becomes the matching DatabaseBase marker. Any other text
                        // is kept as it is.
                        s.equals(
                            loader.nowMicrosExpr,
                            ignoreCase = true
                        ) -> DatabaseBase.nowMicrosDefault

                        s.equals(loader.nowMillisExpr, ignoreCase = true) -> DatabaseBase.nowMillisDefault
                        else -> s
                    }
                },
                id = row.getInt(0)?:0

                    ) )

        }



        return collection
    }
}
