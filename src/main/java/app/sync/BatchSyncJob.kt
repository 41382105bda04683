/*
 * Imports groups of records into the local database, one group per table, in the order that the
 * schema's dependency sort gives for the group keys. For each group, run() picks a table and a
 * conflict handler and passes every record to the importer. It commits the change set after each
 * record and once more when the group ends. Progress is a fraction of all records across all
 * groups, and the done counter is shared by every group, so progress only rises. After the last
 * group, triggers are installed if the config is not yet initialized.
 */
package app.sync

import app.logging.Deserializable
import app.scope.SyncScope
import app.sync2.RecordData
import kotlinx.coroutines.yield
import query.ChangeSet

class BatchSyncJob(
    private val cacheOnly: Boolean,
    private val cacheManager: CacheManager,
    private val groups: Map<String, List<RecordData>>,
    private val deviceUUID: String,
    private val context: String,
    private val scopeName: String,
    private val channelId: Long,
    private val changeSet: ChangeSet,
    private val modifier: Long,
) {

    /**
     * run() is an extension on SyncScope, so it needs a SyncScope receiver, for example with(job)
     * { scope.run() }.
     */
    suspend fun SyncScope.run() {
        if (cacheOnly) {
            cacheManager.resetDatabase()
        }
        // The total record count over all groups is the progress denominator. It is zero when
        // every list is empty.
        val totalFactor = groups.values.sumOf { it.size }.toFloat()
        var done = 0
        cacheManager.observer.initialProgress(deviceUUID, context, scopeName, channelId, 0f)
        cacheManager.syncSetup.schema.sortByDependencies(groups.keys).forEachIndexed { _, key ->
            val source = groups[key] ?: return@forEachIndexed
            Deserializable.instance().publish(cacheManager.logTag, GroupEntry(key, source))
            val dbEntity = cacheManager.syncSetup.graph.getTable(key)
            // A group without a registered responder falls back to CacheManager.DEFAULT_HANDLER.
            val conflictHandler = cacheManager.conflictResponders[key] ?: CacheManager.DEFAULT_HANDLER
            val startTime = System.currentTimeMillis()
            // With cacheOnly the database was reset above, and the importer gets EMPTY as the old
            // value instead of null.
            val oldValue = if (cacheOnly) RecordData.EMPTY else null
            // A non-null result picks the sorted import, and null picks the plain loop below.
            val column = dbEntity.getForeignKeyNames()
            if (column != null) {
                // Records without a value in the sort column are imported first
                source.sortedWith(Filter(column)).forEach { data ->
                    cacheManager.importer.updateLocalData(
                        dbEntity,
                        data,
                        changeSet,
                        conflictHandler,
                        oldValue,
                        modifier,
                        cacheOnly)
                    changeSet.commit(cacheManager.databaseProvider, 3000)
                    // Every 500 records: let other coroutines run and report progress
                    if (done++ % 500 == 0) {
                        yield()
                        cacheManager.observer.initialProgress(deviceUUID, context, scopeName, channelId, done / totalFactor)
                    }
                }
            } else {
                source.forEach { data ->
                    cacheManager.importer.updateLocalData(
                        dbEntity,
                        data,
                        changeSet,
                        conflictHandler,
                        oldValue,
                        modifier,
                        cacheOnly)
                    changeSet.commit(cacheManager.databaseProvider, 3000)
                    if (done++ % 500 == 0) {
                        yield()
                        cacheManager.observer.initialProgress(deviceUUID, context, scopeName, channelId, done / totalFactor)
                    }
                }
            }
            // This closing commit runs after every group, including one whose list is empty.
            changeSet.commit(cacheManager.databaseProvider, 0)
            // Inside the loops totalFactor is above zero because a record exists. Here an empty
            // total reports 1f, since 0f/0f would give NaN.
            val progress = if (totalFactor > 0f) done / totalFactor else 1f
            cacheManager.observer.initialProgress(deviceUUID, context, scopeName, channelId, progress)
            Deserializable.instance().publish(cacheManager.logTag, GroupApplied(startTime, source, key))
        }
        val initialData = cacheManager.config
        // This check runs only after all groups are imported.
        if (!initialData.initialized) {
            initialData.installTriggers("applyInitialData")
        }
    }

    /**
     * Filter ranks records by whether the column holds a non-null value. A missing key and a null
     * value both count as absent, and compareValues puts false before true. Because sortedWith is
     * stable, records keep their order within each side.
     */
    private class Filter(private val column: String) : Comparator<RecordData> {

        override fun compare(o1: RecordData, o2: RecordData): Int {
            val present1 = o1.values[column]?.value != null
            val present2 = o2.values[column]?.value != null
            return compareValues(present1, present2)
        }
    }
}
