package app.query.graph

import app.graph.path.RelationPatternList
import app.graph.path.TableRelationPattern

/**
 * Adds [table] to the scope; each of [paths] names the tables (with the foreign key's columns
 * after a ':' where a table is reached through more than one) its rows reach the context through.
 */
fun QueryBuilder.syncTable(table: String, vararg paths: List<String>) {
    val spec = addTable(table)
    paths.forEach { path ->
        spec.clauses.add(RelationPatternList().apply {
            path.forEach { add(TableRelationPattern(it.substringBefore(':'), it.substringAfter(':', "").takeIf(String::isNotEmpty)?.let(::listOf))) }
        })
    }
}
