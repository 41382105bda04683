package app.pos.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.widget.Toast

/**
 * kind picks which callback this is. target and p1 must have the types that branch casts to, or a
 * ClassCastException is thrown.
 */
class CallbackDispatcher(private val target: Any?, private val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val e = p1 as Exception
                FirebaseCrashlytics.getInstance().recordException(e)
                val context = (target as ConnectorDialog).context
                val message = e.message
                // Falls back to fixed text when the exception has no message.
                Toast.makeText(context,
                        message ?: "\u041d\u0435\u0443\u0441\u043f\u0435\u0448\u043d\u043e", Toast.LENGTH_SHORT)
                        .show()
                Unit
            }
            // Kind 1 (an entry's match: same id and name, not deleted) lost its creator and its
            // entry type (not app.sync.schema.Relation, which has none of those members).
            else -> throw IllegalArgumentException("kind")
        }
    }
}
