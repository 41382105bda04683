/*
 * Turns a SchemaBuilder into entities. Each table builder becomes a DatabaseEntity under the
 * builder's key, with the builder's columnIdBase as its id, and the field map is taken over from
 * the builder.
 */
package app.sync.schema

class FrozenSchema(builder: SchemaBuilder) {
    val tables: LinkedHashMap<String, DatabaseEntity>
    val fields: LinkedHashMap<Int, TableColumnMapping>

    val tableCache = HashMap<String, Relation>()

    init {
        tables = builder.tableBuilders.mapValuesTo(LinkedHashMap(builder.tableBuilders.size)) { (_, tableBuilder) ->
            val entity = DatabaseEntity(
                table = tableBuilder.table,
                tableId = tableBuilder.columnIdBase,
                primaryKeys = tableBuilder.primaryKeys,
                columnIds = tableBuilder.columnsByName
            )

            for (column in entity.getColumns()) {
                column.column == entity.rowId
            }

            entity
        }
        fields = builder.fieldBuilders
    }

    @Throws(Exception::class)
    fun getTable(name: String): DatabaseEntity {
        // Matches on the entity's table name, not the map key, and scans in builder order; throws
        // when no entity matches.
        return tables.values.firstOrNull { it.table == name } ?: throw Exception("Table $name not in synchronization")
    }
}
