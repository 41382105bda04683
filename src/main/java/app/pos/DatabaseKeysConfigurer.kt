package app.pos

import crash.CrashConfigScope

/**
 * Writes the database maintenance settings into the crash report's custom keys.
 */
class DatabaseKeysConfigurer(
    private val zeroCleanupDays: Double,
    private val autoVacuumOnRestart: Boolean,
) : (CrashConfigScope) -> Unit {

    override fun invoke(scope: CrashConfigScope) {
        // Values are stored as strings; for example, 1.5 days becomes "1.5" and true becomes
        // "true".
        scope.builder.keyValues.apply {
            put("autoVacuumOnRestart", autoVacuumOnRestart.toString())
            put("zeroCleanupDays", zeroCleanupDays.toString())
        }
    }
}
