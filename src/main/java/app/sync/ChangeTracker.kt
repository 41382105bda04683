/*
 * Records row changes of the synced tables in two side tables through SQL triggers, turns them
 * back into per-scope, per-context-row events and records, and clears them once synced.
 * buildTriggers prepares the triggers: AFTER UPDATE, INSERT and DELETE triggers write one row per
 * row and field into _UpdateTime, and BEFORE DELETE triggers also write the scope, channel and key
 * columns of the deleted row into _ChannelDeleteEvent. start builds the triggers in the background
 * and installTriggers installs them, after which initialized is true. pendingChanges or
 * loadChangeEvents read the change rows as events, collectPending turns them into records and
 * marks them synced, and clearChanges with clearDeleteEvents remove synced rows up to a time.
 * Field numbers tie it all together: a column's globalId marks an update, the tableId marks an
 * insert, and the negated tableId marks a delete.
 */
package app.sync

import io.ralvenor.manager.interfaces.ZeroClosedException
import app.event.ChangeEvent
import app.sync.schema.DatabaseEntity
import app.query.graph.SyncPlan
import app.query.graph.Scope
import app.query.graph.DeleteEventSource
import app.query.path.joinPath
import app.logging.Logging
import app.util2.nullIfEmpty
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
import app.event.ContextScopeEvent
import app.query.graph.ChangeType
import app.sync2.RecordData
import app.sync2.RecordValue
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the trigger build job and the initialized and closed flags shared by the install, read and
 * clean-up methods; the field-number scheme is shared with the triggers it generates.
 */
class ChangeTracker(private val databaseProvider: SqliteQueryAdapter, private val syncSetup: SyncPlan) {
    private val tag = "ChangesTracking"
    /**
     * Only clearChanges and clearDeleteEvents take this lock; the readers and collectPending do
     * not.
     */
    val mutex = Mutex()
    /**
     * Set by installTriggers once every trigger is installed and cleared by reset;
     * getUnSyncedChanges returns nothing while it is false.
     */
    var initialized = false
    /**
     * This class only reads the flag: building and installing stop with ZeroClosedException at the
     * next check once it is true.
     */
    var closed = false

    /**
     * Set by start and awaited by installTriggers; reset sets it back to null so that the next
     * install builds the triggers again in place.
     */
    var syncJob: Deferred<List<PendingEventSender>?>? = null

    /**
     * Deletes synced change rows with updated <= time for the given tables. For a table with
     * tableId 300 and tracked columns 301 and 302, the filter is field IN (301, 302, 300, -300),
     * which covers updates, inserts and deletes alike.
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
                // Rows that are still unsynced (synced = 0) are kept even when they are older than
                // time, so changes that were never sent survive clean-up.
                execute("DELETE FROM ${UPDATE_TIME_TABLE.name} WHERE synced = 1 AND updated <= $time AND field IN (${fieldIds.joinToString()})")
            }
        }
    }

    /**
     * Same field list as clearChanges, but it removes delete events by their own time column,
     * which the table fills with the current time by default; there is no synced flag here.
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

    /** CleanupManager's clean-up of [tables] up to [time]: synced change rows and delete events; the count of tables. */
    suspend fun syncChangesLocked(time: Long, tables: List<*>): Int =
        ArrayList(tables.map { "$it" }).also { clearChanges(time, it); clearDeleteEvents(time, it) }.size

    /**
     * Same result as syncChangesLocked; the two clears each take the mutex and open their own
     * transaction, so they are not one atomic step.
     */
    suspend fun syncChangesTransaction(time: Long, tables: List<*>): Int = syncChangesLocked(time, tables)

