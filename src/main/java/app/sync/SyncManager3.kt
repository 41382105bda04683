package app.sync

import io.ralvenor.manager.interfaces.ZeroClosedException
import app.event.ChangeEvent
import app.sync.schema.DatabaseEntity
import app.query.graph.SyncPlan
import app.query.graph.Scope
import app.query.graph.DeleteEventSource
import app.query.path.joinPath
import app.logging.Logging
import app.util.nullIfEmpty
import app.database.SqliteQueryAdapter
import db.schema.Table
import db.schema.TableColumn
import db.schema.ColumnType
import db.schema.TableIndex
import db.schema.DatabaseBase
import query.SelectQuery
import query.Literal
import query.TriggerBuilder
import query.TriggerEvent
import query.TriggerType
import query.ConflictStrategy
import query.LockMode
import query.ConcatenatedExpression
import query.ChangeSet
import query.BetweenExpression
import query.RawExpression
import app.sync.SyncTriggerLoader
import query.quoteIdentifier
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SyncManager(private val databaseProvider: SqliteQueryAdapter, private val syncSetup: SyncPlan) {
    private val tag = "ChangesTracking"
    private val mutex = Mutex()
    var initialized = false
    var closed = false

    var syncJob: Deferred<List<PendingEventSender>?>? = null

    /**
     * Only rows already marked synced and last updated at or before time are removed, so unsynced
     * changes survive.
     */
    suspend fun clearChanges(time: Long, tableNames: ArrayList<String>) = run {
        val fieldIds = ArrayList<Int>()
        for (tableName in tableNames) {
            val context = syncSetup.graph.contextFor(tableName)
            val columnIds = context.trackedColumns.map { it.globalId }
            // A table also owns its insert (tableId) and delete (-tableId) markers
            fieldIds.addAll(columnIds + context.tableId + (-context.tableId))
        }
        mutex.withLock {
            databaseProvider.driver.transaction {
                execute("DELETE FROM ${UPDATE_TIME_TABLE.name} WHERE synced = 1 AND updated <= $time AND field IN (${fieldIds.joinToString()})")
            }
        }
    }

    /**
     * Delete events are removed by their recording time, whatever their sync state.
     */
    suspend fun clearDeleteEvents(time: Long, tableNames: ArrayList<String>) = run {
        val fieldIds = ArrayList<Int>()
        for (tableName in tableNames) {
            val context = syncSetup.graph.contextFor(tableName)
            val columnIds = context.trackedColumns.map { it.globalId }
            // A table also owns its insert (tableId) and delete (-tableId) markers
            fieldIds.addAll(columnIds + context.tableId + (-context.tableId))
        }
        mutex.withLock {
            databaseProvider.driver.transaction {
                execute("DELETE FROM ${CHANNEL_DELETE_TABLE.name} WHERE time <= $time AND field IN (${fieldIds.joinToString()})")
            }
        }
    }

    fun buildTriggers(): ArrayList<PendingEventSender> {
        val triggers = ArrayList<PendingEventSender>()

        val updateSet = ChangeSet(
            UPDATE_TIME_TABLE.name,
            listOf("id", "field", "time", "updated", "synced"),
            ConflictStrategy.REPLACE
        )
        val deleteSet = ChangeSet(
            CHANNEL_DELETE_TABLE.name,
            listOf("id", "field", "channel", "channelId", "ids")
        )

        for (context in syncSetup.graph.contexts) {
            val columns = context.columns.values
            val updateTriggers = ArrayList<TriggerBuilder>(columns.size)

            for (column in columns) {
                // updateSet is shared by every trigger. Its rows are cleared before each addRow
                // and build() runs straight after, so each trigger holds exactly one row.
                updateSet.values.clear()
                // Row is (row id, column globalId, now, now, synced 0). With REPLACE on the (id,
                // field) key, repeated updates keep one row per row and column and reset synced to
                // 0.
                updateSet.addRow(
                    listOf(
                        RawExpression("NEW.${context.rowIdColumn}"),
                        column.globalId,
                        RawExpression(databaseProvider.nowExpression),
                        RawExpression(databaseProvider.nowExpression),
                        0
                    )
                )

                val trigger = TriggerBuilder(
                    context.tableName,
                    TriggerEvent.UPDATE,
                    TriggerType.AFTER,
                    column.columnName
                )

                trigger.addStatement(updateSet.build(databaseProvider))
                updateTriggers.add(trigger)
            }

            // All per-column update triggers of one table are installed through one sender.
            triggers.add(PendingEventSender(triggers = updateTriggers))

            // closed is checked between steps so a close stops the build with ZeroClosedException
            // instead of producing further triggers.
            if (closed) {
                throw ZeroClosedException()
            }

            // Inserts are recorded under field = tableId, deletes below under -tableId.
            val insertTrigger = TriggerBuilder(context.tableName, TriggerEvent.INSERT, TriggerType.AFTER)
            updateSet.values.clear()
            updateSet.addRow(
                listOf(
                    RawExpression("NEW.${context.rowIdColumn}"),
                    context.tableId,
                    RawExpression(databaseProvider.nowExpression),
                    RawExpression(databaseProvider.nowExpression),
                    0
                )
            )
            insertTrigger.addStatement(updateSet.build(databaseProvider))

            if (closed) {
                throw ZeroClosedException()
            }

            triggers.add(PendingEventSender(insertTrigger))

            val deleteTrigger = TriggerBuilder(context.tableName, TriggerEvent.DELETE, TriggerType.AFTER)
            updateSet.values.clear()
            // Deletions are recorded under the negated table id
            val deletedField = -context.tableId
            updateSet.addRow(
                listOf(
                    RawExpression("OLD.${context.rowIdColumn}"),
                    deletedField,
                    RawExpression(databaseProvider.nowExpression),
                    RawExpression(databaseProvider.nowExpression),
                    0
                )
            )
            deleteTrigger.addStatement(updateSet.build(databaseProvider))
            if (closed) {
                throw ZeroClosedException()
            }
            triggers.add(PendingEventSender(deleteTrigger))

            // Paths of every scope that lead to this table
            val pathsByScope = syncSetup.scopePaths.mapValues { (_, paths) ->
                paths.filterKeys { it.tableName == context.tableName }.values
            }

            val deleteSources = ArrayList<DeleteEventSource>()
            for ((scope, pathGroups) in pathsByScope) {
                val paths = pathGroups.flatMap { it }
                val sources = paths.map { path ->
                    val channel = scope.channel
                    val targetColumn = scope.target.column
                    val channelIdQuery = SelectQuery()
                    // An empty path leaves channelIdQuery without any condition.
                    if (path.isNotEmpty()) {
                        val step = path.last()
                        // If joinPath adds no join, the last step's columns are compared pairwise
                        // with referencedColumns on OLD. For example, columns[0] is matched
                        // against referencedColumns[0].
                        if (!joinPath(path, LinkedHashMap(), listOf(targetColumn), channelIdQuery, "OLD", path - step)) {
                            // Match the last step directly against the deleted row
                            val table = step.table.name
                            val conditions = step.columns.mapIndexed { index, column ->
                                "`$table`.`$column` = `OLD`.`${step.referencedColumns[index]}`"
                            }
                            channelIdQuery.whereAll(conditions)
                        }
                    }
                    DeleteEventSource(
                        channel,
                        channelIdQuery,
                        SelectQuery("OLD.${context.rowIdColumn}"),
                        deletedField,
                        context.idColumns
                    )
                }
                deleteSources.addAll(sources)
            }

            // Several scopes may reach this table through the same source, so duplicates are
            // dropped. If no source is left, this table gets no BEFORE DELETE trigger.
            val distinctSources = nullIfEmpty(deleteSources)?.distinct()
            if (distinctSources != null) {
                deleteSet.values.clear()

                // "col1=<value>;col2=<value>" built from the deleted row's id columns
                val ids = ConcatenatedExpression()
                // With id columns a and b this yields "a=<OLD.a>;b=<OLD.b>".
                context.idColumns.forEachIndexed { index, column ->
                    if (index > 0) {
                        ids.parts.add(Literal(";"))
                    }
                    ids.parts.add(Literal("$column="))
                    ids.parts.add(RawExpression("OLD." + quoteIdentifier(column)))
                }

                for (source in distinctSources) {
                    deleteSet.addRow(
                        listOf(source.idExpression, source.field, source.channel, source.channelIdQuery, ids)
                    )
                }

                // Several rows or rows with sub-queries have to be inserted as a UNION of selects
                if (deleteSet.values.size > 1 || deleteSet.values.any { !it.isPlain() }) {
                    deleteSet.compound = ChangeSet.Compound.UNION
                }

                // Runs BEFORE the delete, while the row is still in its table, so the channel
                // queries built above can still resolve it.
                val beforeDeleteTrigger = TriggerBuilder(context.tableName, TriggerEvent.DELETE, TriggerType.BEFORE)
                beforeDeleteTrigger.addStatement(deleteSet.build(databaseProvider))
                if (closed) {
                    throw ZeroClosedException()
                }
                triggers.add(PendingEventSender(beforeDeleteTrigger))
            }
        }

        return triggers
    }

    /**
     * Returns change only if a delete event with the same id, field and time exists, otherwise
     * null. The selected columns are not read; only row presence matters.
     */
    suspend fun insertChange(change: ChangeEvent): ChangeEvent? {
        val columns = arrayOf("id", "field", "channel", "channelId", "ids")
        val builderList = ArrayList<RawExpression>(5)
        for (column in columns) {
            builderList.add(RawExpression(column))
        }

        val updateQuery = SelectQuery(builderList)

        updateQuery.from(CHANNEL_DELETE_TABLE.name)
        updateQuery.whereEquals(change.id, "id")
        updateQuery.whereEquals(change.field, "field")
        updateQuery.whereEquals(change.time, "time")

        return databaseProvider.driver.query(updateQuery.build(databaseProvider)) { rows ->
            change.takeIf { rows.isNotEmpty() }
        }
    }

    suspend fun queryChanges(
        scope: Scope,
        entity: DatabaseEntity,
        channels: List<SelectQuery>,
        ignoreDeviceIds: List<Long>
    ): List<HashMap<String, Any?>> {
        val union = channels.joinToString(" UNION ", "(", ")") { it.build(databaseProvider) }

        // The table id is included so inserts are returned. The delete marker -tableId is not.
        val columnIds = entity.trackedColumns.map { it.globalId } + entity.tableId
        val rel = scope.relations.firstOrNull { relation -> relation.targetEntity == entity.tableName }
        val mapped = nullIfEmpty(rel?.paths)

        // When the scope has paths to this entity, the path columns are selected next to the
        // entity columns. Otherwise every column of X is taken.
        val from = if (mapped != null) {
            val query2Columns = entity.columns.keys.toList() + mapped
            query2Columns.map { column -> RawExpression("X.`$column`") }
        } else listOf(RawExpression("X.*"))

        val columns = listOf(
            RawExpression("id __rowId"),
            RawExpression("GROUP_CONCAT(time) _ft"),
            RawExpression("GROUP_CONCAT(field) _fi"),
            RawExpression("GROUP_CONCAT(modifier) _fm")
        )

        val query2 = SelectQuery(
            columns,
            joins = listOf(UPDATE_TIME_TABLE.name),
            groupBy = listOf("id")
        )

        // _dfm holds the distinct modifiers of a row joined by commas, so a row touched by several
        // devices never equals a single id and is kept. Id 0 is never listed; its presence instead
        // drops the IS NULL branch, so rows without a modifier value are filtered out too.
        if (ignoreDeviceIds.isNotEmpty()) {
            query2.addSelection("GROUP_CONCAT(DISTINCT modifier) _dfm")
            if (ignoreDeviceIds.size == 1) {
                query2.whereRaw("_dfm IS NULL OR _dfm <> '${ignoreDeviceIds.first()}'")
            } else {
                val ids = (ignoreDeviceIds - 0L).distinct().joinToString { it.toString() }
                if (ignoreDeviceIds.contains(0L)) {
                    query2.whereRaw("_dfm NOT IN ($ids)")
                } else {
                    query2.whereRaw("_dfm IS NULL OR _dfm NOT IN ($ids)")
                }
            }
        }

        if (columnIds.isNotEmpty()) {
            if (columnIds.size == 1) {
                query2.whereEquals(columnIds.first(), "field")
            } else {
                // Contiguous ids can be matched with BETWEEN instead of IN
                val range = if (columnIds.size >= 2) {
                    var max = columnIds[0]
                    var min = max
                    for (value in columnIds) {
                        if (value < min) min = value
                        if (value > max) max = value
                    }
                    if (max - min + 1 == columnIds.size) min..max else null
                } else {
                    null
                }

                if (range != null) {
                    query2.where(BetweenExpression(quoteIdentifier("field"), range.first, range.last))
                } else {
                    query2.whereIn(columnIds)
                }
            }
        }

        val rowId = databaseProvider.rowIdName
        // The LEFT JOIN keeps every channel row even without recorded changes; the S columns are
        // then null.
        val final = SelectQuery(
            from + RawExpression("S.*"),
            joins = listOf("$union AS X LEFT JOIN (${query2.build(databaseProvider)}) S ON S.__rowId = X.$rowId")
        )

        val sqlQuery = final.build(databaseProvider)
        val data = databaseProvider.driver.transaction { select(sqlQuery) }
        Logging.logger.i(tag) { "Loaded ${data.size} changes for ${entity.tableName}" }
        return data
    }

    suspend fun getUnSyncedChanges(): List<HashMap<String, Any?>> {
        // Returns nothing until installTriggers has completed.
        if (!initialized) {
            return emptyList()
        }

        // One row per (id, field) among unsynced entries, with the latest time.
        val selectionQuery = SelectQuery(lockMode = LockMode.FOR_UPDATE)
        selectionQuery.select("id", "field", "MAX(`time`)", "modifier")
        selectionQuery.from(UPDATE_TIME_TABLE.name)
        selectionQuery.whereEquals(0, "synced")
        selectionQuery.groupBy = selectionQuery.groupBy + arrayOf("id", "field")

        val time = System.currentTimeMillis()
        val rows = databaseProvider.driver.transaction { select(selectionQuery.build(databaseProvider)) }
        val method = (System.currentTimeMillis() - time)
        // Logged only when the query takes more than 300 ms.
        if (method > 300)
            println("Performance check SyncManager (getUnSyncedChanges): $method")
        return rows
    }

    suspend fun start() {
        databaseProvider.createTable(UPDATE_TIME_TABLE)
        databaseProvider.createTable(CHANNEL_DELETE_TABLE)
        // Triggers are prepared in the background and picked up by installTriggers
        syncJob = GlobalScope.async(Dispatchers.IO) { buildTriggers() }
    }

    suspend fun installTriggers(source: String) {
        Logging.logger.d(tag) { "Installing sync triggers for $source" }
        // initialized is set only after every trigger is installed, so a failure part way leaves
        // it false and a later call retries.
        if (initialized) {
            Logging.logger.d(tag) { "Install triggers from $source was ignored because already synchronizing" }
            return
        }
        if (closed) {
            throw ZeroClosedException()
        }
        Logging.logger.d(tag) { "Streaming from $source" }

        // The tables are created here too because start may not have run before.
        databaseProvider.createTable(UPDATE_TIME_TABLE)
        databaseProvider.createTable(CHANNEL_DELETE_TABLE)

        if (closed) {
            throw ZeroClosedException()
        }

        val waitStart = System.currentTimeMillis()
        // Without start, syncJob is null and the triggers are built here on the calling coroutine.
        val triggers = syncJob?.await() ?: buildTriggers()

        val ls = System.currentTimeMillis()
        for (i in triggers) {
            if (closed) {
                throw ZeroClosedException()
            }

            i.install(databaseProvider, SyncTriggerLoader.SYNC)
        }

        val ms = System.currentTimeMillis() - ls
        if (ms > 0)
            println("Performance check SyncManager (installing triggers): $ms")
        // Measured from waitStart, so this also includes the install time.
        val waited = System.currentTimeMillis() - waitStart
        if (waited > 0)
            println("Performance check SyncManager (waiting for triggers): $waited")
        initialized = true
        Logging.logger.d(tag) { "Subscribing from: $source" }
    }

    companion object {
        /**
         * The primary key (id, field) is what the REPLACE conflict strategy of the trigger rows
         * relies on.
         */
        val UPDATE_TIME_TABLE = Table(
            name = "_UpdateTime",
            columns = listOf(
                TableColumn(name = "id", type = ColumnType.INTEGER, primaryKeyIndex = 1),
                TableColumn(name = "field", type = ColumnType.INTEGER, primaryKeyIndex = 2),
                TableColumn(name = "time", type = ColumnType.INTEGER, initialValue = DatabaseBase.currentTime),
                TableColumn(name = "updated", type = ColumnType.INTEGER, initialValue = DatabaseBase.currentTime),
                TableColumn(name = "modifier", type = ColumnType.INTEGER, initialValue = 0),
                TableColumn(name = "synced", type = ColumnType.INTEGER, initialValue = 0, sinceVersion = 1)
            ),
            indices = listOf(
                TableIndex(columns = listOf("synced")),
                TableIndex(columns = listOf("updated"))
            )
        )

        /**
         * No primary key, so the same event can be recorded more than once.
         */
        val CHANNEL_DELETE_TABLE = Table(
            name = "_ChannelDeleteEvent",
            columns = listOf(
                TableColumn(name = "id", type = ColumnType.INTEGER),
                TableColumn(name = "field", type = ColumnType.INTEGER),
                TableColumn(name = "channel", type = ColumnType.INTEGER),
                TableColumn(name = "channelId", type = ColumnType.INTEGER),
                TableColumn(name = "time", type = ColumnType.INTEGER, initialValue = DatabaseBase.currentTime),
                TableColumn(name = "ids", type = ColumnType.TEXT)
            )
        )

        val TRACKED_TYPES = listOf(1, 2, 3, 4, 6, 7)

        val EMPTY = emptyList<Nothing>()
    }
}
