/*
 * Classifies a reader URI by its scheme: "tcp" is Network, "bt" and "ble" are Bluetooth, and
 * anything else is Unknown.
 */
@file:JvmName("RfidReaderKt")

package mk.ebar.management.rfid.reader

import android.net.Uri

val Uri.rfidReaderType: RfidReaderType get() {
    return when {
        scheme == "tcp" -> RfidReaderType.Network
        scheme == "bt" -> RfidReaderType.Bluetooth
        scheme == "ble" -> RfidReaderType.Bluetooth
        else -> RfidReaderType.Unknown
    }
}