    /**
     * Builds, without installing, every trigger for every context of the sync graph, in this
     * order: one sender holding the per-column update triggers, then the insert trigger, the
     * delete trigger and, only for tables that some scope's path reaches, a BEFORE DELETE trigger.
     * updateSet and deleteSet are reused, so each row list is cleared and then built into SQL
     * before the next use.
     */
    fun buildTriggers(): ArrayList<PendingEventSender> {
        val triggers = ArrayList<PendingEventSender>()

        // REPLACE together with the (id, field) primary key of _UpdateTime keeps one row per row
        // and field: a later change overwrites time and updated and sets synced back to 0.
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
                // Without this clear the row from the previous column would be built into this
                // trigger as well.
                updateSet.values.clear()
                // Row values are the row id, the field number, the time, the updated time and
                // synced = 0; modifier is left to its default of 0.
                updateSet.addRow(
                    listOf(
                        RawExpression("NEW.${context.rowIdColumn}"),
                        column.globalId,
                        RawExpression(databaseProvider.nowExpression),
                        RawExpression(databaseProvider.nowExpression),
                        0
                    )
                )

                // Passing the column name limits the trigger to updates of that column, so each
                // tracked column records its own globalId.
                val trigger = TriggerBuilder(
                    context.tableName,
                    TriggerEvent.UPDATE,
                    TriggerType.AFTER,
                    column.columnName
                )

                trigger.addStatement(updateSet.build(databaseProvider))
                updateTriggers.add(trigger)
            }

            triggers.add(PendingEventSender(triggers = updateTriggers))

            if (closed) {
                throw ZeroClosedException()
            }

            val insertTrigger = TriggerBuilder(context.tableName, TriggerEvent.INSERT, TriggerType.AFTER)
            updateSet.values.clear()
            // An insert is recorded under the tableId itself, for example 300; recordOf later sees
            // nodeId % 100 == 0 and reports an INSERT.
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
            // OLD gives the id of the row being removed; with tableId 300 the field stored is
            // -300.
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
                    if (path.isNotEmpty()) {
                        val step = path.last()
                        // joinPath is asked to build the query that reaches the scope's target
                        // column from OLD along the path without its last step; when it returns
                        // false, the fallback below matches the last step's columns directly.
                        if (!joinPath(path, LinkedHashMap(), listOf(targetColumn), channelIdQuery, "OLD", path - step)) {
                            // Match the last step directly against the deleted row
                            val table = step.table.name
                            // For a last step with columns [restaurantId] referencing [id] on
                            // table Employee, the condition is `Employee`.`restaurantId` =
                            // `OLD`.`id`.
                            val conditions = step.columns.mapIndexed { index, column ->
                                "`$table`.`$column` = `OLD`.`${step.referencedColumns[index]}`"
                            }
                            channelIdQuery.whereAll(conditions)
                        }
                    }
                    // Each source carries the scope's channel, the query for the context row id,
                    // the deleted row id taken from OLD, the negated table id and the table's id
                    // columns.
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

            // distinct() drops duplicate sources that several paths of a scope can produce; no
            // sources means no BEFORE DELETE trigger for this table.
            val distinctSources = nullIfEmpty(deleteSources)?.distinct()
            if (distinctSources != null) {
                deleteSet.values.clear()

                // "col1=<value>;col2=<value>" built from the deleted row's id columns
                val ids = ConcatenatedExpression()
                // For id columns [id, restaurantId] and a deleted row (7, null), the text becomes
                // "id=7;restaurantId=", which events() and recordOf split on ';' and '='; the
                // IFNULL keeps a null column from turning the whole text into NULL.
                context.idColumns.forEachIndexed { index, column ->
                    if (index > 0) {
                        ids.parts.add(Literal(";"))
                    }
                    ids.parts.add(Literal("$column="))
                    ids.parts.add(RawExpression("IFNULL(OLD." + quoteIdentifier(column) + ", '')"))
                }

                // The value 0 fills channelId; events() treats 0 as no recorded context row and
                // works the context row out from ids instead.
                for (source in distinctSources) {
                    // The context row of a deleted row is found later from the keys recorded in ids
                    // (its own and its foreign keys), so the trigger never runs a join that could fail.
                    deleteSet.addRow(
                        listOf(source.idExpression, source.field, source.channel, 0, ids)
                    )
                }

                // Several rows or rows with sub-queries have to be inserted as a UNION of selects
                if (deleteSet.values.size > 1 || deleteSet.values.any { !it.isPlain() }) {
                    deleteSet.compound = ChangeSet.Compound.UNION
                }

                // BEFORE rather than AFTER, so the deleted row and its OLD values are still
                // present while the rows are written.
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
     * Returns change when _ChannelDeleteEvent has a row with the same id, field and time, and null
     * otherwise; nothing is written.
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

        // Only whether rows exist matters; their content is not read.
        return databaseProvider.driver.query(updateQuery.build(databaseProvider)) { rows ->
            change.takeIf { rows.isNotEmpty() }
        }
    }

