/*
 * Imports grouped records into local tables through cache.importer, committing the shared client
 * after each record and adding each commit result to sumRef. Grouped entries come first: each key
 * is resolved to a table, its records are sorted, then imported with the table's conflict
 * responder or CacheManager.DEFAULT_HANDLER. Loose items follow, each resolved by its own label.
 * counter and sumRef are Ref holders, so their values carry across calls and are visible to the
 * caller.
 */
package app.sync

import query.ChangeSet
import app.sync.schema.DatabaseEntity
import app.sync2.RecordData
import kotlin.jvm.internal.Ref

internal class TicketPrintingService(
    private val entriesByKey: Map<String?, List<RecordData>>,
    private val items: List<RecordData>?,
    private val client: ChangeSet,
    private val cache: CacheManager,
    private val counter: Ref.IntRef,
    private val prefix: String,
    private val suffix: String,
    private val separator: String,
    private val limit: Long,
    private val scale: Float,
    private val sumRef: Ref.LongRef,
    private val deadline: Long,
) {
    suspend fun run(): Long {
        // data names.
        for ((entryName, dataobjects) in entriesByKey) {

            // report progress every 20 entries
            val conv_complete = counter.element++
            if (conv_complete % 20 == 0) {
                // Int divided by Float gives a Float; with conv_complete 20 and scale 100f the
                // fraction is 21 / 100f = 0.21.
                val fraction_complete = ((conv_complete + 1) / scale)
                cache.observer.initialProgress(prefix, suffix, separator, limit, fraction_complete)
            }
            val dataobjectname = entryName ?: continue
            // process normal dataobject name.
            var table: DatabaseEntity
            // A failed table lookup only skips this entry; the loose-item loop below has no such
            // guard, so its lookup failures propagate out of run.
            try {
                table = cache.syncSetup.graph.getTable(dataobjectname)
            } catch (e: Exception) {
                println("Skipping data for " + dataobjectname + " - " + e.message)
                continue
            }
            // Ranks a record by key: 0 when the key is present with a null value, 1 when present
            // with a value, 2 when absent, so sorting puts null values first and missing keys
            // last; sortedWith is stable, so equal ranks keep their input order.
            class PrintWorkerScope(val key: String) : Comparator<RecordData> {
                override fun compare(
                    entryA: RecordData,
                    entryB: RecordData,
                ): Int {
                    val aIsNull =
                        when (entryA.values[key]) {
                            null -> 2 //null goes the back
                            else -> if (entryA.values[key]!!.value == null) 0 else 1
                        }
                    val bIsNull =
                        when (entryB.values[key]) {
                            null -> 2 //null goes the back
                            else -> if (entryB.values[key]!!.value == null) 0 else 1
                        }
                    return compareValues(aIsNull, bIsNull)
                }
            }
            val data_dataobjects =
                when (val name = table.getForeignKeyNames()) {
                    null -> {
                        class DurationComparator : Comparator<RecordData> {
                            override fun compare(
                                entryA: RecordData,
                                entryB: RecordData,
                            ): Int {
                                // A created value of zero or below becomes Long.MAX_VALUE, so such
                                // records sort after every dated one.
                                val createdA = if (entryA.created > 0) entryA.created else Long.MAX_VALUE
                                val createdB = if (entryB.created > 0) entryB.created else Long.MAX_VALUE
                                return compareValues(createdA, createdB)
                            }
                        }
                        dataobjects.sortedWith(DurationComparator())
                    }
                    else -> {
                        // With zero or several primary keys, the ranking key is the value from
                        // getForeignKeyNames; only a single primary key is used directly.
                        if (table.primaryKeys.size != 1) {
                            dataobjects.sortedWith(PrintWorkerScope(name))
                        } else {
                            // single key column.
                            val key = table.primaryKeys.first()
                            dataobjects.sortedWith(PrintWorkerScope(key))
                        }
                    }
                }

            val cb =
                cache.conflictResponders[dataobjectname]
                    ?: CacheManager.DEFAULT_HANDLER
            for (dataobject in data_dataobjects) {
                cache.importer.updateLocalData(
                    table,
                    dataobject,
                    client,
                    cb,
                    null,
                    deadline,
                    false,
                )
                sumRef.element += client.commit(cache.databaseProvider, 3000)
            }
            // After each entry's records, a commit with 0 runs, and its result is also added to
            // sumRef.
            sumRef.element += client.commit(cache.databaseProvider, 0)
        }
        // load data by cache.
        items?.let { dataobjects ->
            for (data in dataobjects) {
                // type of data object.
                val dataobjectname = data.label ?: continue
                val table = cache.syncSetup.graph.getTable(dataobjectname)
                val cb =
                    cache.conflictResponders[dataobjectname]
                        ?: CacheManager.DEFAULT_HANDLER
                cache.importer.updateLocalData(
                    table,
                    data,
                    client,
                    cb,
                    null,
                    deadline,
                    false,
                )
                // This commit result is added to sumRef.
                sumRef.element += client.commit(cache.databaseProvider, 3000)
            }
        }
        // The result of this last commit is returned, not added to sumRef.
        return client.commit(cache.databaseProvider, 0)
    }
}
