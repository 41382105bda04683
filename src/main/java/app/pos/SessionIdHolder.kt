/*
 * Holds a key, context and label, plus a session UUID for each instance.
 */
package app.pos

import android.content.Context
import java.util.UUID

open class SessionIdHolder(
    val key: Long,
    val context: Context,
    val label: String,
) {
    var cleared: Boolean = false

    /**
     * Generated on first read, then reused.
     */
    private val sessionId = lazy { UUID.randomUUID() }

    fun getSessionId(): UUID {
        return sessionId.value as UUID
    }
}
