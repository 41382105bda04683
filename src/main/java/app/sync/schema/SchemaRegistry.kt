/*
 * Looks up synced tables by name and columns by global id, and orders table names so each table
 * follows the tables its relations point to. Lookups by name or field id throw when nothing is
 * registered.
 */
package app.sync.schema

class SchemaRegistry(
    val tableIds: LinkedHashMap<String, DatabaseEntity>,
    val fieldIds: LinkedHashMap<Int, TableColumnMapping>
) {
    val tableList: List<DatabaseEntity> = tableIds.values.toList()

    @Throws(Exception::class)
    fun getTable(name: String): DatabaseEntity = tableIds[name]
        ?: throw Exception("Table `$name` is not registered for sync")

    @Throws(Exception::class)
    fun getField(fieldId: Int): TableColumnMapping = fieldIds[fieldId]
        ?: throw Exception("There is no filed with id `$fieldId`")

    /**
     * Accepts either the id or its negation and returns the first match in registration order, or
     * null.
     */
    fun findTableById(id: Int): DatabaseEntity? =
        tableIds.values.firstOrNull { it.tableId == id || it.tableId == -id }

    @Throws(Exception::class)
    fun sortByDependency(tables: Collection<String>): List<String> {
        // Unknown names are dropped. Roots are tables none of whose relations point into the
        // requested set, and a self-relation also counts as pointing into it.
        val entities = tables.mapNotNull { tableIds[it] }
        val rootTables = entities.filterNot { table ->
            table.relations.any { it.to in entities }
        }.toMutableList()
        val remaining = (entities - rootTables.toSet()).toMutableSet()
        while (remaining.isNotEmpty()) {
            // Picks a table whose relations reach no remaining table except itself. With A
            // referencing B, B is a root and A follows, giving [B, A].
            val dependent = remaining.firstOrNull { candidate ->
                candidate.relations.none { relation ->
                    relation.to in remaining && relation.to != candidate
                }
            } ?: throw Exception("Can not sort by dependency. Probably cyclic relation")
            remaining.remove(dependent)
            rootTables.add(dependent)
        }
        return rootTables.map { it.table }
    }

    /** The tables the sync triggers are built for. */
    val contexts: List<DatabaseEntity> get() = tableList

    fun entity(name: String): DatabaseEntity = getTable(name)

    fun contextFor(name: String): DatabaseEntity = getTable(name)

    /**
     * Tries the id divided by 100 first, then the id itself: 305 looks for table id 3 or -3, then
     * for 305 or -305.
     */
    fun entityById(id: Int): DatabaseEntity? = findTableById(id / 100) ?: findTableById(id)

    /** The column of a global id. */
    fun column(globalId: Int): TableColumnMapping = getField(globalId)

    fun sortByDependencies(tables: Set<String>): List<String> = sortByDependency(tables)

    fun findColumn(globalId: Int): TableColumnMapping = getField(globalId)

    fun findEntity(name: String): DatabaseEntity = getTable(name)

    fun findEntityOrNull(id: Int): DatabaseEntity? = entityById(id)

    /** The schema's name: its tables. */
    val name: String get() = tableIds.keys.joinToString()
}
