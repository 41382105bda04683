/*
 * Builds, when called, a log line with the event count and the IntRef's current client count.
 */
package app.sync

import kotlin.jvm.internal.Ref

internal class SentEventsLogger(
    private val unSynced: UnSyncedChanges,
    private val clientCount: Ref.IntRef
) : Function0<Any?> {

    override fun invoke(): Any {
        return "Sent ${unSynced.eventsCount} events to ${clientCount.element} clients."
    }
}
