package app.sync.path

import app.graph.path.RelationPath
import app.graph.path.buildEntityQuery
import app.graph.path.reverseAll
import app.sync.schema.DatabaseEntity
import query.SelectQuery

/** The relations of a cycle (a path from a table back to itself), walked as they are. */
fun List<RelationPath>.toCyclePath(): List<RelationPath> = this

/** The query that selects [column] over this path (walked from the context's table), from the rows of [target]: walked back from them. */
fun List<RelationPath>.join(column: String, target: DatabaseEntity): SelectQuery = reverseAll().buildEntityQuery(column, target)
