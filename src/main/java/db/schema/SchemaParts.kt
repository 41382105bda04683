package db.schema

/** The storage type of a column, with the reader of its values from a result row. */
enum class ColumnType(val valueReader: (app.db.jdbc.ResultRowReader, Int) -> Any?) {
    INTEGER(LongColumnGetter),
    REAL(DoubleColumnGetter),
    TEXT(StringColumnGetter),
    BLOB(BlobColumnGetter)
}

/** What a foreign key does when its parent row changes or goes. */
enum class ForeignKeyAction(val sql: String) {
    NO_ACTION("NO ACTION"),
    RESTRICT("RESTRICT"),
    SET_NULL("SET NULL"),
    SET_DEFAULT("SET DEFAULT"),
    CASCADE("CASCADE");

    companion object {
        /** The action named as PRAGMA foreign_key_list writes it; anything else is NO ACTION. */
        fun parse(sql: String?): ForeignKeyAction = entries.firstOrNull { it.sql.equals(sql?.trim(), true) } ?: NO_ACTION
    }
}

/** An index over columns of a table; unnamed indexes are named after the table and columns. */
data class TableIndex(val columns: List<String>, val unique: Boolean = false, val name: String? = null)

/** The column types as SQLite's table_info names them. */
typealias SqliteType = ColumnType

/** A foreign key read from PRAGMA foreign_key_list. */
fun ForeignKey(name: String, toDb: String, toTable: String, onUpdate: ForeignKeyAction, onDelete: ForeignKeyAction, id: Int) =
    ColumnForeignKey(id, toTable, name, onUpdate, onDelete)

/** A default for an integer of the config store. */
data class ConfigInt(val value: Int)
