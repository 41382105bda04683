package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash reporter, one shared instance over Firebase Crashlytics (core). The callers
 * name its calls in several ways; each one lands on the same Crashlytics call.
 */
class CrashReporter private constructor(val core: FirebaseCrashlytics) {

    fun recordException(e: Throwable) = core.recordException(e)
    fun report(e: Throwable) = core.recordException(e)
    fun record(e: Throwable) = core.recordException(e)
    fun logException(e: Throwable) = core.recordException(e)
    fun trackException(e: Throwable) = core.recordException(e)
    fun reportCaughtException(e: Throwable) = core.recordException(e)

    fun log(message: String) = core.log(message)

    fun setCustomKey(key: String, value: Any?) = core.setCustomKey(key, value.toString())
    fun setKey(key: String, value: Any?) = core.setCustomKey(key, value.toString())

    companion object {
        private val shared by lazy { CrashReporter(FirebaseCrashlytics.getInstance()) }

        @get:JvmName("instanceRef")
        val instance: CrashReporter get() = shared

        @JvmStatic
        fun getInstance(): CrashReporter = shared

        @JvmStatic
        fun instance(): CrashReporter = shared

        @JvmStatic
        fun get(): CrashReporter = shared
    }
}
