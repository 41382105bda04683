/*
 * Collects tables and fields in insertion order; each TableBuilder's columnIdBase is its index
 * times 100, so index 2 gives 200.
 */
package app.sync.schema

class SchemaBuilder {
    val tableBuilders = LinkedHashMap<String, TableBuilder>()
    val fieldBuilders = LinkedHashMap<Int, TableColumnMapping>()

    inner class TableBuilder(val table: String, val index: Int) {
        val columnIdBase = index * 100
        val columnsByName = LinkedHashMap<String, TableColumnMapping>()
        val primaryKeys = ArrayList<String>()
    }
}
