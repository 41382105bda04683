package app.sync.path

import app.graph.path.RelationPath
import app.graph.path.buildEntityQuery
import app.sync.schema.DatabaseEntity
import query.SelectQuery

/** The relations of a cycle (a path from a table back to itself), walked as they are. */
fun List<RelationPath>.toCyclePath(): List<RelationPath> = this

/** The query that selects [column] over this path, joined to the rows of [target]. */
fun List<RelationPath>.join(column: String, target: DatabaseEntity): SelectQuery = buildEntityQuery(column, target)
