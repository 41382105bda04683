package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import app.crash.CrashReporter

/**
 * Waits 120,000 ms (two minutes), then reports "pause_watchdog" and resumes the continuation.
 */
suspend fun CoroutineScope.pauseWatchdog(job: FragmentHost, continuation: FragmentHost) {
    delay(120_000)
    CrashReporter.getInstance().report(Exception("pause_watchdog"))
    continuation.resume()
}
