package app.orders

import app.customersearch.ReceiptNoteDialog
import app.util2.AppUtils
import app.util2.getQueryParam
import app.util2.getWifiSsid
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.ui.pos.PoSOrdersActivity

class PosAddressSyncCallback(
    private val target: Any,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A null Pos returns false. Otherwise the result is true whether or not a sync
                // starts.
                val pos = it as Pos? ?: return false
                (target as PoSOrdersActivity).apply {
                    val viewModel = viewModel
                    val enabledBigPos = viewModel.repository.configs.value
                        ?.get(RestaurantConfigType.EDGE_DEVICE_LOCAL_NETWORK_ONLY)
                        ?.boolean_() == false
                    val selfDeviceUsed = viewModel.deviceInfo.uuid == pos.deviceUUID

                    // Joining Wi-Fi runs only when local-network-only isn't explicitly false and
                    // the POS is bound to another device.
                    if (!enabledBigPos && !selfDeviceUsed) {
                        val context = applicationContext
                        val uri = pos.syncUri
                        val serverSsid = uri?.getQueryParam("ssid")
                        val serverPass = uri?.getQueryParam("pass")

                        // Skipped when the ssid or pass query value is missing or empty, or when
                        // the device is already on that SSID.
                        if (!serverSsid.isNullOrEmpty()
                            && !serverPass.isNullOrEmpty()
                            && !serverSsid.equals(getWifiSsid(context))
                        ) {
                            AppUtils.asyncInLifecycleAuto(this, ADxLambda3(pos, this, context, serverSsid, serverPass, uri, null))
                        }
                    }
                }
                return true
            }
            else -> {
                val response = it as FetchPlaceResponse
                val place = response.place
                val types = place.addressComponents?.asList()

                val keys = ArrayList<String>()
                types?.firstOrNull { c -> c.types.contains("route") }
                    ?.shortName
                    ?.let { keys.add(it) }

                // subpremise wins over street_number, and with neither only the route remains.
                // Route Main St with subpremise 4B gives "Main St, 4B".
                val subPremise = types?.firstOrNull { c -> c.types.contains("subpremise") }?.shortName ?: types?.firstOrNull { c -> c.types.contains(
                    "street_number") }?.shortName
                subPremise?.let { keys.add(it) }

                (target as ReceiptNoteDialog).applyPlaceDetails(keys.joinToString(), place.phoneNumber)
                return Unit
            }
        }


    }
}
