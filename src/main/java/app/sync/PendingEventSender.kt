/*
 * Installs and runs database triggers, held as one optional single trigger plus an optional list,
 * and logs failures through SyncLogSource instead of throwing.
 */
package app.sync

import app.query.graph.SyncContext
import query.TriggerBuilder
import app.sync2.SyncLogSource
import app.database.SqliteQueryAdapter

class PendingEventSender(
    private val `data`: TriggerBuilder? = null,
    private val pendingEvents: List<TriggerBuilder>? = null
) {
    /**
     * Builds a sender with only the list; the single trigger stays null and both methods skip it.
     */
    constructor(triggers: List<TriggerBuilder>) : this(null, triggers)

    /** Creates the triggers in [db]; like flush, a trigger that fails is logged and the others still go in. */
    suspend fun install(db: db.schema.DatabaseBase, spec: query.ColumnSpec) {
        for (trigger in listOfNotNull(`data`) + pendingEvents.orEmpty()) {
            try {
                db.createTrigger(trigger, spec)
            } catch (e: Exception) {
                SyncLogSource.logError(RepositoryOrErrorSupplier(trigger, 0))
            }
        }
    }

    suspend fun flush(db: SqliteQueryAdapter, context: SyncContext)  {
        if (`data` != null) {
            // The single trigger is handled apart from the list, and a false result only logs, so
            // the list still runs afterwards.
            val ok = db.buildTriggerSql(`data`, context)
            if (!ok) {
                SyncLogSource.logError(RepositoryOrErrorSupplier(`data`, 0))
            }
        }

        if (pendingEvents == null) return
        val ok = db.runTriggers(pendingEvents, context)
        if (!ok) {
            SyncLogSource.logError(TriggerFailureSupplier(pendingEvents, 0))
        }
    }
}
