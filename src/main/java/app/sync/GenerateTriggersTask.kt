package app.sync

import app.logging.LoggerFactory
import app.logging.Logging

class GenerateTriggersTask(
    private val manager: ChangeTracker,
) {
    suspend fun run() = try {
        val t0 = System.currentTimeMillis()
        val modTab = manager.buildTriggers()// todo out put list
        val t1 = System.currentTimeMillis()
        // Elapsed milliseconds are printed only when the clock advanced, so a run that finishes
        // within the same millisecond prints nothing.
        if (t1 -t0 > 0){// todo logger
            println("Performance check SyncManager (generateTriggers): ${t1 - t0}")
        }
        modTab
    } catch (e: Exception) { // A failure while generating triggers yields no triggers
        Logging.logger.error("SyncManager", Exception("Error generating triggers.", e))
        emptyList()
    }
}
