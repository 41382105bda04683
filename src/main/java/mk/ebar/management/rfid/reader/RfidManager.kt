/*
 * Rotates a one-time verifier stored on a MIFARE Classic card and in the database, so that a
 * copied card stops matching once the original is used again. updateIdentification finds the
 * CREDIT identification for the tag's serial, optionally creating it. It then picks the card
 * sector, allocating a new one through a header in sector 0 when none is stored. Next it compares
 * the sector's first block with the stored verifier, writes a fresh random UUID there and then to
 * the database, and puts the device UUID in the following block.
 */
package mk.ebar.management.rfid.reader

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import io.ktor.util.moveToByteArray
import java.io.IOException
import java.nio.ByteBuffer
import java.util.UUID
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.identification.Identification
import mk.ebar.management.data.model.identification.UUID_ZERO
import mk.ebar.management.data.model.identification.UserIdProgramType
import app.util2.AppUtils

class RfidManager(
    val database: AppDatabase,
    private val currentDeviceUUID: UUID
) {

    /**
     * Key A candidates are tried in this order, and `any` stops at the first key that
     * authenticates.
     */
    private val authentications = listOf(
        MifareClassic.KEY_DEFAULT,
        MifareClassic.KEY_MIFARE_APPLICATION_DIRECTORY,
        MifareClassic.KEY_NFC_FORUM
    )

    /**
     * A zero or false argument means no constraint. The returned object is the one loaded or
     * created before the writes, so it still holds the old verifier and sector index.
     */
    @Throws(IOException::class, UpdateVerifierException::class)
    fun updateIdentification(
        tag: Tag,
        expectedUserIdProgramId: Long = 0L,
        expectedIdentificationId: Long = 0L,
        expectedRfidSerial: Long = 0L,
        autoCreate: Boolean = false,
        fixCorruptedCard: Boolean = false,
    ): Identification {
        val rfidSerial = tag.id.getLong()
        // A non-zero expected serial must equal the serial read from the tag, or nothing is looked
        // up or written.
        if (expectedRfidSerial != 0L && expectedRfidSerial != rfidSerial) {
            throw UpdateVerifierException(
                "WriteRFID - Invalid card! Got: ${rfidSerial}",
                "Погрешна картицата"
            )
        }

        var identifications = database.identificationDao()
            .getIdentificationsByRfid(rfidSerial, UserIdProgramType.CREDIT)
        // Both filters narrow the same CREDIT list, so a non-zero program id and identification id
        // must both match.
        if (AppUtils.isNonZero(expectedUserIdProgramId)) {
            identifications = identifications.filter { it.userIdProgramId == expectedUserIdProgramId }
        }
        if (AppUtils.isNonZero(expectedIdentificationId)) {
            identifications = identifications.filter { it.id == expectedIdentificationId }
        }
        // The first remaining match wins. A new record needs autoCreate and a non-zero program id,
        // and starts with UUID_ZERO so that the card check below is skipped.
        val identification = identifications.firstOrNull() ?: if (autoCreate && AppUtils.isNonZero(expectedUserIdProgramId)) {
            Identification(
                userIdProgramId = expectedUserIdProgramId,
                rfid = rfidSerial,
                verifier = UUID_ZERO
            ).also {
                database.identificationDao().insert(it)
            }
        } else {
            throw UpdateVerifierException(
                "WriteRFID - No authentication found for $rfidSerial",
                "Корисникот не е пронајден"
            )
        }

        (MifareClassic.get(tag) ?: throw UpdateVerifierException(
            "Not MifareClassic",
            "Картицата не е поддржана"
        )).use { mifare ->
            mifare.connect()

            // A stored sector index of 0 means no sector has been allocated for this
            // identification yet.
            var sectorIndex: Int? = identification.sectorIndex.takeIf { it != 0 }
            if (sectorIndex == null) {
                if (!authentications.any { authentication -> mifare.authenticateSectorWithKeyA(0, authentication) }) {
                    throw UpdateVerifierException(
                        "WriteRFID - Failed to authenticate",
                        "WriteRFID - Неуспешна автентикација"
                    )
                }

                // Read header block
                val headerBlockIndex = mifare.sectorToBlock(0) + 1
                val headerBlock = mifare.readBlock(headerBlockIndex)
                if (headerBlock.size < 4) {
                    throw UpdateVerifierException(
                        "WriteRFID - Failed to read header block",
                        "WriteRFID - Неуспешна читање на картицата"
                    )
                }

                // Header holds the last used sector followed by a format marker
                val headerBuffer = ByteBuffer.wrap(headerBlock)
                val lastUsedSector = headerBuffer.int
                val lastUserIdProgramId = headerBuffer.int
                // The header is trusted only if it carries the marker and its sector is in range,
                // which gives the next sector. For example, with 16 sectors, last=3 gives 4 and
                // last=14 gives 15. Last=15, 0 or a missing marker restarts at 1.
                sectorIndex = if (lastUsedSector in 1 until mifare.sectorCount - 1 && lastUserIdProgramId == 1607757313) {
                    lastUsedSector + 1
                } else {
                    1
                }

                // The buffer is sized to the block, so the bytes after the two ints are written as
                // zeros.
                val buffer = ByteBuffer.allocate(headerBlock.size)
                buffer.rewind()
                buffer.putInt(sectorIndex)
                buffer.putInt(1607757313)
                // The buffer is rewound so that the whole block, from position 0, is copied.
                buffer.rewind()
                mifare.writeBlock(headerBlockIndex, buffer.moveToByteArray())
            }
            if (!authentications.any { authentication -> mifare.authenticateSectorWithKeyA(sectorIndex, authentication) }) {
                throw UpdateVerifierException(
                    "WriteRFID - Failed to authenticate",
                    "WriteRFID - Неуспешна автентикација"
                )
            }
            val blockIndex = mifare.sectorToBlock(sectorIndex)

            // The check runs only for a record that already has a verifier, unless
            // fixCorruptedCard asks to overwrite whatever the card holds.
            if (identification.verifier != UUID_ZERO && !fixCorruptedCard) {
                val existingData = mifare.readBlock(blockIndex)
                val cardVerifier = existingData.readUUID()
                if (cardVerifier != identification.verifier) {
                    throw RfidUpdateVerifierCorrupted(cardVerifier)
                }
            }

            val newVerifier = UUID.randomUUID()

            // The card is written before the database, so the stored sector and verifier change
            // only after the card write has returned.
            mifare.writeBlock(blockIndex, newVerifier.asBytes())
            // The sector index is stored as a Byte.
            database.identificationDao().updateVerifier(
                id = identification.id,
                verifier = newVerifier,
                sectorIndex = sectorIndex.toByte()
            )

            // Write current device UUID
            mifare.writeBlock(blockIndex + 1, currentDeviceUUID.asBytes())
        }

        return identification
    }
}
