package app.sync

import app.database.SqliteQueryAdapter
import app.db.jdbc.DbRowSet
import app.query.graph.ChangeType
import app.sync.schema.DatabaseEntity
import app.sync2.RecordValue
import db.schema.DatabaseBase
import query.ChangeSet
import app.logging.Loggable
import app.query.graph.SyncPlan
import app.sync2.DefaultChangeListener
import app.sync2.RecordData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The sync manager of app/sync/SyncManager.kt under the name its callers use. */
typealias CacheManager = SyncManager

/** The trigger-based change tracker of app/sync/ChangeTracker.kt. */
typealias CacheStore = ChangeTracker

/** A listener told of remote changes once they are applied (TranslationCacheExtension). */
typealias RemoteChangeHandler = DefaultChangeListener

/** The kinds of progress listeners of the ChangeDispatcher. */
enum class ListenerKind { CHANGES, INITIAL_DATA }

/** Local changes gathered for publishing: scope id -> channel id -> records, up to [time]. */
class PendingChanges(val time: Long, val changes: Map<Int, Map<Long, List<RecordData>>>)

/** How records are written for subscribers (the manager's Gson is set up for RecordData). */
class SerializationType

/** Publishing settings: how long a connection may stay silent, in seconds. */
class SyncSettings {
    var timeout: Long = 60L
}

/** Sync metadata kept in the config store of the database. */
class CacheManagerStorage(val databaseProvider: SqliteQueryAdapter) {
    suspend fun getInt(key: String, default: Int): Int = databaseProvider.configStore.getInt(key) { default }

    suspend fun putInt(key: String, value: Int) = databaseProvider.configStore.putInt(key, value)
}

/** The change tracker's view for checks of the sync set-up (RalveNorManager.checkStore). */
class DataSource(val databaseProvider: SqliteQueryAdapter, val syncSetup: SyncPlan, val cacheStore: ChangeTracker)

/** The change events of one dispatch and the contexts they reach (DispatchSupplier logs them). */
class DispatchContext(@JvmField val eventCount: Int, @JvmField val contexts: List<Any?>)

/** Writes the rows gathered in this insert once there are more than [limit] of them (0: all of them); the count written. */
suspend fun ChangeSet.commit(db: DatabaseBase, limit: Int): Long {
    if (values.isEmpty() || values.size <= limit) return 0L
    val count = values.size.toLong()
    db.connection.execute(toSql(db))
    values.clear()
    return count
}

/** Log event: the records of one table about to be applied. */
class GroupEntry(val table: String, val records: List<RecordData>) : () -> String {
    override fun invoke() = "Applying ${records.size} records of $table"
}

/** Log event: the records of one table applied, since [start]. */
class GroupApplied(val start: Long, val records: List<RecordData>, val table: String) : () -> String {
    override fun invoke() = "Applied ${records.size} records of $table in ${System.currentTimeMillis() - start} ms"
}

/**
 * The local row of [entity] as CacheReader selects it (its columns, the change times, fields and
 * modifiers of its change rows concatenated, its row id last), as a record; null when no row matched.
 */
class ResourceFetcher(private val entity: DatabaseEntity) : suspend (DbRowSet) -> RecordData? {
    override suspend fun invoke(rows: DbRowSet): RecordData? {
        val names = rows.columnNames
        val row = rows.firstOrNull() ?: return null
        val rowId = row.getLong(names.size - 1) ?: return null
        fun list(name: String) = row.getValue(names.indexOf(name))?.toString()?.split(",").orEmpty()
        val times = list("_ft")
        val modifiers = list("_fm")
        val fields = list("_fi").mapIndexed { i, field -> field.toInt() to (times[i].toLong() to (modifiers.getOrNull(i)?.toLongOrNull() ?: 0L)) }.toMap()
        val values = LinkedHashMap<String, RecordValue>()
        for ((column, mapping) in entity.columnIds) {
            val time = fields[mapping.globalId]
            values[column] = RecordValue(row.getValue(names.indexOf(column)), time?.first, time?.second ?: 0L)
        }
        return RecordData(ChangeType.UPDATE, fields[entity.tableId]?.first ?: 0L, values).also {
            it.setTable(entity.table)
            it.remoteId = rowId
            it.rowId = rowId
        }
    }
}
