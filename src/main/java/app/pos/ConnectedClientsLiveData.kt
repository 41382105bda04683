/*
 * Keeps a live list of the addresses of connected sync clients, fed by ClientListener callbacks. A
 * connect appends the client's url parsed as a Uri, and a disconnect removes one equal entry. Each
 * change posts the same list instance, so observers also see later changes to it.
 */
package app.pos

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.sync2.ClientListener
import app.util2.postOrSetValue
import io.ralvenor.net.WSSyncClient
import java.util.concurrent.CopyOnWriteArrayList

class ConnectedClientsLiveData : MutableLiveData<List<Uri>>(), ClientListener {

    /**
     * Copy-on-write, so observers can iterate the list while callbacks add or remove entries.
     */
    val clients = CopyOnWriteArrayList<Uri>()

    init {
        postOrSetValue(this, clients)
    }

    override fun onClientConnect(
        client: WSSyncClient,
        url: String,
        deviceId: String
    ) {
        val address = client.url
        clients.add(Uri.parse(address))
        Log.i(
            "RalveNorConnectionsCounter",
            "onClientConnect: $address (${clients.size})"
        )
        postValue(clients)
    }

    override fun onIncompatibleVersion(url: String, deviceId: String, version: Int) {
    }

    override fun onClientDisconnect(client: WSSyncClient) {
        val address = client.url
        clients.remove(Uri.parse(address))
        Log.i(
            "RalveNorConnectionsCounter",
            "onClientDisconnect: $address (${clients.size})"
        )
        postValue(clients)
    }
}
