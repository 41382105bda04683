/*
 * Coordinates two-way sync over a SQLite-backed store. Local change events are turned into records
 * and pushed to subscribers per scope and context row. Remote changes and initial data are written
 * locally in one transaction while the tracker's mutex is held. start runs upgradeDatabase,
 * installs triggers, activates tracking and requests a refresh; requestRefresh then drives
 * publishPendingChanges through refreshScheduler, which loads pending events with refreshAndLoad.
 * subscribe decides per device whether a client gets the whole scope, a time range or only the
 * changes since its last sync, using the device sync table that markSynced, clearSyncTime and
 * upgradeDatabase write.
 */
package app.sync

import app.database.SqliteQueryAdapter
import app.deviceid.DeviceIdStore
import app.deviceid.DeviceSyncDao
import app.deviceid.filterDevice
import app.event.ChangesData
import app.event.ContextScopeEvent
import app.event.InitialData
import app.event.SyncData
import app.logging.Loggable
import app.logging.Logger
import app.logging.ValueLists
import app.logging.trace
import app.logging.verbose
import app.logging.warn
import app.query.graph.ChangeType
import app.query.graph.GraphQueryBuilder
import app.query.graph.RangeType
import app.query.graph.Scope
import app.query.graph.SyncPlan
import app.subscription.SyncSubscriber
import app.sync.path.RangeCondition
import app.graph.path.SqlJoinBuilder
import app.sync2.DefaultChangeListener
import app.sync2.RecordData
import app.sync2.RecordDataAdapter
import app.sync2.RecordValue
import app.sync2.SyncEvents
import com.google.gson.GsonBuilder
import db.schema.TableIndex
import io.ralvenor.manager.interfaces.ZeroClosedException
import io.ralvenor.net.WSSyncClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield
import query.ConflictStrategy
import query.DeleteQuery
import query.InsertQuery
import query.RawExpression
import query.SelectQuery
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.math.abs

/**
 * The core manager for the sync module. It manages subscriptions, applies remote changes and
 * initial data, publishes local changes to subscribers and upgrades the sync tables.
 */
