/*
 * Applies one remote record to the local SQLite cache and records sync timestamps for it.
 * updateLocalData finds the local row, either as passed in or by a query joined with the
 * update-time table, then picks a resolution by comparing update times and field values or by
 * asking the ConflictResolver, and finally inserts, updates or deletes the row. Each applied
 * change appends rows to the shared ChangeSet in the form (row id, table or column id, time,
 * modifier expression, modifier, cache-only flag). Inserts borrow a RecordBuffer from a shared
 * pool, guarded by a lock on that pool, and return it afterwards.
 */
package app.sync

import app.database.SqliteQueryAdapter
import app.event.RecordBuffer
import app.logging.debug
import app.query.graph.ChangeType
import app.sync.schema.DatabaseEntity
import app.sync2.RecordData
import app.sync2.getValue
import app.sync2.syncLogger
import io.ralvenor.db.ZeroSqlException
import query.ChangeSet
import query.ConflictStrategy
import query.DeleteQuery
import query.RawExpression
import query.SelectQuery
import query.SqlUpdateBuilder
import query.toSqlLiteral
import kotlin.math.abs

internal class CacheReader(
    val databaseProvider: SqliteQueryAdapter
) {

    /**
     * Log tag passed to every syncLogger.d call in this class.
     */
    val tag = "UpdateLocalData"

    /**
     * Merges remoteData into the table of entity. A null localRecord makes the method look the row
     * up itself, and RecordData.EMPTY is treated as "not found". Change rows go into changeSet,
     * while the row data itself is written straight through databaseProvider.
     */
    suspend fun updateLocalData(
        entity: DatabaseEntity, remoteData: RecordData, changeSet: ChangeSet, conflictResolver: ConflictResolver,
        localRecord: RecordData?, modifier: Long, cacheOnly: Boolean
    ) {
        val tableName = entity.tableName
        // The modifier is stamped on the record and on every value so that each change row written
        // below carries it.
        remoteData.modifier = modifier
        remoteData.values.values.forEach { it.modifier = modifier }
        val cacheOnlyFlag = if (cacheOnly) 1 else 0
        var db = localRecord
        if (localRecord == null) {
            val sql = SelectQuery("T.*").apply {
                // Aggregates the per-field time, field id and modifier from the update-time table
                // into comma-joined columns for the row. The join only keeps entries whose field
                // is one of the primary-key ids.
                addSelection("S.id __rowId", "GROUP_CONCAT(S.time) _ft", "GROUP_CONCAT(S.field) _fi", "GROUP_CONCAT(S.modifier) _fm")
                from("`$tableName` T LEFT JOIN `${ChangeTracker.UPDATE_TIME_TABLE.name}` S ON T.${entity.rowIdName} = S.id AND S.field IN (${entity.primaryKeyIds})")
            }
            // One equality condition per primary key, so only the row matching every key value of
            // remoteData is fetched.
            for (id in entity.primaryKeys) {
                sql.addWhereEquals(remoteData.values[id]?.getValue(), "T.`$id`")
            }

            // Appends the row id column to the projection after the T.* and aggregate selections.
            sql.projection = sql.projection + RawExpression("T.${entity.rowIdName}")
            val startTime = System.currentTimeMillis()
            db = databaseProvider.connection.query(sql.build(databaseProvider), ResourceFetcher(entity))

            val elapsed = System.currentTimeMillis() - startTime
            // Only lookups slower than 300 milliseconds are printed.
            if (elapsed > 300) {
                println("Performance check SyncManager (Fetching local record): $elapsed")
            }
        }
        val record = db
        // Not found - apply remote changes
        if (record == null || localRecord == RecordData.EMPTY) {
            if (remoteData.action == ChangeType.DELETE) {
                syncLogger.debug { "[$tableName] Local record not found for delete operation" }
                return
            }
            when (conflictResolver.resolveRemote(remoteData)) {
                ConflictResolution.APPLY_REMOTE -> {
                    // conflict resolver says local data should be updated with remote changes
                    val keys = mutableListOf<String>()
                    remoteData.values.keys.forEach {
                        // Only "_del" and keys that are real columns of the entity go into the
                        // insert. Other remote keys are dropped.
                        if (it == "_del" || entity.columns.keys.contains(it)) {
                            keys += it
                        }
                    }
                    // When the caller passed RecordData.EMPTY, duplicate inserts are ignored.
                    // After a lookup that found nothing, a conflicting row aborts the insert
                    // instead.
                    val changes = ChangeSet(
                        tableName,
                        keys,
                        if (record == RecordData.EMPTY) ConflictStrategy.IGNORE else ConflictStrategy.ABORT
                    )

                    // Take a buffer from the pool, or create a new one
                    val timeMap: RecordBuffer
                    // Takes the buffer at the current pool index and clears that slot, so two
                    // callers never share a buffer. A negative index means the pool is empty.
                    val pooled = synchronized(RecordBuffer.pool) {
                        val index = RecordBuffer.poolIndex.getAndDecrement()
                        val claimed = if (index >= 0) RecordBuffer.pool[index] else null
                        if (claimed != null) RecordBuffer.pool[index] = null
                        claimed
                    }
                    if (pooled != null) {
                        timeMap = pooled
                    } else {
                        // Fresh buffers hold 100 field entries.
                        timeMap = RecordBuffer(IntArray(100), LongArray(100))
                    }
                    val localData = ArrayList<Any?>()
                    keys.forEach { key ->
                        val column = entity.columns[key]
                        if (column == null && key != "_del") {
                            syncLogger.w(">") { "Column does not exist: key='$key', table='$tableName'" }
                        } else {
                            val recValue = remoteData.values[key]
                            if (recValue != null) {
                                val time = recValue.time
                                // A field gets a time entry only when it carries its own time and
                                // maps to a column. The "_del" value is inserted but never timed.
                                if (time != null && column != null) {
                                    val globalId = column.globalId
                                    synchronized(timeMap) {
                                        timeMap.ids[timeMap.size] = globalId
                                        timeMap.times[timeMap.size] = time
                                        timeMap.size++
                                    }
                                }
                            }
                            // Values are added in the same order as keys, so they line up with the
                            // ChangeSet columns.
                            localData += recValue?.getValue()
                        }
                    }

                    changes.add(localData)
                    // Insert without notification. If no row id comes back, no change rows are
                    // recorded, but the buffer is still returned below.
                    val rowId = databaseProvider.insert(changes, notify = false)
                    if (rowId != null) {
                        // Table-level change row: the new row id with entity.id and the record's
                        // update time.
                        changeSet.add(
                            arrayOf<Any?>(
                                rowId, entity.id, remoteData.updated, RawExpression(databaseProvider.modifierExpression),
                                remoteData.modifier, cacheOnlyFlag
                            ).toList()
                        )
                        // One row per field that carries its own change time
                        for (i in 0 until timeMap.size) {
                            // Fields whose time is zero or negative get no per-field row.
                            if (timeMap.times[i] > 0) {
                                changeSet.add(
                                    arrayOf<Any?>(
                                        rowId, timeMap.ids[i], timeMap.times[i],
                                        RawExpression(databaseProvider.modifierExpression),
                                        remoteData.modifier, cacheOnlyFlag
                                    ).toList()
                                )
                            }
                        }
                    }
                    // Return the buffer to the pool
                    timeMap.size = 0
                    // The size is reset before the buffer goes back, so the next borrower starts
                    // empty. The index is incremented until it reaches a usable slot.
                    synchronized(RecordBuffer.pool) {
                        var released = RecordBuffer.poolIndex.incrementAndGet()
                        while (true) {
                            if (released >= 0) {
                                RecordBuffer.pool[released] = timeMap
                                break
                            }
                            if (released >= 1000) {
                                break
                            }
                            released = RecordBuffer.poolIndex.incrementAndGet()
                        }
                    }
                }
                else -> {
                    // conflict resolver says local data should not be updated with remote changes
                    syncLogger.d(tag) { "[$tableName] Remote changes not applied" }
                }
            }
            return
        }
        // Times within 3000000 of each other count as the same date. Example: local 10_000_000 and
        // remote 5_000_000 differ by 5_000_000, so they are not the same date.
        val sameDate = abs(record.updated - remoteData.updated) < 3000000L
        val resolution = when {
            remoteData.action == ChangeType.DELETE -> {
                syncLogger.d(tag) { "[$tableName] Remote record deleted" }
                ConflictResolution.APPLY_REMOTE
            }
            // Continuing the example the other way: local 5_000_000 and remote 10_000_000 gives
            // APPLY_REMOTE.
            record.updated < remoteData.updated && !sameDate -> {
                syncLogger.d(tag) { "[$tableName] Remote record is newer" }
                ConflictResolution.APPLY_REMOTE
            }
            // With local 10_000_000 and remote 5_000_000 this keeps the local row. A remote time
            // of 0 skips this branch and falls through to the field comparison.
            remoteData.updated > 0 && record.updated > remoteData.updated && !sameDate -> {
                syncLogger.d(tag) { "[$tableName] Local record is newer: ${record.updated} > ${remoteData.updated}" }
                ConflictResolution.KEEP_LOCAL
            }
            else -> {
                // Conflict strategy: ask the resolver only when a field differs in both time and value
                if (record.values.any { (key, value) ->
                        value.time != remoteData.values[key]?.time &&
                                value.getValue() != remoteData.values[key]?.getValue()
                    }) {
                    // Reached only when the times are close, or the remote time is 0, and some
                    // field differs in both time and value. If no field does, the record is
                    // discarded.
                    conflictResolver.resolveFields(record, remoteData)
                } else {
                    ConflictResolution.DISCARD
                }
            }
        }

        when (resolution) {
            ConflictResolution.APPLY_REMOTE, ConflictResolution.APPLY_NEWER_FIELDS -> {
                // Update the local record with the remote record's values
                if (remoteData.action != ChangeType.DELETE) {
                    val q2 = SqlUpdateBuilder(tableName)
                    remoteData.values.forEach {
                        val column = entity.columns[it.key] ?: return@forEach
                        // Primary-key values become WHERE conditions of the UPDATE. Every other
                        // known column becomes a SET column, and unknown keys are skipped.
                        if (column.primaryKey) {
                            q2.addRawConditions(
                                "${it.key} = ${toSqlLiteral(it.value.getValue(), databaseProvider)}"
                            )
                        } else {
                            if (resolution == ConflictResolution.APPLY_NEWER_FIELDS) {
                                // In field mode a remote field is written only if it has a time,
                                // the local field has no later-or-equal time, and the value
                                // actually differs.
                                val dataTime = it.value.time ?: return@forEach
                                val localValue = record.values[it.key]
                                if (localValue != null) {
                                    val localTime = localValue.time
                                    if (localTime != null && dataTime <= localTime ||
                                        it.value.getValue() == localValue.getValue()
                                    ) {
                                        return@forEach
                                    }
                                }
                                val remoteId = record.remoteId
                                // Field mode records one change row per written field, keyed by
                                // the local remoteId, but only when that id exists and the time is
                                // positive.
                                if (remoteId != null && dataTime > 0) {
                                    changeSet.add(
                                        arrayOf<Any?>(
                                            remoteId, column.globalId, dataTime,
                                            RawExpression(databaseProvider.modifierExpression),
                                            it.value.modifier, cacheOnlyFlag
                                        ).toList()
                                    )
                                }
                            }
                            q2.columns.add(Pair(it.key, it.value.getValue()))
                        }
                    }
                    // With no SET columns nothing is executed and no change rows are recorded. The
                    // method only logs "No update made".
                    if (q2.columns.size > 0) {
                        try {
                            databaseProvider.connection.execute(q2.build(databaseProvider))
                            // Only full APPLY_REMOTE records the table-level row plus one row per
                            // written column. Field mode already recorded its rows above.
                            if (resolution == ConflictResolution.APPLY_REMOTE) {
                                record.remoteId?.let { remoteId ->
                                    changeSet.add(
                                        arrayOf<Any?>(
                                            remoteId, entity.id, remoteData.updated,
                                            RawExpression(databaseProvider.modifierExpression),
                                            remoteData.modifier, cacheOnlyFlag
                                        ).toList()
                                    )
                                    // The columns set above are the sender's too (their update triggers recorded them as local).
                                    for ((name, _) in q2.columns) {
                                        val value = remoteData.values[name] ?: continue
                                        // Columns without their own time fall back to the record's
                                        // update time. Names that are not columns are skipped.
                                        changeSet.add(listOf(remoteId, entity.columns[name]?.globalId ?: continue, value.time ?: remoteData.updated,
                                            RawExpression(databaseProvider.modifierExpression), value.modifier, cacheOnlyFlag))
                                    }
                                }
                            }
                            syncLogger.d(tag) { "[$tableName] Updated local record $record" }
                        } catch (e: Exception) {
                            throw ZeroSqlException("Failed to execute: ${q2.build(databaseProvider)}}", e)
                        }
                        return
                    }
                    syncLogger.d(tag) { "No update made: $record -> $remoteData" }
                } else {
                    // Deletion time is deletedAt, or updated when deletedAt is absent. Example:
                    // remote updated 500 against local deletedAt 600 gives 500 <= 600, so the
                    // delete is skipped as outdated.
                    val remoteTime = remoteData.deletedAt ?: remoteData.updated
                    if (remoteTime <= (record.deletedAt ?: record.updated)) {
                        println("DELETE Record: outdated")
                        return
                    }
                    val q2 = DeleteQuery(tableName)
                    // A remote delete with no values has no key values to match, so nothing is
                    // deleted and no change row is written.
                    if (remoteData.values.isEmpty()) {
                        return
                    }
                    // Every primary-key value becomes an equality condition, so the local row must
                    // match all of them.
                    for (key in entity.primaryKeys) {
                        q2.addWhereEquals(remoteData.values[key]?.getValue(), "`$key`")
                    }
                    try {
                        databaseProvider.connection.execute(q2.build(databaseProvider))
                        if (resolution == ConflictResolution.APPLY_REMOTE) {
                            // The delete is recorded under the negated table id, as the delete trigger records it.
                            record.remoteId?.let { remoteId ->
                                changeSet.add(
                                    arrayOf<Any?>(
                                        remoteId, -entity.id, remoteData.updated,
                                        RawExpression(databaseProvider.modifierExpression),
                                        remoteData.modifier, cacheOnlyFlag
                                    ).toList()
                                )
                            }
                        }
                        syncLogger.d(tag) { "[$tableName] Deleted local record $record" }
                    } catch (e: Exception) {
                        syncLogger.d(tag) { "Delete failed: $e" }
                        throw ZeroSqlException("Failed to execute: ${q2.build(databaseProvider)}}", e)
                    }
                }
            }
            ConflictResolution.APPLY_REMOTE_TIME -> {
                // Records only the remote update time for the row. The local data is left
                // unchanged.
                record.remoteId?.let { remoteId ->
                    changeSet.add(
                        arrayOf<Any?>(
                            remoteId, entity.id, remoteData.updated,
                            RawExpression(databaseProvider.modifierExpression),
                            remoteData.modifier, cacheOnlyFlag
                        ).toList()
                    )
                }
            }
            else -> {
            }
        }
    }
}
