package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import app.crash.CrashReporter

/**
 * Waits 120,000 ms (two minutes), then reports "pause_watchdog" and resumes the host.
 */
suspend fun CoroutineScope.pauseWatchdog(pausedHost: FragmentHost, host: FragmentHost) {
    delay(120_000)
    CrashReporter.getInstance().report(Exception("pause_watchdog"))
    host.resume()
}
