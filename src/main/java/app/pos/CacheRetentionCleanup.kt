package app.pos

import app.deviceid.RalveNorManager

class CacheRetentionCleanup(
    private val repository: RalveNorManager, private val days: Double
) {
    suspend fun invoke(): Any? {
        // One day is 86,400,000 ms, so 1.5 days gives 129,600,000, truncated.
        val maxAgeMillis = (days * 86_400_000L).toLong()
        repository.checkInitialized()
        // The synced change rows and delete events of every sync table; the count of tables cleaned.
        val settings = ArrayList(repository.syncSetup.tables)
        val time = System.currentTimeMillis() - maxAgeMillis
        repository.syncManager.config.clearChanges(time, settings)
        repository.syncManager.config.clearDeleteEvents(time, settings)
        return settings.size
    }
}
