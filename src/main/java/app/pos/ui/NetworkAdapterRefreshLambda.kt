/*
 * Callback with two modes chosen by kind. Kind 0 asks the connector dialog's scanner to refresh a
 * network adapter for the host of the received URL and then for the stored URL. Other kinds store
 * the received POS in a shared reference and pass it, with the config map held in a second
 * reference, to a POS sync callback.
 */
package app.pos.ui

import android.net.Uri
import app.pos.PosSyncCallback
import app.printer.discovery.DeviceScanner2
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.printer.fiscal.connector.RS232TcpAdapterType
import java.io.Serializable
import kotlin.jvm.internal.Ref

class NetworkAdapterRefreshLambda(private val p: Serializable,
private val dialog: Any, private val adapterType: Serializable, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val url = p1 as String?
                val connector = dialog as ConnectorDialog
                val type = adapterType as RS232TcpAdapterType
                url?.let {
                    val uri = Uri.parse(url)
                    uri?.host?.let { host ->
                        (connector.deviceScanner as DeviceScanner2).refreshNetworkAdapter(type, host, uri.port.takeIf { it > 0 } ?: 9101)
                    }
                }
                // The stored URL is refreshed even when the received one is null or has no host.
                val ipUrl = Uri.parse(p as String)
                ipUrl?.host?.let { host ->
                    (connector.deviceScanner as DeviceScanner2).refreshNetworkAdapter(type, host, ipUrl.port.takeIf { it > 0 } ?: 9101)
                }
            }
            else -> {
                (p as Ref.ObjectRef<Any?>).element = p1
                (dialog as PosSyncCallback)(p1 as Pos?, (adapterType as Ref.ObjectRef<Any?>).element as Map<RestaurantConfigType, RestaurantConfig>?)
            }
        }
    }

}
