/*
 * Reader connection kinds chosen from a URI scheme by rfidReaderType.
 */
package mk.ebar.management.rfid.reader

enum class RfidReaderType {
    Unknown,
    Network,
    Bluetooth,
}
