package app.pos.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.widget.Toast
import app.sync.schema.Relation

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
            1 -> {
                val other = p1 as Relation
                // A null target never matches. A deleted other never matches either.
                val relation = target as Relation?
                relation != null && relation.id == other.id && relation.name == other.name && !other.deleted.value
            }
            2 -> throw IllegalArgumentException("kind")
            else -> throw IllegalArgumentException("kind")
        }
    }
}
