/*
 * Describes one table column by its name, type, key level, nullability, default, id and size, plus
 * a foreign key that is set after construction. Equality and hash compare the name, type, key
 * level, nullability, default, foreign key and id, but not autoIncrement or size.
 */
package db.schema

class TableColumn(
     val name: String,
     val type: ColumnType,
     val primaryKey: Int = 0,
     val nullable: Boolean = false,
     val autoIncrement: Boolean = false,
     val defaultValue: Any? = null,
     var id: Int = 0,
    val size: Int =0
) {

    /**
     * This field is mutable and part of equals and hashCode, so setting it changes the column's
     * hash. Don't set it while the column is held in a hash set or used as a map key.
     */
    var foreignKey: ColumnForeignKey? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This needs an exact class match, so a subclass instance never equals a plain
        // TableColumn.
        if (javaClass != other?.javaClass) return false

        other as TableColumn

        if (name != other.name) return false
        if (type != other.type) return false
        if (primaryKey != other.primaryKey) return false
        if (nullable != other.nullable) return false
        if (defaultValue != other.defaultValue) return false
        if (foreignKey != other.foreignKey) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + primaryKey
        result = 31 * result + nullable.hashCode()
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        result = 31 * result + (foreignKey?.hashCode() ?: 0)
        result = 31 * result + id
        return result
    }



    override fun toString(): String {
        return "TableColumn(name=$name, type=$type, primaryKey=$primaryKey, nullable=$nullable, autoIncrement=$autoIncrement, default=$defaultValue, foreignKey=$foreignKey, id=$id, size=$size)"
    }


}
/**
 * Gives a shorter name for the same class.
 */
typealias Column = TableColumn
