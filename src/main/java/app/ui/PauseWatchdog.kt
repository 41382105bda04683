package app.ui

import coroutines.DelayHelper
import coroutines.TaskScope
import crash.CrashReporter

/**
 * Waits 120,000 ms (two minutes), then reports "pause_watchdog" and resumes the continuation.
 */
suspend fun TaskScope.pauseWatchdog(job: FragmentHost, continuation: FragmentHost) {
    DelayHelper.delay(120_000)
    CrashReporter.getInstance().report(Exception("pause_watchdog"))
    continuation.resume()
}