class SyncManager(
    val databaseProvider: SqliteQueryAdapter,
    val syncSetup: SyncPlan,
    val config: ChangeTracker,
    val listeners: LinkedHashSet<DefaultChangeListener>,
    val debugTag: String
) {
    /**
     * Set at the very start of upgradeDatabase, before any step can fail, so initialized reports
     * true even if the upgrade throws later.
     */
    var started = false
    /**
     * When true, upgradeDatabase and initialize throw ZeroClosedException at their next check.
     */
    var closed = false

    /** set by upgradeDatabase (through start) */
    val initialized: Boolean get() = started
    /**
     * Read through to config on every access, so responders registered on the tracker are seen
     * here. A table without an entry falls back to DEFAULT_HANDLER in applyRemoteChanges.
     */
    val conflictResponders: MutableMap<String, ConflictResolver> get() = config.conflictResponders
    val settings = SyncSettings()
    var closing = false
    val syncState = SyncState()
    val worker = this
    val logTag: String get() = debugTag

    /** [deviceUUID] has the data of the scope and context row up to [time]. */
    suspend fun syncScope(deviceUUID: String, scope: Scope, channelId: Long, time: Long) = markSynced(deviceUUID, scope, channelId, time)
    val scope: CoroutineScope get() = coroutineScope
    val scopeState = LinkedHashMap<Any, Any>()
    /**
     * Maps a scope, then a channel id (the context row), to its subscriber set. It is filled
     * lazily by getSubscribers and read by publishPendingChanges and the unsubscribe methods.
     */
    val subscriptions = LinkedHashMap<Scope, MutableMap<Long, MutableSet<SyncSubscriber>>>()
    /**
     * A dispatcher over one dedicated thread. fetchInitialData runs its parallel table loads here,
     * and the scope getter above returns it.
     */
    val coroutineScope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    /**
     * The scheduler that requestRefresh starts; each of its runs publishes pending changes through
     * publishPendingChanges.
     */
    val refreshScheduler = ThrottledDispatcher { publishPendingChanges(this) }
    val syncMetaDao = DeviceIdStore(databaseProvider)
    val syncDao = DeviceSyncDao(databaseProvider, syncMetaDao)
    val storage = CacheManagerStorage(databaseProvider)
    /**
     * Receives the progress values reported while remote changes and initial data are applied.
     */
    val observer = ChangeDispatcher(this)
    val syncApi = GraphQueryBuilder(databaseProvider, syncSetup, debugTag)
    /**
     * Applies each remote record to local data in applyRemoteChanges.
     */
    internal val importer = CacheReader(databaseProvider)

    /**
     * Builds the records of the given change events, grouped by row and table.
     * Pure deletions are built from the keys stored in the events, all other changes are read from the table.
     */
    internal suspend fun buildChangeBatches(scope: Scope, events: List<ContextScopeEvent>): List<RecordData> {
        val result = ArrayList<RecordData>()
        // Events are grouped by row first and then each row's events by table, so one row id can
        // yield one record per table it touches.
        for ((rowId, rowEvents) in events.groupBy { it.rowId }) {
            if (rowEvents.isEmpty()) continue
            val records = ArrayList<RecordData>()
            // The table id is the node id divided by 100 with its sign dropped: node ids 1203 and
            // -1200 both give table 12, whose entity is looked up as 1200. Tables unknown to the
            // schema are skipped.
            for ((tableId, tableEvents) in rowEvents.groupBy { abs(it.nodeId / 100) }) {
                if (tableEvents.isEmpty()) continue
                val entity = syncSetup.schema.entityById(tableId * 100) ?: continue
                // Node ids divisible by 100 address the table row itself
                val lastTableEvent = tableEvents.filter { it.nodeId % 100 == 0 }.maxByOrNull { it.time }
                val table = entity.table
                // Only the newest table-level event decides. If its node id is negative, as with
                // -1200, the row is built as a deletion, even when older events of the row created
                // or changed it.
                val record: RecordData?
                if (lastTableEvent != null && lastTableEvent.nodeId < 0) {
                    // Pure delete: the values come from the event keys
                    val values = LinkedHashMap<String, RecordValue>()
                    val eventTime = lastTableEvent.time
                    val eventModifier = lastTableEvent.modifier
                    /**
                     * Each key token is split at "=" into a column name and its value, and every
                     * value carries the delete event's time and modifier. For example, "id=42"
                     * gives values["id"] = RecordValue("42", time, modifier).
                     */
                    lastTableEvent.keys?.forEachIndexed { _, token ->
                        val parts = token.split("=")
                        values[parts[0]] = RecordValue(parts[1], eventTime, eventModifier)
                    }
                    /**
                     * The deletion record gets its row id, modifier, table and timestamp set
                     * explicitly and is built without reading the table.
                     */
                    val deletion = RecordData(ChangeType.DELETE, eventTime, values)
                    deletion.rowId = lastTableEvent.rowId
                    deletion.modifier = eventModifier
                    deletion.setTable(table)
                    deletion.setTimestamp(eventTime)
                    record = deletion
                } else {
                    // Columns listed in the scope's exclusions for this table are left out of the
                    // select, and so out of the record, whichever branch picked the columns.
                    val exclusions = scope.relationsByTable[table]?.exclusions
                    // True for a newest table-level event that is not a delete, that is, a
                    // non-negative node id divisible by 100. Such a record reads every column of
                    // the entity.
                    val hasCreate = lastTableEvent != null
                    var columns = if (hasCreate) {
                        entity.columns()
                    } else {
                        // Without a table-level event, only the entity's columnNames plus the
                        // columns of the changed node ids are read, deduplicated by name. Events
                        // 1203 and 1205 add those two columns to the named ones.
                        val changedColumns = tableEvents.mapTo(HashSet()) { it.nodeId }.toSet()
                            .map { syncSetup.schema.column(it) }
                        (entity.columnNames.map { entity.column(it) } + changedColumns).distinctBy { it.name }
                    }
                    if (exclusions != null) {
                        val excluded = ValueLists.strings(exclusions)
                        if (excluded != null) {
                            columns = columns.filter { !excluded.contains(it.name) }
                        }
                    }
                    // Reads the chosen columns from the table aliased T, where the primary key
                    // equals the row id.
                    val query = SelectQuery(columns.map { RawExpression("T.`${it.name}`") })
                    query.from("`$table` T")
                    query.whereEquals(rowId, "T.`${entity.primaryKey}`")
                    // The record's source is the newest table-level event if there is one,
                    // otherwise the newest column event.
                    val source = lastTableEvent ?: tableEvents.maxByOrNull { it.time }
                    record = if (source == null) {
                        null
                    } else {
                        val db = databaseProvider
                        // The rows, columns and events go to RecordData.fromRows; a null result
                        // from it adds nothing below.
                        db.queries.query(query.build(db)) { rows ->
                            RecordData.fromRows(rows, columns, source, lastTableEvent, tableEvents, hasCreate, table)
                        }
                    }
                }
                if (record != null) {
                    records.add(record)
                }
            }
            // Records keep the order in which rows, and the tables within each row, first appear
            // in events, because groupBy preserves encounter order.
            result.addAll(records)
        }
        return result
    }

    suspend fun publishPendingChanges(launchScope: CoroutineScope): Long {
        // When refreshAndLoad returns null, nothing is published and 0 is returned.
        val pending = refreshAndLoad() ?: return 0L
        Loggable.logger().debug(debugTag) { "Loaded pending changes of ${pending.changes.size} scopes" }
        var notified = 0
        val changes = pending.changes
        for ((scopeId, channels) in changes) {
            // Scope ids the plan does not know are skipped for notification, but their records
            // still count toward the returned total.
            val syncScope = syncSetup.scopeById(scopeId) ?: continue
            // A channel without subscribers still gets a launched coroutine that does nothing, and
            // the notification count stays unchanged.
            val scopeSubscribers = subscriptions[syncScope] ?: emptyMap()
            for ((channelId, records) in channels) {
                val subscribers = scopeSubscribers[channelId]
                val data = ChangesData(records, pending.time)
                // Notifications are launched in launchScope and not awaited, so the method returns
                // before subscribers have run. Every subscriber of a channel gets the same
                // ChangesData, stamped with pending.time.
                launchScope.launch {
                    subscribers?.forEach { it.onChanges(syncScope, channelId, data) }
                }
                notified += subscribers?.size ?: 0
            }
        }
        Loggable.logger().info(debugTag) { "Published changes up to ${pending.time} to $notified subscribers" }
        // The result sums the records over every scope and channel: channels with 3 and 4 records
        // give 7, however many subscribers were notified.
        var total = 0
        for (channels in changes.values) {
            var channelTotal = 0
            for (records in channels.values) {
                channelTotal += records.size
            }
            total += channelTotal
        }
        return total.toLong()
    }

    suspend fun applyRemoteChanges(
        channelId: Long,
        changes: ChangesData,
        group: String,
        scopeName: String,
        deviceUUID: String
    ): Long {
        // Progress is reported as -1.0 before any work, processed/total after each updated table,
        // 1.0 once the transaction block ends and 2.0 after the tables are announced as changed.
        observer.changesProgress(deviceUUID, group, scopeName, channelId, -1.0f)
        // Listeners see the raw changes before any of them is applied; the InitialData argument is
        // null.
        for (listener in listeners) {
            listener.onRemoteChangeEvents(deviceUUID, null, changes)
        }
        val deviceId = syncMetaDao.deviceId(deviceUUID)
        Loggable.logger().debug(debugTag) { "Applying ${changes.changes.size} remote changes of device $deviceId" }
        var applied = 0L
        // One InsertQuery into the changes table, with REPLACE on conflict, is handed to every
        // updateLocalData call. It is committed after each table and after the deletions.
        val insert = InsertQuery(
            ChangeTracker.changesTable.name,
            listOf("id", "field", "time", "updated", "modifier", "synced"),
            ConflictStrategy.REPLACE
        )
        // Records are split by type: deletes run after every update, in arrival order.
        val byDeletion = changes.changes.groupBy { it.type() == ChangeType.DELETE }
        // The distinct tables of the batch are sorted by dependency, and update groups follow that
        // order. For example, with [users, orders], all users records are applied before any
        // orders record. The same list names the tables announced as changed.
        val tables = syncSetup.schema.sortByDependencies(changes.changes.mapNotNullTo(HashSet()) { it.table() }.toSet())
        // Updates are applied table by table in dependency order
        val updates = byDeletion[false]?.groupBy { it.table() }
            ?.toSortedMap(compareBy<String?> { tables.indexOf(it) })
            ?: emptyMap()
        val deletes = byDeletion[true]
        var processed = 0
        // Counts update tables, so progress reaches processed/total = 1.0 after the last one. With
        // no updates the loop never divides.
        val total = updates.size.toFloat()
        // The tracker's mutex is held across the whole transaction, so refreshAndLoad cannot read
        // pending changes while remote rows are being written.
        config.mutex.withLock {
            databaseProvider.queries.transaction {
                for ((table, records) in updates) {
                    // A null table key sorts first, since indexOf gives -1, and is skipped
                    // together with its records.
                    val entity = syncSetup.graph.getTable(table ?: continue)
                    for (record in records) {
                        // Each record is merged with the table's conflict responder, or
                        // DEFAULT_HANDLER, and the sender's device id. The null and false
                        // arguments are the same for updates and deletes.
                        importer.updateLocalData(entity, record, insert, conflictResponders[table] ?: DEFAULT_HANDLER, null, deviceId, false)
                    }
                    insert.commit(databaseProvider, 0)
                    // Counts records handed to the importer, not rows that actually changed.
                    applied += records.size
                    processed++
                    observer.changesProgress(deviceUUID, group, scopeName, channelId, processed / total)
                }
                if (deletes != null) {
                    for (record in deletes) {
                        // Deletes without a table are skipped and not counted.
                        val table = record.table() ?: continue
                        importer.updateLocalData(syncSetup.graph.getTable(table), record, insert, conflictResponders[table] ?: DEFAULT_HANDLER, null, deviceId, false)
                        applied++
                    }
                    insert.commit(databaseProvider, 0)
                }
            }
        }
        observer.changesProgress(deviceUUID, group, scopeName, channelId, 1.0f)
        // Lets other coroutines run after the lock is released and before the change announcement.
        yield()
        // Tables are announced only after the transaction block has finished.
        databaseProvider.queries.notifyTablesChanged(tables.toSet())
        observer.changesProgress(deviceUUID, group, scopeName, channelId, 2.0f)
        return applied
    }

    suspend fun onRemoteChanges(
        channelId: Long,
        changes: ChangesData,
        deviceUUID: String,
        group: String,
        scopeName: String
    ) {
        // An empty batch returns at once, with no progress, no listener call and no refresh.
        if (changes.changes.isEmpty()) return
        try {
            val applied = applyRemoteChanges(channelId, changes, group, scopeName, deviceUUID)
            Loggable.logger().info(debugTag) { "Applied $applied of ${changes.changes.size} remote changes" }
            // A refresh is requested only when the apply returned normally; any exception skips
            // it.
            requestRefresh()
        } catch (e: CancellationException) {
            // A cancelled apply skips the refresh and passes the cancellation on
            throw e
        }
    }

    suspend fun onInitialData(
        channelId: Long,
        data: InitialData,
        deviceUUID: String,
        group: String,
        scopeName: String
    ): Boolean {
        // Empty initial data applies nothing and reports false.
        if (data.data.isEmpty()) return false
        val onlyDevice = applyInitialData(channelId, data, group, scopeName, deviceUUID)
        Loggable.logger().info(debugTag) { "Applied initial data of ${data.size()} rows (only device: $onlyDevice)" }
        requestRefresh()
        return onlyDevice
    }

    suspend fun applyInitialData(
        channelId: Long,
        data: InitialData,
        group: String,
        scopeName: String,
        deviceUUID: String
    ): Boolean {
        observer.initialProgress(deviceUUID, group, scopeName, channelId, -1.0f)
        for (listener in listeners) {
            listener.onRemoteChangeEvents(deviceUUID, data, null)
        }
        val deviceId = syncMetaDao.deviceId(deviceUUID)
        // The only-device check runs only for more than 50 rows: 50 rows give false without a
        // query, while 51 rows run the check.
        val onlyDevice = if (data.size() <= 50) false else isOnlySyncedDevice(group, scopeName, channelId, deviceId)
        Loggable.logger().debug(debugTag) { "Only synced device: $onlyDevice" }
        Loggable.logger().debug(debugTag) { "Applying initial data of ${data.size()} rows from device $deviceId" }
        val insert = InsertQuery(
            ChangeTracker.changesTable.name,
            listOf("id", "field", "time", "updated", "modifier", "synced"),
            ConflictStrategy.REPLACE
        )
        // Maps each table name to its rows. The whole map goes to BatchSyncJob and also drives the
        // announcement below.
        val tables = data.data
        // Uses the same mutex and a single transaction, as applyRemoteChanges does, so an initial
        // load and a change apply never interleave.
        config.mutex.withLock {
            databaseProvider.queries.transaction {
                // The rows are the sender's: their change rows carry its device id (the job's modifier).
                with(BatchSyncJob(false, this@SyncManager, tables, deviceUUID, group, scopeName, channelId, insert, deviceId)) { scope.run() }
            }
        }
        // Only tables that received at least one row are announced.
        databaseProvider.queries.notifyTablesChanged(
            tables.filter { it.value.isNotEmpty() }.map { it.key }.distinct()
        )
        // No 1.0 step is reported here, unlike in applyRemoteChanges.
        observer.initialProgress(deviceUUID, group, scopeName, channelId, 2.0f)
        return onlyDevice
    }

    suspend fun isOnlySyncedDevice(group: String, scopeName: String, channelId: Long, deviceId: Long): Boolean {
        // A single-device plan never counts as the only synced device.
        if (!syncSetup.multiDevice) return false
        val scope = syncSetup.group(group).scope(scopeName)
        val db = syncDao.database
        val query = SelectQuery("deviceId")
        query.from(DeviceSyncDao.table.name)
        // Sync rows are matched by the scope id in the channel column and by the context row in
        // channelId.
        query.whereEquals(scope.id, "channel")
        query.whereEquals(channelId, "channelId")
        val devices = db.queries.query(query.build(db)) { rows -> rows.longColumn(0) }
        println("Synced Devices: $devices. DeviceId: $deviceId - $group($scopeName)[$channelId]")
        // True when no device has synced this scope and context row yet, or when the only one is
        // deviceId itself. With deviceId 7, [] and [7] give true, while [7, 8] gives false.
        return devices.isEmpty() || (devices.size == 1 && devices.contains(deviceId))
    }

    fun requestRefresh() {
        val scheduler = refreshScheduler
        Loggable.logger().debug(scheduler.dispatcherName) { "Refresh requested" }
        // scheduled is set on every call, even during an active run, so the request is recorded.
        // Only a call that finds active false launches throttleLoop, and active is set first, so
        // repeated calls do not start parallel loops.
        scheduler.scheduled = true
        if (scheduler.active) return
        scheduler.active = true
        Loggable.logger().debug(scheduler.dispatcherName) { "Starting refresh" }
        scheduler.scope.launch { throttleLoop(scheduler) }
    }

    suspend fun getChanges(scope: Scope, channelId: Long, since: Long): ChangesData {
        // Changes can be collected only while tracking is active. upgradeDatabase and start turn
        // it on; resetDatabase turns it off.
        if (!config.active) {
            throw Exception("Changes tracking not active sqlite")
        }
        // A mutable holder starts at since and is passed to SyncLambda. The ChangesData is stamped
        // with whatever value it holds after the transaction.
        val time = kotlin.jvm.internal.Ref.LongRef().apply { element = since }
        @Suppress("UNCHECKED_CAST")
        val changes = databaseProvider.queries.transaction { SyncLambda(this@SyncManager, since, scope, time, channelId)(this) } as List<RecordData>
        Loggable.logger().verbose { "Collected ${changes.size} changes" }
        return ChangesData(changes, time.element)
    }

    /** The end of the last range [deviceUUID] synced on the scope [scopeName] of context row [channelId] (0: never). */
    suspend fun updateSyncTime(deviceUUID: String, group: String, channelId: Long, scopeName: String): Long =
        getLastSync(deviceUUID, group, channelId, scopeName)

    suspend fun getLastSync(deviceUUID: String, group: String, channelId: Long, scopeName: String): Long {
        // Maps the device UUID to its numeric id and finds the scope by group and name, then reads
        // the stored end of the last synced range.
        val deviceId = syncMetaDao.deviceId(deviceUUID)
        val scope = syncSetup.group(group).scope(scopeName)
        return syncDao.lastSync(deviceId, scope.id, channelId)
    }

    suspend fun getRangeData(
        deviceUUID: String,
        channelId: Long,
        scope: Scope,
        fromSecondsAgo: Long,
        toSecondsAgo: Long
    ): InitialData {
        val now = databaseProvider.now()
        // Both bounds are seconds before now, turned into milliseconds. With now 1_000_000,
        // fromSecondsAgo 600 and toSecondsAgo 60 give from 400_000 and to 940_000.
        val from = now - fromSecondsAgo * 1000
        val to = now - 1000 * toSecondsAgo
        // syncDao narrows the requested window to a start and end pair; equal values yield empty
        // data stamped with end.
        val range = syncDao.syncRange(deviceUUID, scope.id, channelId, from, to)
        val start = range[0]
        val end = range[1]
        if (start == end) {
            return InitialData(emptyMap(), end)
        }
        Loggable.logger().trace {
            "Range ($fromSecondsAgo, $toSecondsAgo) -> ($from - $to) resolved to $start - $end"
        }
        // Divided by 1000 because fetchScopeRange takes seconds and multiplies by 1000 again when
        // it formats dates.
        return fetchScopeRange(scope, channelId, start / 1000, end / 1000)
    }

    suspend fun fetchInitialData(scope: Scope, channelId: Long, deviceIds: List<Long>): InitialData {
        val db = databaseProvider
        // Each select reads all columns plus the primary key under the provider's id alias, with
        // one query per join path of each entity in the scope. A scope without paths loads
        // nothing.
        val alias = db.idAlias
        val queries = syncSetup.paths[scope]?.mapValues { (entity, paths) ->
            paths.map { path ->
                SqlJoinBuilder.select(
                    SqlJoinBuilder.joins(path),
                    db,
                    channelId,
                    listOf("*", "`${entity.primaryKey}` as $alias"),
                    null
                )
            }
        } ?: emptyMap()
        // Small connection pools load the tables one after another
        if (db.queries.connectionCount < 10) {
            // The query time is read before loading starts and becomes the time of the
            // InitialData.
            val time = db.queryTime()
            val results = queries.map { (entity, entityQueries) ->
                val table = entity.table
                table to config.loadEntity(scope, entity, entityQueries, deviceIds)
            }
            return InitialData(results.toMap(), time)
        }
        val time = db.queryTime()
        // With larger pools, each entity loads as its own async job on coroutineScope, and all
        // jobs are awaited before the map is built.
        val results = queries.map { entry ->
            coroutineScope.async { entry.key.table to config.loadEntity(scope, entry.key, entry.value, deviceIds) }
        }.awaitAll()
        return InitialData(results.toMap(), time)
    }

    suspend fun fetchScopeRange(
        scope: Scope,
        channelId: Long,
        from: Long,
        to: Long = 0L,
        deviceIds: List<Long> = emptyList()
    ): InitialData {
        // Equal bounds mean no range, so the whole scope is loaded; this includes from 0 with the
        // default to of 0.
        if (from == to) {
            return fetchInitialData(scope, channelId, deviceIds)
        }
        // A range needs range columns, so scopes without them throw.
        if (scope.rangeColumns.isEmpty()) {
            throw Exception("Requested partial data in full-sync scope. ($from - $to | $scope")
        }
        val format = dateFormat
        val rangeType = scope.rangeType
        // A to above 0 and below Long.MAX_VALUE gives a closed range; otherwise only a lower bound
        // is set. DATE scopes get the bounds as date strings, from seconds times 1000, while other
        // scopes get the raw seconds. From 6400 and to 0 give RangeCondition(6400) for a non-date
        // scope.
        val range = if (to > 0L && to < Long.MAX_VALUE) {
            if (rangeType == RangeType.DATE) {
                RangeCondition(format.format(from * 1000), format.format(to * 1000))
            } else {
                RangeCondition(from, to)
            }
        } else if (rangeType == RangeType.DATE) {
            RangeCondition(format.format(from * 1000))
        } else {
            RangeCondition(from)
        }
        val db = databaseProvider
        // Unlike fetchInitialData, these selects return only the primary key as _rowId, filtered
        // by the range. fetchQueryLambda runs them in one transaction and produces the
        // InitialData.
        val queries = syncSetup.paths[scope]?.mapValues { (entity, paths) ->
            paths.map { path ->
                SqlJoinBuilder.select(
                    SqlJoinBuilder.joins(path),
                    db,
                    channelId,
                    listOf("`${entity.primaryKey}` _rowId"),
                    range
                )
            }
        } ?: emptyMap()
        return db.queries.transaction { fetchQueryLambda(this@SyncManager, queries, scope, deviceIds)(this) }
    }

    /**
     * Retrieves or instantiates the set of active clients for a specific [scope] and [channelId].
     * Uses concurrent collections.
     */
    fun getSubscribers(scope: Scope, channelId: Long): MutableSet<SyncSubscriber> {
        // The map and the set are created on first request, so a set is always returned. Calls
        // from unsubscribe through here also create empty entries.
        val channels = subscriptions.getOrPut(scope) { ConcurrentHashMap() }
        return channels.getOrPut(channelId) { Collections.newSetFromMap(ConcurrentHashMap()) }
    }

    /**
     * Holds the tracker mutex, so pending events are read and collected while no remote or initial
     * apply is writing. Steps that take over 300 ms are printed.
     */
    suspend fun refreshAndLoad(): PendingChanges? = config.mutex.withLock {
        val refreshStart = System.currentTimeMillis()
        val events = config.pendingChanges()
        val refreshTime = System.currentTimeMillis() - refreshStart
        if (refreshTime > 300) {
            println("Performance check SyncManager (refresh): $refreshTime")
        }
        if (events.isEmpty()) {
            Loggable.logger().debug(debugTag) { "No pending changes" }
            return@withLock null
        }
        // The newest event time is passed to collectPending along with the events.
        val lastTime = events.maxOfOrNull { it.time } ?: 0L
        Loggable.logger().info(debugTag) { "Loading ${events.size} pending events up to $lastTime" }
        val loadName = "load data " + events.size
        val loadStart = System.currentTimeMillis()
        val pending = databaseProvider.queries.transaction { config.collectPending(events, lastTime) }
        val loadTime = System.currentTimeMillis() - loadStart
        if (loadTime > 300) {
            println("Performance check SyncManager ($loadName): $loadTime")
        }
        pending
    }

    /**
     * Brings the sync tables to library version 9. Stored versions that are missing read as 0.
     */
    @Throws(ZeroClosedException::class)
    suspend fun upgradeDatabase() {
        started = true
        val libVersion = databaseProvider.configStore().getInt("sync_lib_version") { 0 }
        val dbVersion = databaseProvider.configStore().getInt("db_version") { 0 }
        // For a stored version of 9 or more, the list holds that version plus one and 9, so 9
        // gives [10, 9]. Such lists only feed the clearVersions check, because the major path
        // needs a version below 9.
        val versions = if (libVersion < 9) (libVersion + 1..9).toList() else listOf(libVersion + 1, 9).distinct()
        // Sync times are cleared when any pending version is listed in clearVersions
        var clearSyncTimes = false
        val pendingVersions = versions.iterator()
        while (pendingVersions.hasNext()) {
            if (ChangeTracker.clearVersions.contains(pendingVersions.next())) clearSyncTimes = true
        }
        // A stored library version below 9 takes the major path. For example, libVersion 4 gives
        // versions [5, 6, 7, 8, 9] and libVersion 8 gives [9].
        val majorUpgrade = libVersion < 9 && !clearSyncTimes
        val targetDbVersion = databaseProvider.dbVersion
        // On the minor path, an older db_version runs prepareUpgrade and falls through to the full
        // setup below. An up-to-date one clears sync times if asked, activates tracking, resolves
        // the entities and returns without writing versions, triggers or tables.
        if (!majorUpgrade) {
            if (dbVersion < targetDbVersion) {
                println("Performing Minor Upgrade on RalveNor sync installation. DB Version: $dbVersion > $targetDbVersion")
                databaseProvider.prepareUpgrade()
            } else {
                if (clearSyncTimes) {
                    println("Clear sync times.")
                    val db = syncDao.database
                    // Deletes every row of the device sync table for all devices, scopes and
                    // context rows.
                    db.queries.execute(DeleteQuery(DeviceSyncDao.table.name).build(db))
                }
                println("Zero Sync Lib up-to-date. Lib Version: $libVersion, DB Version: $dbVersion")
                config.active = true
                for (table in syncSetup.tables) {
                    if (closed) throw ZeroClosedException()
                    syncSetup.schema.entity(table)
                }
                Loggable.logger().debug(debugTag) { "Sync database ready" }
                return
            }
        } else {
            println("Performing Major Upgrade on RalveNor sync installation. $libVersion > 9")
            databaseProvider.prepareUpgrade()
            // A version in dropVersions replaces all migrations. The device tables and the listed
            // event tables are dropped, and the device tables are created again by the setup
            // below.
            if (versions.any { ChangeTracker.dropVersions.contains(it) }) {
                println("Upgrade with DROP!")
                syncDao.database.dropTables(listOf(DeviceSyncDao.table.name))
                syncMetaDao.database.dropTables(listOf(DeviceIdStore.table.name))
                databaseProvider.dropTables(listOf("_UpdateTime", "_ChangeEvent", "_ChannelEvent", "_DeleteEvent", "_Event"))
            } else {
                // Otherwise each pending version runs its step in ascending order. Version 5 adds
                // an index on field, version 9 migrates the updated column of the changes table
                // with time, and any other version only logs.
                for (version in versions) {
                    println("Migrating to $version")
                    if (version == 5) {
                        databaseProvider.createIndex(ChangeTracker.changesTable.name, TableIndex(listOf("field")))
                    } else if (version == 9) {
                        val changesTable = ChangeTracker.changesTable
                        val column = changesTable.columns.firstOrNull { it.name == "updated" }
                            ?: throw NoSuchElementException("Can't find column updated in " + changesTable.name)
                        databaseProvider.migrateColumn(changesTable, column, "time")
                    } else {
                        SyncEvents.warn { "No migration for version $version" }
                    }
                }
            }
        }
        // The common setup checks closed between steps, so a close stops it before the versions
        // are stored, and the next start runs the upgrade again.
        if (closed) throw ZeroClosedException()
        for (table in syncSetup.tables) {
            if (closed) throw ZeroClosedException()
            syncSetup.schema.entity(table)
        }
        // Change triggers are created only for relations marked tracked, across all groups and
        // scopes. A table tracked by several scopes gets createChangeTriggers once per such
        // relation.
        val trackedRelations = syncSetup.groups.flatMap { group ->
            group.scopes.flatMap { scope -> scope.relations.filter { it.tracked } }
        }
        for (relation in trackedRelations) {
            if (closed) throw ZeroClosedException()
            val entity = syncSetup.schema.entity(relation.table)
            databaseProvider.createChangeTriggers(entity)
        }
        if (closed) throw ZeroClosedException()
        syncMetaDao.database.createTable(DeviceIdStore.table)
        syncDao.database.createTable(DeviceSyncDao.table)
        if (closed) throw ZeroClosedException()
        // The versions are written last, after the tables and triggers exist.
        databaseProvider.configStore().putInt("sync_lib_version", 9)
        databaseProvider.configStore().putInt("db_version", databaseProvider.dbVersion)
        Loggable.logger().debug(debugTag) { "Sync database upgraded" }
    }

    class SyncState {
        /**
         * Makes a write of stopped on one thread visible to reads on other threads.
         */
        @Volatile
        var stopped = false
    }

    /** Upgrades the sync tables, installs the change triggers and publishes what changed meanwhile. */
    @Throws(ZeroClosedException::class)
    suspend fun start() {
        // The order matters. The tables are upgraded before the triggers are installed, tracking
        // is activated after that, and the refresh then publishes whatever is already pending.
        upgradeDatabase()
        config.installTriggers("start")
        config.active = true
        requestRefresh()
    }

    /**
     * Prepares change tracking and starts it, checking closed before each stage.
     */
    @Throws(ZeroClosedException::class)
    suspend fun initialize() {
        Loggable.logger().debug(debugTag) { "Initializing $debugTag" }
        if (closed) throw ZeroClosedException()
        // Only a multi-device plan can be a fresh install, namely when no sync state is stored.
        // Any other install has its change tracking reset before tracking starts.
        val freshInstall = if (!syncSetup.multiDevice) false else !syncDao.hasSyncState()
        Loggable.logger().debug(debugTag) { "Fresh install: $freshInstall" }
        if (closed) throw ZeroClosedException()
        config.prepare()
        if (!freshInstall) {
            Loggable.logger().debug(debugTag) { "Resetting change tracking" }
            config.reset("init")
            Loggable.logger().debug(debugTag) { "Change tracking reset" }
        }
        Loggable.logger().debug(debugTag) { "Starting change tracking" }
        if (closed) throw ZeroClosedException()
        databaseProvider.startTracking()
    }

    suspend fun clearSyncTime(deviceId: Long, scope: Scope, channelId: Long): Any? {
        val db = syncDao.database
        val query = DeleteQuery(DeviceSyncDao.table.name)
        // Removes only the rows of this device, scope and context row, and returns the execute
        // result unchanged.
        query.filterDevice(deviceId, scope.id, channelId)
        return db.queries.execute(query.build(db))
    }

    suspend fun markSynced(deviceUUID: String, scope: Scope, channelId: Long, time: Long) {
        syncDao.markSynced(deviceUUID, scope.id, channelId, 0L, time)
        // The scope's sync state listeners (ChangeDispatcher.subscribeChanges) learn that it is synced.
        observer.changesProgress(deviceUUID, scope.context.contextLabel, scope.name, channelId, 2.0f)
    }

    suspend fun subscribe(
        deviceUUID: String,
        channelId: Long,
        scope: Scope,
        rangeSeconds: Long,
        includeShared: Boolean,
        subscriber: SyncSubscriber
    ): SyncData {
        // A subscriber already in the set gets an empty SyncData and no second onSubscribe, data
        // load or listener call.
        if (!getSubscribers(scope, channelId).add(subscriber)) return SyncData(null, null)
        subscriber.onSubscribe(scope, channelId)

        val deviceIdStart = System.currentTimeMillis()
        val deviceId = syncMetaDao.deviceId(deviceUUID)
        val deviceIdTime = System.currentTimeMillis() - deviceIdStart
        if (deviceIdTime > 300) {
            println("Performance check SyncManager (getDeviceId): $deviceIdTime")
        }

        val now = databaseProvider.queryTime()
        // Partial scopes only load the last rangeSeconds
        val partial = scope.rangeColumns.isNotEmpty() && rangeSeconds != 0L
        // With rangeSeconds 3600 and now 10_000_000, the range starts at 6_400_000. Full scopes
        // and a rangeSeconds of 0 give 0.
        val rangeStart = if (partial) now - 1000 * rangeSeconds else 0L
        Loggable.logger().trace {
            "Subscribe device $deviceId to $scope [$channelId], partial: $partial ($rangeSeconds s from $rangeStart)"
        }

        val lastSyncStart = System.currentTimeMillis()
        // Without a range, the stored last sync is used. With a range, only sync rows whose from
        // is null or at most rangeStart plus 3000000 count, and the largest to among them is
        // taken, or 0 if there is none.
        val lastSync = if (!partial || rangeStart <= 0L) {
            syncDao.lastSync(deviceId, scope.id, channelId)
        } else {
            val query = SelectQuery(listOf("COALESCE(MAX(`to`), 0)"))
            query.from(DeviceSyncDao.table.name)
            query.where("(`from` IS NULL OR `from` <= " + (3000000 + rangeStart) + ")")
            query.filterDevice(deviceId, scope.id, channelId)
            val db = syncDao.database
            db.queries.queryLong(query.build(db))
        }
        val lastSyncTime = System.currentTimeMillis() - lastSyncStart
        if (lastSyncTime > 300) {
            println("Performance check SyncManager (getLastSync): $lastSyncTime")
        }
        Loggable.logger().trace { "Range $rangeSeconds s from $rangeStart, last sync $lastSync" }

        // There are three outcomes. No range and never synced loads the whole scope. Never synced,
        // or a last sync before rangeStart, loads the range. Otherwise only the changes since
        // lastSync are sent. For rangeStart 6_400_000, a lastSync of 5_000_000 loads the range,
        // while 7_000_000 sends changes.
        val neverSynced = lastSync == 0L
        val noRange = rangeStart == 0L
        val fullSync = noRange && neverSynced
        val behindRange = lastSync < rangeStart
        Loggable.logger().trace {
            "No range: $noRange, never synced: $neverSynced, full sync: $fullSync, behind range: $behindRange"
        }

        val result: SyncData
        if (fullSync) {
            val start = System.currentTimeMillis()
            val data = fetchInitialData(scope, channelId, emptyList())
            result = SyncData(data, null, 0L, now)
            val time = System.currentTimeMillis() - start
            if (time > 300) {
                println("Performance check SyncManager (getScopeData1 for initial sync): $time")
            }
        } else if (neverSynced || behindRange) {
            val start = System.currentTimeMillis()
            // includeShared adds device ids 0 and 1 to the requested ones. The range is open-ended
            // from rangeStart in seconds, and forDevice(deviceId) is applied to the result.
            val deviceIds = if (includeShared) listOf(deviceId, 0L, 1L) else listOf(deviceId)
            val data = fetchScopeRange(scope, channelId, rangeStart / 1000, deviceIds = deviceIds).forDevice(deviceId)
            result = SyncData(data, null, rangeStart, now)
            val time = System.currentTimeMillis() - start
            if (time > 300) {
                println("Performance check SyncManager (getScopeData2 for initial sync for not sync time range): $time")
            }
        } else {
            val start = System.currentTimeMillis()
            // getChanges throws while tracking is inactive, and the exception leaves subscribe
            // after the subscriber has already been added.
            val changes = getChanges(scope, channelId, lastSync).forDevice(deviceId)
            result = SyncData(null, changes, lastSync, now)
            val time = System.currentTimeMillis() - start
            if (time > 300) {
                println("Performance check SyncManager (getChanges from last sync): $time")
            }
        }
        // Listeners hear of the subscription only after its data has been built.
        for (listener in listeners) {
            listener.onSubscribe(channelId, scope)
        }
        return result
    }

    fun requestChanges(
        deviceUUID: String,
        since: Long,
        tables: Array<String>,
        callback: (String, Long, Array<String>, Long, Long) -> Unit
    ) {
        // The callback runs later on GlobalScope and is not awaited. It receives the arguments
        // back, together with the resolved device id and the current query time.
        GlobalScope.launch {
            val deviceId = syncMetaDao.deviceId(deviceUUID)
            callback(deviceUUID, since, tables, deviceId, databaseProvider.queryTime())
        }
    }

    suspend fun resetDatabase() {
        Loggable.logger().debug(debugTag) { "reset" }
        // Tracking is turned off before the prefixed tables are deleted, so getChanges refuses to
        // run from then on. The prefix match is case-sensitive.
        config.active = false
        val tables = databaseProvider.tableNames().filter { it.startsWith(databaseProvider.tablePrefix, false) }
        databaseProvider.deleteTables(tables)
    }

    fun unsubscribeAll(client: WSSyncClient): Int {
        // Counts the scope and channel sets that held the client; each removal notifies the client
        // and every listener.
        var count = 0
        for ((scope, channels) in subscriptions) {
            for ((channelId, clients) in channels) {
                if (clients.remove(client)) {
                    client.onUnSubscribe(scope, channelId)
                    count++
                    for (listener in listeners) {
                        listener.onUnsubscribe(channelId, scope)
                    }
                }
            }
        }
        return count
    }

    fun unsubscribe(channelId: Long, scope: Scope, client: WSSyncClient) {
        // Nothing is notified unless the client was actually in the set.
        if (getSubscribers(scope, channelId).remove(client)) {
            client.onUnSubscribe(scope, channelId)
            for (listener in listeners) {
                listener.onUnsubscribe(channelId, scope)
            }
        }
    }

    companion object : Loggable {
        /**
         * Used by fetchScopeRange to turn second-based bounds, multiplied by 1000, into date
         * strings for DATE scopes.
         */
        @JvmField val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        private val gson = GsonBuilder()
            .registerTypeAdapterFactory(RecordDataAdapter())
            .serializeNulls()
            .create()

        val serializationType = SerializationType()

        /** The merge rule of a table that has none of its own. */
        val DEFAULT_HANDLER = ConflictResolver()

        override val logger: Logger
            get() = Loggable.logger()
    }
}
