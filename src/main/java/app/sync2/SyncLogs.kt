package app.sync2

import app.logging.EventHubHolder

/** The sync engine's logger under the name the record apply (CacheReader) logs to. */
val syncLogger: app.logging.Logger2 get() = EventHubHolder.defaultLogger()

/** Log events of the sync engine's start-up and upgrade. */
object SyncEvents {
    fun warn(message: () -> String) = EventHubHolder.defaultLogger().warn("sync", message)
}

/** Where the sync engine's trigger installer logs its failures. */
object SyncLogSource {
    fun logError(message: Function0<*>) = EventHubHolder.instance().error("sync", message)
}