    /**
     * Loads the rows that the channel queries reach, each with its aggregated change history. X is
     * the UNION of channels, and S groups _UpdateTime by id with comma-joined times (_ft), fields
     * (_fi) and modifiers (_fm). They are LEFT JOINed on the database's row id, so a row with no
     * matching change still comes back with null S columns.
     */
    suspend fun queryChanges(
        scope: Scope,
        entity: DatabaseEntity,
        channels: List<SelectQuery>,
        ignoreDeviceIds: List<Long>
    ): List<HashMap<String, Any?>> {
        val union = channels.joinToString(" UNION ", "(", ")") { it.build(databaseProvider) }

        // The tracked column ids plus the tableId, so both updates and inserts of the entity
        // count; the negated delete marker is not included.
        val columnIds = entity.trackedColumns.map { it.globalId } + entity.tableId
        val rel = scope.relations.firstOrNull { relation -> relation.targetEntity == entity.tableName }
        val mapped = rel?.paths?.let { nullIfEmpty(it) }

        // When the scope has a relation to this table with paths, only the entity's columns and
        // those path columns are taken from X; otherwise all of X.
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

        // The filter is added to the ON clause, so it only decides whether a row gets its S
        // columns; it never drops rows of X.
        var modifierFilter = ""
        if (ignoreDeviceIds.isNotEmpty()) {
            query2.addSelection("GROUP_CONCAT(DISTINCT modifier) _dfm")
            if (ignoreDeviceIds.size == 1) {
                // _dfm is the comma-joined list of distinct modifiers, so it equals the single id
                // only when that device was the row's only modifier.
                modifierFilter = " AND (S._dfm IS NULL OR S._dfm <> '${ignoreDeviceIds.first()}')"
            } else {
                // 0 is removed from the listed ids; when 0 was among them, the IS NULL allowance
                // is also left out, so rows without a modifier group get no S columns.
                val ids = (ignoreDeviceIds - 0L).distinct().joinToString { "'$it'" }
                if (ignoreDeviceIds.contains(0L)) {
                    modifierFilter = " AND S._dfm NOT IN ($ids)"
                } else {
                    modifierFilter = " AND (S._dfm IS NULL OR S._dfm NOT IN ($ids))"
                }
            }
        }

        if (columnIds.isNotEmpty()) {
            if (columnIds.size == 1) {
                query2.whereEquals(columnIds.first(), "field")
            } else {
                // Contiguous ids can be matched with BETWEEN instead of IN
                val range = if (columnIds.size >= 2) {
                    // Example: ids [301, 302, 303, 300] give min 300 and max 303, and 303 - 300 +
                    // 1 = 4 equals the size, so BETWEEN 300 AND 303 is used; [300, 301, 305] gives
                    // 6 ≠ 3, so IN is used.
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
                    query2.whereIn(columnIds, "field")
                }
            }
        }

        // The row id column of the adapter is the one X rows are matched on against __rowId from
        // S.
        val rowId = databaseProvider.rowIdName
        val final = SelectQuery(
            from + RawExpression("S.*"),
            joins = listOf("$union AS X LEFT JOIN (${query2.build(databaseProvider)}) S ON S.__rowId = X.$rowId$modifierFilter")
        )

        val sqlQuery = final.build(databaseProvider)
        val data = databaseProvider.driver.transaction { select(sqlQuery) }
        Logging.logger.i(tag) { "Loaded ${data.size} changes for ${entity.tableName}" }
        return data
    }

