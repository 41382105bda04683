/*
 * A list of TableRelationPattern entries with helpers that append a column-only pattern or a fixed
 * Commissioner pattern.
 */
package app.graph.path

class RelationPatternList : ArrayList<TableRelationPattern>() {
    companion object {
        const val INITIAL_CAPACITY = 0
    }

    fun addColumns(vararg columns: String) {
        when (columns.size) {
            // An empty call throws before anything is added.
            0 -> throw Exception("No columns provided")
        }

        TableRelationPattern(null, columns.toList()).let { pattern -> add(pattern) }
    }

    fun addCommissioner() {
        TableRelationPattern("Commissioner", listOf("commissionerId")).let { pattern -> add(pattern) }
    }
}
