package app.pos

import app.deviceid.RalveNorManager

class CacheRetentionCleanup(
    private val repository: RalveNorManager, private val days: Double
) {
    suspend fun invoke(): Any? {
        // One day is 86,400,000 ms, so 1.5 days gives 129,600,000, truncated.
        val maxAgeMillis = (days * 86_400_000L).toLong()
        repository.ensureInitialized()
        val settings = repository.settingsSource.requireSettings("restaurant")
        return repository.cacheStore.deleteOlderThan(maxAgeMillis, settings)
    }
}