    /**
     * Returns, for each row and field still marked synced = 0, its latest time and modifier; the
     * rows are selected with a FOR UPDATE lock mode inside one transaction.
     */
    suspend fun getUnSyncedChanges(): List<HashMap<String, Any?>> {
        if (!initialized) {
            return emptyList()
        }

        val selectionQuery = SelectQuery(lockMode = LockMode.FOR_UPDATE)
        selectionQuery.select("id", "field", "MAX(`time`)", "modifier")
        selectionQuery.from(UPDATE_TIME_TABLE.name)
        selectionQuery.whereEquals(0, "synced")
        selectionQuery.groupBy = selectionQuery.groupBy + arrayOf("id", "field")

        val time = System.currentTimeMillis()
        val rows = databaseProvider.driver.transaction { select(selectionQuery.build(databaseProvider)) }
        // Duration of the query in milliseconds; only runs slower than 300 ms are printed.
        val method = (System.currentTimeMillis() - time)
        if (method > 300)
            println("Performance check SyncManager (getUnSyncedChanges): $method")
        return rows
    }

    suspend fun start() {
        // The tables must exist before the triggers are installed, since those triggers write into
        // them.
        databaseProvider.createTable(UPDATE_TIME_TABLE)
        databaseProvider.createTable(CHANNEL_DELETE_TABLE)
        // Triggers are prepared in the background and picked up by installTriggers
        syncJob = GlobalScope.async(Dispatchers.IO) { buildTriggers() }
    }

    /**
     * Installs the prepared triggers once: a second call while initialized only logs and returns.
     * It throws ZeroClosedException when closed is seen before or between installs, and then
     * initialized stays false so a later call tries again.
     */
    suspend fun installTriggers(source: String) {
        Logging.logger.d(tag) { "Installing sync triggers for $source" }
        if (initialized) {
            Logging.logger.d(tag) { "Install triggers from $source was ignored because already synchronizing" }
            return
        }
        if (closed) {
            throw ZeroClosedException()
        }
        Logging.logger.d(tag) { "Streaming from $source" }

        // Created again here as well, since installTriggers can run without start, for example
        // through reset.
        databaseProvider.createTable(UPDATE_TIME_TABLE)
        databaseProvider.createTable(CHANNEL_DELETE_TABLE)

        if (closed) {
            throw ZeroClosedException()
        }

        val waitStart = System.currentTimeMillis()
        // Waits for the job that start launched; if there is no job, the triggers are built on
        // this coroutine. A ZeroClosedException thrown inside the job comes out of await.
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
        val waited = System.currentTimeMillis() - waitStart
        if (waited > 0)
            println("Performance check SyncManager (waiting for triggers): $waited")
        // Only reached after every trigger is installed.
        initialized = true
        Logging.logger.d(tag) { "Subscribing from: $source" }
    }

    val database: SqliteQueryAdapter get() = databaseProvider

    /** Local changes are being recorded and can be read (getChanges refuses otherwise). */
    var active = false

    /** Creates the change tables. */
    suspend fun prepare() {
        databaseProvider.createTable(UPDATE_TIME_TABLE)
        databaseProvider.createTable(CHANNEL_DELETE_TABLE)
    }

    /** Drops and installs the change triggers again ([source] names who asked). */
    suspend fun reset(source: String) {
        // Clearing both makes installTriggers run again and build fresh triggers instead of
        // reusing the earlier job's result.
        initialized = false
        syncJob = null
        (databaseProvider as? db.schema.SqliteSchemaManager)?.dropAllTriggers()
        // Triggers are dropped only when the provider is a SqliteSchemaManager; otherwise the new
        // triggers are installed next to whatever is already there.
        installTriggers(source)
        active = true
    }

