@file:JvmName("IdentificationKt")

package mk.ebar.management.data.model.identification

import java.util.UUID

/**
 * Both 64-bit halves are zero; a shared instance avoids building a new one for each comparison.
 */
val UUID_ZERO = UUID(0L, 0L)

/** A card under the names the identification screens use: an employee card (program, RFID serial) or a
 * loyalty or credit card (program, serial number). */
fun Identification(userIdProgramId: Long? = null, rfidSerial: Long? = null, loyaltyProgramId: Long? = null, serialNumber: Long? = null) =
    Identification(userIdProgramId = userIdProgramId ?: loyaltyProgramId ?: 0L, rfid = rfidSerial ?: serialNumber ?: 0L)
