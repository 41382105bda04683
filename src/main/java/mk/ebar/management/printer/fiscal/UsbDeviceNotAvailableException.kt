/*
 * Exception with a message; the no-argument constructor supplies a default device-not-found
 * message.
 */
package mk.ebar.management.printer.fiscal

class UsbDeviceNotAvailableException(message: String) : Exception(message) {

    constructor() : this("Deviec not found")
}
