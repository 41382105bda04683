package mk.ebar.management.utils

import android.content.Context

/**
 * Exception messages created with [R.string] so exceptions can be easily localized
 */
class LocalizedException(val resId: Int, message: String, vararg val formatArgs: Any): Exception(message) {
	/**
	 * Formats the string resource with formatArgs; the message is the unlocalized fallback.
	 */
	fun localize(context: Context): String =
		context.getString(resId, *formatArgs)
}
