package app.query.path

import app.graph.path.RelationPath
import app.graph.path.addJoins
import query.SelectQuery

/** Adds the joins of [path] to [query] (see addJoins); false when none applied. */
fun joinPath(
    path: List<RelationPath>,
    aliases: LinkedHashMap<String, Int>,
    fields: List<String>,
    query: SelectQuery,
    fromEntityName: String,
    joinPath: List<RelationPath>
): Boolean = addJoins(path, aliases, fields, query, fromEntityName, ArrayList(joinPath))
