package db.schema

import app.db.jdbc.DbRowSet

/**
 * One TableColumn per row: columns 0 to 5 hold id, name, key level, not-null flag, type and
 * default.
 */
internal class ReadColumnsLambda(private val loader: DatabaseBase) :
    suspend (DbRowSet) -> List<TableColumn> {
    override suspend fun invoke(source: DbRowSet): List<TableColumn> {
        val rows: Iterable<*> = source
        // Pre-size to the row count when known, otherwise 10.
        val collection = ArrayList<TableColumn>(
            if (rows is Collection<*>) rows.size else 10
        )
        val it = source.iterator()
        while (it.hasNext()) {
            val e = it.next()
            val columnTypeText0: String? = e.getString(4)
            var columnTypeText1: String? = columnTypeText0?.uppercase()
            // Type names match case-insensitively; unknown or missing types fall back to TEXT.
            var tableColumn1 = when (columnTypeText1) {
                "INTEGER" -> ColumnType.INTEGER
                "REAL" -> ColumnType.REAL
                "BLOB" -> ColumnType.BLOB
                "TEXT" -> ColumnType.TEXT
                else -> ColumnType.TEXT
            }
            // Only a 0 in column 3 means nullable; a missing value counts as not null.
            val isNullable = e.getInt(3) == 0
            val mKeyLevel: Int =  e.getInt(2)  ?: 0

            // autoIncrement is set only for a not-null INTEGER column with key level above 0.
            collection.add(
                TableColumn(
                name = e.getString(1)?:"",
                type = tableColumn1,
                primaryKey = mKeyLevel,
                nullable = isNullable,
                autoIncrement = mKeyLevel > 0 && !isNullable && tableColumn1 == ColumnType.INTEGER,
                defaultValue = e.getString(5)?.let { s ->

                    when {
                        // Defaults equal to the loader's time expressions, in any letter case,
                        // become the shared defaults.
                        s.equals(
                            loader.nowMicrosExpr,
                            ignoreCase = true
                        ) -> DatabaseBase.nowMicrosDefault

                        s.equals(loader.nowMillisExpr, ignoreCase = true) -> DatabaseBase.nowMillisDefault
                        else -> s
                    }
                },
                id = e.getInt(0)?:0

                    ) )

        }



        return collection
    }
}
