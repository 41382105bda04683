/*
 * Holds a foreign key's target table and column and its update and delete actions, with value
 * equality over those four fields.
 */
package db.schema

// The id is shown by toString but takes no part in equality.
class ColumnForeignKey(
    val id: Int,
    val toTable: String,
    val toColumn: String,
    val onUpdate: ForeignKeyAction,
    val onDelete: ForeignKeyAction
) {
    /** The referenced column. */
    val name: String get() = toColumn

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false
        other as ColumnForeignKey
        if (toTable != other.toTable) return false
        if (toColumn != other.toColumn) return false
        if (onUpdate != other.onUpdate) return false
        return onDelete == other.onDelete
    }

    /**
     * Hashes the same four fields that equals compares, so keys differing only by id get equal
     * hashes and match in hash-based sets.
     */
    override fun hashCode(): Int {
        var result = toTable.hashCode()
        result = 31 * result + toColumn.hashCode()
        result = 31 * result + onUpdate.hashCode()
        result = 31 * result + onDelete.hashCode()
        return result
    }

    override fun toString(): String =
        "ColumnForeignKey(id=$id, toTable=$toTable, toColumn=$toColumn, onUpdate=$onUpdate, onDelete=$onDelete)"
}
