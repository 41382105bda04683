/*
 * Lazily builds a log message for a trigger that failed to install; only kind 0 is supported, and
 * any other kind throws.
 */
package app.sync

import query.TriggerBuilder

internal class RepositoryOrErrorSupplier(
    private val items: Any?,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Kind 0 gives a trigger-failure message.
        when (kind) {
            0 -> {
                // Throws ClassCastException if items is not a TriggerBuilder.
                val trigger = items as TriggerBuilder
                return "Failed to install trigger ${trigger.name} ${trigger.event} ${trigger.tableName}"
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
