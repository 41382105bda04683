package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import app.crash.CrashReporter

suspend fun CoroutineScope.pauseWatchdogAlt(pausedHost: FragmentHost, host: FragmentHost) {
    delay(120_000) //timeout
    // After the two-minute wait, the same report is sent and the host resumed.
    CrashReporter.getInstance().report(Exception("pause_watchdog"))
    host.resume()
}
