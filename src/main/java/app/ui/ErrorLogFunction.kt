package app.ui

import android.util.Log

internal class ErrorLogFunction(private val kind: Int) : (Any?) -> Any? {
    /**
     * With kind 0 the value must be an Exception and Unit is returned. Any other kind expects a
     * String. A wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?) = when (kind) {
        0 -> { value as Exception
            Log.d("DeviceRequest", "Error. Stopped!")
            value.printStackTrace()
            app.crash.CrashReporter.getInstance().recordException(value)
            Unit
        }
        // The initial of one word of a name (Profile.shorterName): "marija" gives "M.".
        else -> (value as String).let { part -> (part.firstOrNull()?.uppercaseChar()?.toString() ?: "") + "." }
    }
}
