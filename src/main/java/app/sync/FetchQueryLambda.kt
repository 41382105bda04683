/*
 * Builds a suspend function that, given a database accessor, runs one grouped query per entity and
 * returns the mapped rows together with a query time read from the database provider before any
 * query runs. For each entity, its select queries are unioned into X and left-joined to the
 * entity's table A and to the change table S. Rows are then grouped by row id, so change times,
 * fields and modifiers arrive as comma-joined strings for ResultMapper to split.
 */
package app.sync

import app.db.jdbc.DbAccessor
import app.event.InitialData
import app.logging.EventHubHolder
import app.query.graph.Scope
import app.sync.schema.DatabaseEntity
import app.sync2.RecordData
import query.RawExpression
import query.SelectQuery

/**
 * Joins the queries of every entity with the change table, maps the rows and
 * collects them per table name.
 */
fun fetchQueryLambda(
    manager: SyncManager,
    data: Map<DatabaseEntity, List<SelectQuery>>,
    scope: Scope,
    remoteIds: List<Long>
): suspend (DbAccessor) -> InitialData = { accessor ->
    val changes = LinkedHashMap<String, List<RecordData>>()
    val modifier = manager.databaseProvider.queryTime()
    for (section in data.entries) {
        val table = section.key
        // Every unioned query must expose _rowId, because the join references X._rowId; two
        // queries give (q1 UNION q2) AS X LEFT JOIN the table.
        val sectionQuery = section.value.joinToString(
            " UNION ",
            "(",
            ") AS X LEFT JOIN `${table.tableName}` AS A ON X._rowId = A.${table.rowIdName}"
        ) { it.build(manager.databaseProvider) }
        val localIds = table.getColumns().map { c -> c.globalId }
        // The tableId is included so that the _ct expression and mapRow can find the row-level
        // change entry.
        val columnFilter = (localIds + table.tableId).joinToString()
        val paths =
            scope.relations.firstOrNull { r -> r.targetEntity == table.tableName }?.ignoreRel
        // With a non-empty ignoreRel for this table, only the column keys also present in that
        // list are selected; otherwise all of A.
        val paramsQuery = if (!paths.isNullOrEmpty()) {
            table.columnIds.keys.toList().intersect(paths).map { p -> RawExpression("A.`$p`") }
        } else {
            listOf(RawExpression("A.*"))
        }
        val query = listOf(
            RawExpression("S.id __rowId"),
            RawExpression("GROUP_CONCAT(S.time) _ft"), RawExpression("GROUP_CONCAT(S.field) _fi"),
            RawExpression("GROUP_CONCAT(S.modifier) _fm"),
            RawExpression("MAX((S.`field` = ${table.tableId}) * S.`time`) _ct")
        ) + paramsQuery
        val from = listOf("$sectionQuery LEFT JOIN ${CacheStore.changesTable.name} S ON S.id = X._rowId AND S.field IN ($columnFilter)")
        var groupQuery: List<String> = listOf("`X`._rowId")
        // Composite primary keys are placed before _rowId in the GROUP BY.
        if (table.primaryKeys.size > 1) groupQuery = table.primaryKeys.map { key -> "A.`$key`" } + groupQuery
        val selectQuery = SelectQuery(query, from, groupBy = groupQuery)
        // Rows with no change entries always pass the HAVING clause. Otherwise, with one id, a row
        // is dropped when its only distinct modifier is that id. With several ids, zeros are
        // removed first, and a row is dropped when its distinct modifier is one of the rest.
        if (remoteIds.isNotEmpty()) {
            if (remoteIds.size == 1) {
                selectQuery.addHaving("GROUP_CONCAT(S.modifier) IS NULL OR GROUP_CONCAT(DISTINCT S.modifier) <> '" + remoteIds.first() + "'")
            } else {
                val otherIds = remoteIds.filter { id -> id != 0L }.distinct()
                if (otherIds.isNotEmpty()) {
                    selectQuery.addHaving("GROUP_CONCAT(S.modifier) IS NULL OR GROUP_CONCAT(DISTINCT S.modifier) NOT IN (" + otherIds.joinToString { number -> number.toString() } + ")")
                }
            }
        }

        val rows = accessor.query(selectQuery.build(manager.databaseProvider)) { result ->
            ResultMapper.mapRows(result, table)
        }

        changes[table.tableName] = rows

        EventHubHolder.getInstance().post(manager.debugTag, { "${table.tableName}: ${rows.size} rows" })
    }
    InitialData(changes, modifier)
}
