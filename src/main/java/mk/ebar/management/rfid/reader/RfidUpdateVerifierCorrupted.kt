/*
 * Thrown when the card's verifier differs from the stored one. The message shows the card UUID in
 * hex, or nothing when it is null.
 */
package mk.ebar.management.rfid.reader

import com.google.android.gms.common.util.Hex
import java.util.UUID

class RfidUpdateVerifierCorrupted(cardVerifier: UUID?) : UpdateVerifierException(
    "WriteRFID - Invalid verifier ${Hex.bytesToStringUppercase(cardVerifier?.asBytes() ?: ByteArray(0))}",
    "Картицата е пробиена"
)
