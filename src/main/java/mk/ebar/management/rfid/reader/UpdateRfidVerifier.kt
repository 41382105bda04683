/*
 * Pairs a card serial and an identification id with a callback that takes an Identification.
 */
package mk.ebar.management.rfid.reader

import mk.ebar.management.data.model.identification.Identification

data class UpdateRfidVerifier(
    val serial: Long,
    val identificationId: Long,
    val callback: (Identification) -> Unit
)
