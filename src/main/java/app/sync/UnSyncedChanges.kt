/*
 * Unsynced records keyed by int then long, with change time and event count.
 */
package app.sync

import app.sync2.RecordData

internal data class UnSyncedChanges(
    val contextRecords: Map<Int, Map<Long, List<RecordData>>>,
    val lastChangeTime: Long,
    val eventsCount: Int
)
