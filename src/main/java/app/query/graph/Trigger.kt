/*
 * Describes one trigger: a scope id, queries that select the context and item ids, and integer
 * field and column values.
 */
package app.query.graph

import query.SelectQuery

data class Trigger(
    val scopeId: Int,
    val contextIdSql: SelectQuery,
    val itemIdSql: SelectQuery,
    val field: Int,
    val byColumns: ArrayList<Int>,
    val column: Int? = null,
    val isForDependency: Boolean = false
)
