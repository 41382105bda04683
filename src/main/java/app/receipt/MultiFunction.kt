/*
 * For argId 0, reports the given exception to Crashlytics and returns Unit; any other argId throws
 * IllegalArgumentException.
 */
package app.receipt

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class MultiFunction(val argId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (argId) {
            0 -> {
                FirebaseCrashlytics.getInstance().recordException(p1 as Exception)
                Unit
            }
            else -> throw IllegalArgumentException("kind")
        }
    }
}
