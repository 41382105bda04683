/*
 * Wraps an Android SupportSQLiteDatabase as a DbAccessor, running raw SQL, single-value queries,
 * ChangeSet inserts and transactions on it. Most query methods log the failing SQL to
 * CrashReporter and rethrow, some wrapped in an Exception carrying the SQL text. Table-change
 * notifications go through a bounded channel: notifyTablesUpdated sends each list, and a coroutine
 * started in init gathers them, waits 100 ms, de-duplicates, and notifies both the
 * TableObserverSet and Room's invalidation tracker. provider must be assigned before insertRecords
 * runs, and close ends the notifier, the channel and the database in that order.
 */
package app.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.jdbc.DbAccessor
import app.db.jdbc.DbRowSet
import db.schema.DatabaseBase
import app.crash.CrashReporter
import app.pos.TableObserverSet
import app.sql.SqlValueUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import query.ChangeSet
import query.ConflictStrategy
import query.toTableName
import app.util2.nonEmptyOrNull

/**
 * db carries every SQL call, database is used only for its Room invalidation tracker, and
 * invalidationTracker is the app-side observer set notified alongside it.
 */
@SuppressLint("RestrictedApi")
class AndroidSqliteConnection(
    private val db: SupportSQLiteDatabase,
    private val database: RoomDatabase,
    private val invalidationTracker: TableObserverSet
) : DbAccessor(0) {

    /**
     * Used by insertRecords to build SQL from a ChangeSet; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var provider: DatabaseBase
    /**
     * Holds up to 10 pending lists; once full, send suspends, but only inside the coroutine
     * notifyTablesUpdated launches, so its caller is not held up.
     */
    private val tablesUpdatedChannel = Channel<List<String>>(10)

    // Coroutine scope used to send the table update notifications, created lazily.
    val scope = CoroutineScope(CoroutineName("connection-notifier") + Dispatchers.IO)

    init {
        // Start debouncing coroutine for sending table update notifications.
        scope.launch(Dispatchers.IO) {
            try {
                if (!isActive) return@launch
                // Suspends until the first list arrives; getOrThrow throws once the channel is
                // closed, which ends the loop.
                var pending = tablesUpdatedChannel.receiveCatching().getOrThrow()
                // Lists sent within this window join the same notification: sending ["a"] then
                // ["b", "a"] 40 ms apart notifies {a, b} once.
                delay(100) // debounce time
                while (true) {
                    // gather all pending values from channel
                    while (isActive && !tablesUpdatedChannel.isEmpty) {
                        pending += tablesUpdatedChannel.receiveCatching().getOrThrow()
                    }
                    // distinct merges repeated names, and nonEmptyOrNull skips the notification
                    // entirely when only empty lists were sent.
                    pending.distinct().nonEmptyOrNull()?.let { tables ->
                        invalidationTracker.notifyTables(tables.toSet())
                        // Room observers are told by table name, then the tracker is asked to
                        // refresh its version state both asynchronously and by running its refresh
                        // runnable directly.
                        database.invalidationTracker.notifyObserversByTableNames(*tables.toTypedArray())
                        database.invalidationTracker.refreshVersionsAsync()
                        database.invalidationTracker.refreshRunnable.run()
                    }
                    if (!isActive) return@launch
                    pending = tablesUpdatedChannel.receiveCatching().getOrThrow()
                    delay(100) // debounce time
                }

            } catch (e: CancellationException) {
                // Closing the channel on cancellation makes later sends from notifyTablesUpdated
                // fail inside their own coroutines instead of suspending.
                tablesUpdatedChannel.close()
                cancel()
                Log.d("SQLiteExec", "tablesUpdatedChannel is closed")
            } catch (e: Exception) {
                ExceptionReporter.reportError(e, e)
            }
        }
    }

    /**
     * Does not support get returned rows
     * */
    override suspend fun execute(query: String): Boolean {
        // Returns true on success; any rows the statement produces are discarded, and a failure is
        // logged, reported and rethrown unchanged.
        try {
            db.execSQL(query)
        } catch (e: Exception) {
            Log.e("SQLiteExec", "Failed to execute: $query\n${e.message}")
            CrashReporter.getInstance().log("Failed to execute: $query")
            CrashReporter.getInstance().report(e)
            throw e
        }
        return true
    }

    override suspend fun query(insert: String): Long {
        try {
            db.execSQL(insert)
        } catch (e: Exception) {
            Log.e("SQLiteExec", "Failed to execute insert: $insert")
            CrashReporter.getInstance().log("Failed to execute: $insert")
            CrashReporter.getInstance().report(e)
            throw e
        }
        // last_insert_rowid() gives the rowid of the latest successful insert on this connection,
        // so a non-insert statement returns an earlier id or 0.
        return count("SELECT last_insert_rowid()")
    }

    @Deprecated("Avoid using `ignoreFullGroup`")
    override suspend fun <T> executeWith(
        query: String, block: suspend (DbRowSet) -> T
    ): T {
        return try {
            // use closes the cursor as soon as block returns, so the DbRowSet must not be kept or
            // read after that.
            db.query(query).use { cursor ->
                block(CursorRowIterable(cursor))
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log("Failed to execute: $query")
            CrashReporter.getInstance().report(e)
            throw Exception("Failed to execute query: $query", e)
        }
    }

    /** The rows of [query] with its `?` bound to [args], each a map of column name to value. */
    fun select(query: String, args: Array<Any?>): List<HashMap<String, Any?>> =
        db.query(query, args).use { rowMaps(CursorRowIterable(it)) }

    /**
     * Reads the first column of the first row as a Long; an empty result gives 0.
     */
    override suspend fun count(query: String): Long {
        return try {
            db.query(query).use { cursor ->
                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log("Failed to execute: $query")
            CrashReporter.getInstance().report(e)
            throw Exception("Failed to execute query: $query", e)
        }
    }

    /**
     * Statements run in order and stop at the first failure; earlier ones stay applied unless this
     * runs inside runInTransaction.
     */
    suspend fun executeBatch(inserts: List<String>): IntArray {
        try {
            inserts.forEach { db.execSQL(it) }
            // One 1 per statement whatever it changed, e.g. three inserts give [1, 1, 1].
            return inserts.map { 1 }.toIntArray()
        } catch (e: Exception) {
            Log.e("SQLiteExec", "Failed to executes: ${inserts.joinToString("\n")}")
            CrashReporter.getInstance().log("Failed to execute: ${inserts.joinToString("\n")}")
            CrashReporter.getInstance().report(e)
            throw e
        }
    }

    /**
     * changes() counts rows touched by the latest INSERT, UPDATE or DELETE; failures here
     * propagate without logging.
     */
    suspend fun executeAndGetChanges(query: String): Int {
        db.execSQL(query)
        return queryInt("SELECT changes()")
    }

    /**
     * The opt-in covers hexToByteArray, which decodes blob literals below.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun insertRecords(changeSet: ChangeSet): List<Long> {
        try {
            // UPDATE conflicts run as raw SQL; the other strategies insert through ContentValues.
            val insertedIds = mutableListOf<Long>()
            // The whole ChangeSet runs as one statement, so the result holds a single id however
            // many selections it has.
            if (changeSet.conflictStrategy == ConflictStrategy.UPDATE) {
                db.execSQL(changeSet.toSql(provider))
                val id = count("SELECT last_insert_rowid()")
                insertedIds.add(id)
            } else {
                val conflictAlgorithm = when (changeSet.conflictStrategy) {
                    ConflictStrategy.IGNORE -> SQLiteDatabase.CONFLICT_IGNORE
                    // FAIL maps to CONFLICT_ABORT.
                    ConflictStrategy.FAIL -> SQLiteDatabase.CONFLICT_ABORT
                    ConflictStrategy.REPLACE -> SQLiteDatabase.CONFLICT_REPLACE
                    ConflictStrategy.NONE -> SQLiteDatabase.CONFLICT_NONE
                    else -> {
                        // UPDATE is handled above, so any other strategy reaches here. The catch
                        // below logs this and rethrows it.
                        throw NoWhenBranchMatchedException()
                    }
                }
                // A plain selection yields one insert and one id; other selections yield one id
                // per row their query returns.
                changeSet.selections.forEach { s ->
                    if (s.isPlain()) {
                        // Plain selections map directly to ContentValues.
                        val values = ContentValues().apply {
                            // Values are matched to columns by position, and __ROWID is left out
                            // so SQLite assigns the rowid.
                            changeSet.columns.forEachIndexed { i, columnName ->
                                if (columnName != "__ROWID") {
                                    val value = s.getValues()[i].build(provider)
                                    // A blob literal such as X'0A1B' is cut to "0A1B" by
                                    // substring(2, length - 1) and stored as the two bytes 0x0A
                                    // and 0x1B.
                                    if (value.startsWith("X'")) {
                                        val blobHexString =
                                            value.substring(2, value.length - 1).hexToByteArray()
                                        put(SqlValueUtils.normalizeColumn(columnName), blobHexString)
                                    } else {
                                        val v = SqlValueUtils.normalizeValue(value)
                                        // The text NULL in any letter case becomes an SQL NULL
                                        // rather than the string.
                                        if (v.equals("NULL", ignoreCase = true)) {
                                            putNull(SqlValueUtils.normalizeColumn(columnName))
                                        } else {
                                            put(SqlValueUtils.normalizeColumn(columnName), v)
                                        }
                                    }
                                }
                            }
                        }
                        val id = db.insert(changeSet.table.toTableName(), conflictAlgorithm, values)
                        insertedIds.add(id)
                    } else {
                        // Non-plain selections are queried first, then each row is inserted.
                        val query = s.build(provider)
                        // Each row becomes a map of result column name to its value read as a
                        // string, so column names come from the query, not changeSet.columns.
                        val rows = executeWith(query) {
                            val names = it.columnNames
                            it.map { row -> names.indices.associate { i -> names[i] to row.getString(i) } }
                        }
                        for (row in rows) {
                            val values = ContentValues().apply {
                                for ((column, value) in row) {
                                    val columnName = SqlValueUtils.normalizeColumn(column)
                                    if (value != null) {
                                        if (value.startsWith("X'")) {
                                            val blobHexString = value.substring(2, value.length - 1)
                                            put(columnName, blobHexString.hexToByteArray())
                                        } else {
                                            put(columnName, SqlValueUtils.normalizeValue(value))
                                        }
                                    } else {
                                        putNull(columnName)
                                    }
                                }
                            }
                            val id = db.insert(changeSet.table.toTableName(), conflictAlgorithm, values)
                            insertedIds.add(id)
                        }
                    }
                }
            }
            return insertedIds
        } catch (e: Throwable) {
            // The ChangeSet's SQL is rebuilt only for the log line before the original error is
            // rethrown.
            Log.e("AndroidSQLite", "Failed: ${changeSet.toSql(provider)}\n${e.message}")
            throw e
        }
    }

    /**
     * Same result as executeAndGetChanges, but a failure is logged before being rethrown.
     */
    suspend fun executeUpdate(query: String): Int {
        try {
            db.execSQL(query)
            return queryInt("SELECT changes()")
        } catch (e: Exception) {
            Log.e("SQLiteExec", "Failed to execute update: $query")
            throw e
        }
    }

    @SuppressLint("RestrictedApi", "VisibleForTests")
    fun notifyTablesUpdated(tables: List<String>) {
        Log.d("NotifyTablesUptd", tables.joinToString())
        scope.launch {
            tablesUpdatedChannel.send(tables)
        }
    }

    /**
     * True only when a first row exists and its first column is non-zero; no rows gives false.
     */
    suspend fun queryBoolean(s: String): Boolean {
        return try {
            db.query(s).use { cursor ->
                cursor.moveToFirst() && cursor.getInt(0) != 0
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log("Failed to execute: $s")
            CrashReporter.getInstance().report(e)
            throw Exception("Failed to execute query: $s", e)
        }
    }

    suspend fun queryDouble(query: String): Double? {
        try {
            return db.query(query).use { cursor ->
                yield()
                // No rows or a NULL first column both give null.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    cursor.getDouble(0)
                } else {
                    null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CrashReporter.getInstance().log("Failed to execute: $query")
            CrashReporter.getInstance().report(e)
            throw Exception("Failed to execute query: $query", e)
        }
    }

    /**
     * No rows gives 0.
     */
    suspend fun queryInt(query: String): Int {
        return try {
            db.query(query).use {
                if (it.moveToFirst()) it.getInt(0) else 0
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().log("Failed to execute: $query")
            CrashReporter.getInstance().report(e)
            throw Exception("Failed to execute query: $query", e)
        }
    }

    suspend fun <T> runInTransaction(block: suspend (DbAccessor) -> T): T {
        // The block runs on the calling thread, which owns the transaction, even when it suspends.
        return runBlocking {
            // setTransactionSuccessful is reached only if block returns normally, so any exception
            // makes endTransaction roll back every change made through this connection inside
            // block.
            db.beginTransaction()
            try {
                val result = block(this@AndroidSqliteConnection)
                db.setTransactionSuccessful()
                result
            } finally {
                db.endTransaction()
            }
        }
    }

    /** The sync engine's adapter over this connection (UserDataRepository sets it). */
    var queryAdapter: SqliteQueryAdapter? = null

    /** The same connection, as the sync engine's schema code names it. */
    val driver: AndroidSqliteConnection get() = this

    /** The table-change notifications waiting to be sent. */
    val writeQueue get() = tablesUpdatedChannel

    /**
     * Lets block call this connection's methods as its receiver within the same transaction.
     */
    override suspend fun <T> transaction(block: suspend DbAccessor.() -> T): T = runInTransaction { it.block() }

    fun notifyTablesChanged(tables: Collection<String>) = notifyTablesUpdated(tables.toList())

    /** One connection: the sync engine loads tables one after another. */
    val connectionCount: Int get() = 1

    /**
     * Same as count, so an empty result gives 0.
     */
    suspend fun queryLong(sql: String): Long = count(sql)

    /**
     * Cancelling the scope first stops the notifier, so lists still buffered are never sent; the
     * database closes last.
     */
    fun close() {
        scope.cancel()
        tablesUpdatedChannel.close()
        db.close()
    }
}
