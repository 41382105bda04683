package app.sync2

/** The crash reporter, as the receipt clean-up imports it. */
typealias CrashReporter = app.crash.CrashReporter
