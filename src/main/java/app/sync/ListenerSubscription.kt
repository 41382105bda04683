/*
 * Immutable listener record for a device, context, id, scope and kind; the second constructor only
 * reorders arguments.
 */
package app.sync

data class ListenerSubscription(
    val deviceUUID: String,
    val context: String,
    val contextId: Long,
    val scope: String,
    val type: ListenerKind
) {
    constructor(contextId: Long, type: ListenerKind, deviceUUID: String, context: String, scope: String) :
        this(deviceUUID, context, contextId, scope, type)
}
