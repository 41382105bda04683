/*
 * Holds a table's name, id, columns and indices. Equality and hash use only the name and columns,
 * so the id and indices never affect comparison.
 */
package db.schema

class Table(
     val name: String,
     var id: Int = -1,
     val columns: List<TableColumn>,
    val indices: List<TableIndex> = emptyList()
) {
    val indexes: List<TableIndex> get() = indices

    override fun equals(other: Any?): Boolean {
        if (other is Table) {
            return other.name == name && other.columns == columns
        }
        // A value that is not a Table falls back to identity equality, which is false for it.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + columns.hashCode()
        return result
    }

    override fun toString(): String {
        return "Table(name=$name, id=$id, columns=$columns, indices=$indices)"
    }


}
