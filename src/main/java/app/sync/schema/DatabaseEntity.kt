package app.sync.schema

data class DatabaseEntity(
    val table: String,
    val tableId: Int,
    val primaryKeys: ArrayList<String>,
    val columnIds: LinkedHashMap<String, TableColumnMapping>,
    val rowId: String = "ROWID"
) {
    var relations = listOf<Relation>()

    val tableName: String get() = table
    val name: String get() = table
    val id: Int get() = tableId
    val rowIdName: String get() = rowId
    val rowIdColumn: String get() = rowId

    /** The first primary-key column. */
    val primaryKey: String get() = primaryKeys.firstOrNull() ?: rowId

    /** The columns by name. */
    @get:JvmName("getColumnMap")
    val columns: Map<String, TableColumnMapping> get() = columnIds

    fun columns(): List<TableColumnMapping> = getColumns()

    val columnNames: List<String> get() = columnIds.keys.toList()

    fun column(name: String): TableColumnMapping = getColumn(name)

    /** The columns whose changes the sync triggers record (all but the row id). */
    val trackedColumns: List<TableColumnMapping> get() = getColumns()

    /** The context-id columns: a context whose origin is this table is keyed by one of them. */
    val contexts: Map<String, TableColumnMapping> get() = columnIds.filterValues { it.primaryKey }

    /** The columns a delete trigger records of the deleted row: its keys and its foreign keys. */
    val idColumns: List<String> get() = (primaryKeys + relations.flatMap { it.fromColumns }).distinct()
    var relationsCache: List<Relation> = relations

    // Global ids of all columns followed by the table id
    val primaryKeyIds: String = (getColumns().map { it.globalId } + tableId).joinToString()

    @Throws(Exception::class)
    fun getColumn(name: String): TableColumnMapping {
        return columnIds[name] ?: throw Exception("Column `${name}` not found in table $table")
    }

    fun getColumns(): List<TableColumnMapping> = columnIds.values.toList()

    /**
     * Collects every relation chain starting here: each prefix is recorded, then extended through
     * the relation's target. A relation that points straight at `to` adds no path of its own.
     */
    fun findPaths(to: DatabaseEntity, existing: List<Relation>): List<List<Relation>> {
        return buildList {
            for (relation in relations) {
                val paths: List<List<Relation>> = if (relation.to == to) {
                    if (existing.isNotEmpty()) continue
                    emptyList()
                } else {
                    // Skips a relation already taken on this path, so a cycle of
                    // relations cannot recurse forever.
                    if (relation in existing) continue

                    val new = existing + relation
                    listOf(new) + relation.to.findPaths(to, new)
                }
                addAll(paths)
            }
        }
    }

    fun getForeignKeyNames(): String? {
        // Uses the first self-referencing relation only; null when the entity has none.
        val primary = relations.firstOrNull { it.to == this } ?: return null
        return primary.fromColumns.first()
    }
}
