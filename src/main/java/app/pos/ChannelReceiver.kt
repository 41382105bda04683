/*
 * Suspends until the owner's event channel yields one event, then returns it.
 */
package app.pos

class ChannelReceiver(
    private val owner: UserDataRepository,
) {
    suspend operator fun invoke(): Any? {
        return owner.eventChannel.receive()
    }
}
