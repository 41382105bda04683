/*
 * Runs one sync pass with a database accessor. It reads the latest change per id and field from
 * the update-time table after a point and keeps changes whose field belongs to a table in the
 * scope's relations. It expands each kept change into context-scope events and keeps those for the
 * cutoff context. It then advances the shared cursor to their newest time and returns the owner's
 * batches for them.
 */
package app.sync

import app.event.ChangeEvent
import app.event.ContextScopeEvent
import app.db.jdbc.DbAccessor
import app.db.jdbc.DbRowSet
import query.RawExpression
import query.SelectQuery
import app.query.graph.Scope
import kotlin.jvm.internal.Ref

class SyncLambda(
    private val owner: SyncManager,
    private val since: Long,
    private val syncConfig: Scope,
    private val cursor: Ref.LongRef,
    private val cutoff: Long,
) : suspend (DbAccessor) -> Any? {

    override suspend fun invoke(db: DbAccessor): Any? {
        val syncSetup = owner.syncSetup
        val db0 = owner.config
        val db1 = db0.database
        val execQuery = SelectQuery()
        execQuery.addSelectionStrings("id", "field", "MAX(`time`)", "modifier")
        execQuery.quoteFrom(CacheStore.UPDATE_TIME_TABLE.name)
        // A negative since is an offset on the database's current time in microseconds: -5000000
        // gives "updated > <now> -5000000". Otherwise since is compared as an absolute value.
        if (since < 0L) {
            execQuery.whereGreaterThan(RawExpression(db1.nowMicrosExpr + " " + since), "updated")
        } else {
            execQuery.whereGreaterThan(since, "updated")
        }
        // Grouping by id and field makes MAX(time) the latest change for each pair.
        execQuery.groupBy = execQuery.groupBy + arrayOf("id", "field")
        val records = db1.database.executeWith(execQuery.build(db1)) { RowsToEntriesLambda()(it).filterNotNull() }
        val columns = ArrayList<Int>()
        val relations = syncConfig.relations
        val schemaGraph = syncSetup.graph
        for (i in relations) {
            val entityId = i.targetEntity
            val table = schemaGraph.getTable(entityId)
            val columnIds = ArrayList<Int>()
            for (k in table.getColumns()) {
                columnIds.add(k.globalId)
            }
            val tableId = table.tableId
            // Each table adds its column global ids plus its table id and that id negated, so
            // table 7 adds 7 and -7. This lets table-level changes with negative fields pass the
            // filter.
            columns.addAll(columnIds + tableId + -tableId)
        }
        val fieldIds = columns.toSet()
        val filteredList = ArrayList<ChangeEvent>()
        for (entity in records) {
            if (fieldIds.contains(entity.field)) {
                filteredList.add(entity)
            }
        }
        val list = ArrayList<ContextScopeEvent>()
        for (change in filteredList) {
            // Negative fields are loaded through config. Other fields run the item query from
            // syncApi, and a null query or null result adds no events.
            val execQueryString: Iterable<ContextScopeEvent> = if (change.field < 0) {
                owner.config.loadChangeEvents(change)
            } else {
                val graphQueryBuilder = owner.syncApi
                val sql = graphQueryBuilder.buildItemQuery(change.field, change.id, syncConfig)
                if (sql != null) {
                    db.executeWith(sql, RowsLambda(change)) ?: emptyList()
                } else {
                    emptyList()
                }
            }
            list.addAll(execQueryString)
        }
        // Keeps only events whose contextId equals cutoff, so cutoff is matched against context
        // ids.
        val filtered = list.filter { it.contextId == cutoff }
        // Finds the largest time among the kept events. If there are none, the cursor keeps its
        // current value.
        var maxValue = filtered.firstOrNull()?.time
        for (item in filtered.drop(1)) {
            val time = maxValue as Long
            if (time < item.time) {
                maxValue = item.time as Long?
            }
        }
        if (maxValue != null) {
            cursor.element = maxValue as Long
        }
        return owner.buildChangeBatches(syncConfig, filtered)
    }

    /**
     * Builds one event per row from columns 0 to 3, taking time and modifier from the source
     * change. A row with any null column is skipped.
     */
    class RowsLambda(private val event: ChangeEvent) : suspend (DbRowSet) -> List<ContextScopeEvent> {
        override suspend fun invoke(input: DbRowSet): List<ContextScopeEvent> {
            val listBuffer = ArrayList<ContextScopeEvent>()
            val iterator = input.iterator()
            while (iterator.hasNext()) {
                val row = iterator.next()
                var resultEntity: ContextScopeEvent? = null

                val lId: Long? = row.getLongValue(0)
                if (lId != null) {
                    val localUid = row.getInt(1)
                    if (localUid != null) {
                        val targetUid = row.getInt(2)
                        if (targetUid != null) {
                            val cId: Long? = row.getLongValue(3)
                            if (cId != null) {
                                resultEntity = ContextScopeEvent(lId, localUid, event.time, targetUid, cId, null, event.modifier)
                            }
                        }
                    }
                }

                if (resultEntity != null) {
                    listBuffer.add(resultEntity)
                }
            }
            return listBuffer
        }
    }
}