    /**
     * The context row (channel) of row [rowId] of [entity]: the origin table's own key, a foreign
     * key to the origin table, or the key of the origin row that a scope's path from this table
     * reaches, one referenced row at a time.
     */
    private suspend fun channelOf(entity: DatabaseEntity, rowId: Long, values: Map<String, Any?>): Long? {
        // Direct keys are tried first: for the origin table itself its primary key value,
        // otherwise a single-column relation pointing to the origin table. The first numeric value
        // found is the answer.
        for (context in syncSetup.contexts) {
            val column = if (entity.table == context.originTable) entity.primaryKey
            else entity.relations.firstOrNull { it.to.table == context.originTable }?.fromColumns?.singleOrNull()
            (column?.let { values[it] } as? Number)?.let { return it.toLong() }
        }
        // Each path is walked one step at a time: the current row's target column values are used
        // to select the step's source row, and the last step's primary key becomes the channel. A
        // missing row or an empty path gives nothing for that path.
        for (path in syncSetup.syncPathsToNodes.values.flatMap { it[entity].orEmpty() }) {
            var row: Map<String, Any?>? = values
            for (step in path) {
                val where = step.sourceColumns.joinToString(" AND ") { "`$it` = ?" }
                row = row?.let { r -> databaseProvider.connection.select("SELECT * FROM `${step.sourceEntity.table}` WHERE $where",
                    step.targetColumns.map { r[it] }.toTypedArray()).firstOrNull() }
            }
            (row?.get(path.lastOrNull()?.sourceEntity?.primaryKey ?: continue) as? Number)?.let { return it.toLong() }
        }
        return null
    }

    /** The scopes whose paths reach [table]. */
    private fun scopesOf(table: String): List<Scope> =
        syncSetup.syncPathsToNodes.filter { (_, paths) -> paths.keys.any { it.table == table } }.keys.toList()

    /**
     * Built on first use, since it needs the sync plan and adapter, and is reused by every
     * events() call.
     */
    private val itemQueries by lazy { app.query.graph.GraphQueryBuilder(databaseProvider, syncSetup, tag) }

    /** The unsynced change rows, as events of their scopes and channels. */
    suspend fun pendingChanges(): List<ContextScopeEvent> = events("synced = 0")

    /** The scope events of one delete change (its row in the delete table names the scope it left). */
    suspend fun loadChangeEvents(change: ChangeEvent): List<ContextScopeEvent> = events("id = ${change.id} AND U.field = ${change.field}")

    /**
     * condition is appended after "U.", so callers pass a condition on the _UpdateTime alias, such
     * as synced = 0.
     */
    private suspend fun events(condition: String): List<ContextScopeEvent> {
        // An update row can meet several delete rows with the same id and field, one per scope
        // source, and is then handled once per joined row.
        val rows = databaseProvider.connection.select(
            "SELECT U.id, U.field, U.updated, U.modifier, D.ids, D.channel, D.channelId FROM `${UPDATE_TIME_TABLE.name}` U" +
                " LEFT JOIN `${CHANNEL_DELETE_TABLE.name}` D ON D.id = U.id AND D.field = U.field WHERE U.$condition"
        )
        val result = ArrayList<ContextScopeEvent>()
        for (row in rows) {
            val id = (row["id"] as Number).toLong()
            val field = (row["field"] as Number).toInt()
            // The table is found from the field number: 305 gives 305 / 100 * 100 = 300, and -300
            // gives 300, so column, insert and delete fields all lead to their table.
            val entity = syncSetup.graph.findTableById(kotlin.math.abs(field) / 100 * 100) ?: continue
            val ids = (row["ids"] as? String)?.split(";")
            val values: Map<String, Any?> = if (field < 0) {
                // A deleted row's values come from its ids text: "id=7;restaurantId=" gives id → 7
                // and restaurantId → null.
                ids.orEmpty().associate { it.substringBefore("=") to it.substringAfter("=").toLongOrNull() }
            } else {
                // A live row is read again by its row id; if it is gone by now, the change is
                // skipped.
                databaseProvider.connection.select("SELECT * FROM `${entity.table}` WHERE ${entity.rowIdName} = $id").firstOrNull() ?: continue
            }
            // A deleted row is gone: its delete trigger recorded the scope and context row it left.
            val deletedFrom = (row["channelId"] as? Number)?.toLong()?.takeIf { it != 0L }
            // A standing row's scopes and context rows are those its scopes' paths reach (the graph's item query, as SyncLambda
            // reads them), each path's: a commissioned restaurant reaches the restaurant that commissions it as well as its own.
            if (field >= 0 && deletedFrom == null) {
                // A live row's events come first from the graph's item query for this field and
                // id; only when it reaches nothing does the code fall back to channelOf below.
                val reached = itemQueries.buildItemQuery(field, id, null)?.let { databaseProvider.connection.executeWith(it,
                    SyncLambda.RowsLambda(ChangeEvent(id, (row["updated"] as Number).toLong(), field, (row["modifier"] as? Number)?.toLong() ?: 0L))) }
                if (!reached.isNullOrEmpty()) { result += reached; continue }
            }
            // A recorded context row wins; otherwise it is looked up, and a row with no context
            // row at all produces no event.
            val channel = deletedFrom ?: channelOf(entity, id, values) ?: continue
            for (scope in scopesOf(entity.table)) {
                // For a delete, only the scope whose id matches the recorded channel column gets
                // the event; other scopes that reach the table are skipped.
                if (deletedFrom != null && (row["channel"] as? Number)?.toInt() != scope.id) continue
                result += ContextScopeEvent(id, field, (row["updated"] as Number).toLong(), scope.id, channel, ids, (row["modifier"] as? Number)?.toLong() ?: 0L)
            }
        }
        return result
    }

