package app.pos

import androidx.lifecycle.MutableLiveData

/**
 * The sync connection's listeners: its state (-1 while the database opens, 2 once the sync engine
 * is up) and the LAN clients connected to this device.
 */
class RalveNorState {
    val state = MutableLiveData(0f)

    val listener = ConnectedClientsLiveData()

    val connectedClients: ConnectedClientsLiveData get() = listener
}

typealias ConnectionListeners = RalveNorState
