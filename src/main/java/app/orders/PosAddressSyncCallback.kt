/*
 * Fills a receipt note dialog from a Places fetch response. The address text is the route short
 * name, followed by the subpremise or, if there is none, the street number. This text and the
 * place's phone number go to fillFields. caseIndex is ignored because the when has only an else
 * branch.
 */
package app.orders

import app.customersearch.ReceiptNoteDialog
import com.google.android.libraries.places.api.net.FetchPlaceResponse

class PosAddressSyncCallback(
    private val target: Any,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (caseIndex) {
            else -> {
                val response = it as FetchPlaceResponse
                val place = response.place
                val types = place.addressComponents?.asList()

                val keys = ArrayList<String>()
                types?.firstOrNull { c -> c.types.contains("route") }
                    ?.shortName
                    ?.let { keys.add(it) }

                val subPremise = types?.firstOrNull { c -> c.types.contains("subpremise") }?.shortName ?: types?.firstOrNull { c -> c.types.contains(
                    "street_number") }?.shortName
                subPremise?.let { keys.add(it) }

                (target as ReceiptNoteDialog).fillFields(keys.joinToString(), place.phoneNumber)
                return Unit
            }
        }


    }
}