    /** The records of [events], by scope and channel; their change rows are marked synced. */
    suspend fun collectPending(events: List<ContextScopeEvent>, lastTime: Long): PendingChanges {
        // Events are grouped by scope, context row, row id and table number. nodeId -300 gives
        // abs(-3) = 3 and nodeId 305 gives 3, so the delete, insert and update events of one row
        // in one scope and context row become one record.
        val changes = HashMap<Int, HashMap<Long, MutableList<RecordData>>>()
        for ((key, rowEvents) in events.groupBy { Triple(it.scopeId, it.contextId, it.rowId to kotlin.math.abs(it.nodeId / 100)) }) {
            // Groups whose table is unknown, or whose row no longer exists, are left out of the
            // result.
            val entity = syncSetup.graph.findTableById(key.third.second * 100) ?: continue
            val record = recordOf(entity, rowEvents) ?: continue
            changes.getOrPut(key.first) { HashMap() }.getOrPut(key.second) { ArrayList() } += record
        }
        // Every unsynced row with updated <= lastTime is marked synced, including ones not among
        // events; rows changed after lastTime stay unsynced for the next pass.
        databaseProvider.connection.execute("UPDATE `${UPDATE_TIME_TABLE.name}` SET synced = 1 WHERE synced = 0 AND updated <= $lastTime")
        return PendingChanges(lastTime, changes)
    }

    /**
     * The latest event gives the record's time and modifier. Any delete event makes the whole
     * record a DELETE, built from the key text alone.
     */
    private suspend fun recordOf(entity: DatabaseEntity, events: List<ContextScopeEvent>): RecordData? {
        val last = events.maxByOrNull { it.time } ?: return null
        val deleted = events.any { it.nodeId < 0 }
        val record = if (deleted) {
            val values = LinkedHashMap<String, RecordValue>()
            // Numeric values become Long, an empty value becomes null, and anything else stays as
            // text.
            last.keys?.forEach { token -> values[token.substringBefore("=")] = RecordValue(token.substringAfter("=").let { it.toLongOrNull() ?: it.ifEmpty { null } }, last.time, last.modifier) }
            RecordData(ChangeType.DELETE, last.time, values)
        } else {
            // Insert and update records carry the current row, not the values at change time; a
            // row deleted since then gives no record.
            val row = databaseProvider.connection.select("SELECT * FROM `${entity.table}` WHERE ${entity.rowIdName} = ${last.rowId}").firstOrNull() ?: return null
            val values = LinkedHashMap<String, RecordValue>()
            for ((column, value) in row) values[column] = RecordValue(value, last.time, last.modifier)
            // A tableId event in the group (nodeId % 100 == 0, for example 300) makes the record
            // an INSERT even if column updates were recorded too.
            RecordData(if (events.any { it.nodeId % 100 == 0 }) ChangeType.INSERT else ChangeType.UPDATE, last.time, values)
        }
        record.setTable(entity.table)
        record.rowId = last.rowId
        record.modifier = last.modifier
        return record
    }

