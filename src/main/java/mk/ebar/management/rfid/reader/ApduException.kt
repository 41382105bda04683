/*
 * Exception that carries the raw status bytes of an APDU response.
 */
package mk.ebar.management.rfid.reader

class ApduException(val status:ByteArray):Exception()
