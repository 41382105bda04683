/*
 * Byte helpers that turn UUIDs into 16 bytes and back and turn a tag id into a number, plus a
 * helper that shows or hides the external reader status icon.
 */
package mk.ebar.management.rfid.reader

import android.view.View
import android.widget.ImageView
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import mk.ebar.management.R

/**
 * Pads four id bytes to the eight a long needs.
 */
val PAD_END_0_INT = byteArrayOf(0, 0, 0, 0)

/**
 * Writes the most significant half, then the least, big-endian; readUUID at offset 0 reads it
 * back.
 */
fun UUID.asBytes(): ByteArray {
    val bb = ByteBuffer.wrap(ByteArray(16))

    val millis = mostSignificantBits
    val nanos = leastSignificantBits

    bb.putLong(millis)
    bb.putLong(nanos)

    return bb.array()
}

// Reads the first four bytes as a little-endian number, zero-padded to a long
fun ByteArray.getLong(): Long {
    // Arrays shorter than four bytes throw, and bytes past the fourth are ignored; the result is
    // never negative, at most 0xFFFFFFFF.
    return ByteBuffer
        .wrap(sliceArray(0..3) + PAD_END_0_INT, 0, Long.SIZE_BYTES)
        .order(ByteOrder.LITTLE_ENDIAN)
        .long
}

/**
 * Reads 16 big-endian bytes from offset, throwing if fewer remain; never returns null, and an
 * offset of zero or below reads from the start.
 */
fun ByteArray.readUUID(offset: Int = 0): UUID? {
    val bb = ByteBuffer.wrap(this)

    if (offset > 0) {
        bb.position(offset)
    }

    val millis = bb.long
    val nanos = bb.long
    val uuid = UUID(millis, nanos)

    return uuid
}

fun setExternalRfidReaderStatus(view: ImageView,
                                hasNetworkReaderAvailable: Boolean?,
                                hasBluetoothReaderAvailable: Boolean?) {
    // Network takes precedence and is shown green; Bluetooth uses the same icon tinted blue; null
    // counts as unavailable.
    if (hasNetworkReaderAvailable == true) {
        view.setImageResource(R.drawable.ic_sensors_wifi_24dp)
        view.setImageTintList(view.context.resources.getColorStateList(R.color.color_green, view.context.theme))
        view.visibility = View.VISIBLE
    } else if (hasBluetoothReaderAvailable == true) {
        view.setImageResource(R.drawable.ic_sensors_wifi_24dp)
        view.setImageTintList(view.context.resources.getColorStateList(R.color.blue, view.context.theme))
        view.visibility = View.VISIBLE
    } else {
        view.setImageDrawable(null)
        view.visibility = View.GONE
    }
}