    /** The merge rules of the tables (app/tellezo), by table. */
    val conflictResponders = HashMap<String, ConflictResolver>()

    /** The rows of [entity] that [queries] reach (the scope's paths from the context row), as records. */
    suspend fun loadEntity(scope: Scope, entity: DatabaseEntity, queries: List<SelectQuery>, deviceIds: List<Long>): List<RecordData> {
        // Keyed records, so a row that several queries reach is listed once, in its first position
        // and with the record built last.
        val rows = LinkedHashMap<Any?, RecordData>()
        for (q in queries) {
            // A query without a source table has nothing to select and is skipped.
            if (q.from.isEmpty()) continue
            // The target's own columns, under the alias the path gave it (`Restaurant1`.* where the path passes its table twice).
            val all = q.copy(projection = q.projection.take(1))
            val found = try {
                databaseProvider.connection.select(all.build(databaseProvider))
            } catch (e: Exception) {
                Logging.logger.error(tag, e)
                throw e
            }
            for (row in found) {
                val values = LinkedHashMap<String, RecordValue>()
                // Loaded rows carry no change time and modifier 0, and each becomes an INSERT
                // record stamped with the load time.
                for ((column, value) in row) values[column] = RecordValue(value, null, 0L)
                val record = RecordData(ChangeType.INSERT, System.currentTimeMillis(), values)
                record.setTable(entity.table)
                // Keyed by the whole primary key: the rows of a composite key (RestaurantEmployee) share its first column.
                rows[entity.primaryKeys.map { row[it] }] = record
            }
        }
        return rows.values.toList()
    }

    companion object {
        /** The table the change rows are written to. */
        val changesTable get() = UPDATE_TIME_TABLE

        /** Library versions whose upgrade clears the sync times, or drops the sync tables. */
        val clearVersions = listOf<Int>()
        val dropVersions = listOf(1, 2, 3)
        /**
         * The primary key (id, field) is what makes the REPLACE in the triggers keep one row per
         * row and field; the indexes serve the synced and updated filters used in clean-up and
         * collection.
         */
        val UPDATE_TIME_TABLE = Table(
            name = "_UpdateTime",
            columns = listOf(
                TableColumn(name = "id", type = ColumnType.INTEGER, primaryKey = 1),
                TableColumn(name = "field", type = ColumnType.INTEGER, primaryKey = 2),
                TableColumn(name = "time", type = ColumnType.INTEGER, defaultValue = DatabaseBase.currentTime),
                TableColumn(name = "updated", type = ColumnType.INTEGER, defaultValue = DatabaseBase.currentTime),
                TableColumn(name = "modifier", type = ColumnType.INTEGER, defaultValue = 0),
                TableColumn(name = "synced", type = ColumnType.INTEGER, defaultValue = 0)
            ),
            indices = listOf(
                TableIndex(columns = listOf("synced")),
                TableIndex(columns = listOf("updated"))
            )
        )

        /**
         * There is no primary key, so several rows per deleted row are allowed, one for each
         * delete source of the BEFORE DELETE trigger.
         */
        val CHANNEL_DELETE_TABLE = Table(
            name = "_ChannelDeleteEvent",
            columns = listOf(
                TableColumn(name = "id", type = ColumnType.INTEGER),
                TableColumn(name = "field", type = ColumnType.INTEGER),
                TableColumn(name = "channel", type = ColumnType.INTEGER),
                TableColumn(name = "channelId", type = ColumnType.INTEGER),
                TableColumn(name = "time", type = ColumnType.INTEGER, defaultValue = DatabaseBase.currentTime),
                TableColumn(name = "ids", type = ColumnType.TEXT)
            )
        )

        val TRACKED_TYPES = listOf(1, 2, 3, 4, 6, 7)

        val EMPTY = emptyList<Nothing>()
    }
}
