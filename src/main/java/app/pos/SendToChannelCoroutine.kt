package app.pos

import app.deviceid.RalveNorManager

class SendToChannelCoroutine(
    private val owner: UserDataRepository,
    private val action: RalveNorManager
){


    /**
     * Wraps the manager in InstanceCreated and passes it to eventChannel.send.
     */
    suspend fun run() {
        owner.eventChannel.let { metaId ->
            metaId.send(InstanceCreated(action))
        }
    }
}
