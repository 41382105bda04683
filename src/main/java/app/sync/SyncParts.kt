package app.sync

import app.database.SqliteQueryAdapter
import app.logging.Loggable
import app.query.graph.SyncPlan
import app.sync2.DefaultChangeListener
import app.sync2.RecordData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The sync manager of app/sync/SyncManager.kt under the name its callers use. */
typealias CacheManager = SyncManager

/** The trigger-based change tracker of app/sync/SyncManager3.kt. */
typealias CacheStore = ChangeTracker
typealias SyncManager3 = ChangeTracker
typealias SyncManager2 = ChangeTracker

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
