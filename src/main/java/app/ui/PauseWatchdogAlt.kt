package app.ui

import coroutines.DelayHelper
import coroutines.TaskScope
import crash.CrashReporter

suspend fun TaskScope.pauseWatchdogAlt(job: FragmentHost, continuation: FragmentHost) {
    DelayHelper.delay(120_000) //timeout
    // After the two-minute wait, the same report is sent and the continuation resumed.
    CrashReporter.getInstance().report(Exception("pause_watchdog"))
    continuation.resume()
}
