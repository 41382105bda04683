/*
 * A foreign key between two entities with lazily computed flags. The three private lazies combine
 * lazyBothFlags with lazyAny through the task classes, and each task casts its source back to this
 * Relation.
 */
package app.sync.schema

/** A foreign key between two synced tables; PathProcessor names it TableRelation. */
data class Relation(
    @Transient val from: DatabaseEntity,
    @Transient val to: DatabaseEntity,
    val fromColumns: List<String>,
    val toColumns: List<String>
) {
    constructor(entity: DatabaseEntity, columns: ArrayList<String>) : this(entity, entity, columns, columns)

    val lazyOwnsFrom = lazy { fromColumns.any { from.getColumn(it).primaryKey } }
    val lazyPrimary = lazy { toColumns.any { to.getColumn(it).primaryKey } }
    /**
     * True when every from column equals the first to column, ignoring case. An empty fromColumns
     * gives true; otherwise toColumns must not be empty.
     */
    val lazyBothFlags = lazy { fromColumns.all { it.uppercase() == toColumns[0].uppercase() } }
    val lazyAny = lazy { fromColumns.any { from.getColumn(it).primaryKey } }
    val lazyAllPrimary = lazy { toColumns.all { to.getColumn(it).primaryKey } }
    val lazyCascade = lazy { (to == from) }
    private val lazyOnlyAny = lazy(ContextTask(this, 0))
    private val lazyOnlyBothFlags = lazy(StringTask(this, 0))
    private val lazyBothFlagsAndAny = lazy(LocalizedStringTask(this, 0))

    val fromEntity: DatabaseEntity get() = from
    val toEntity: DatabaseEntity get() = to

    val fromTableName: String = from.table
    val toTableName: String = to.table
}

typealias TableRelation = Relation
