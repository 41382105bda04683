/*
 * Declares an exception type that carries only a caller-supplied message string.
 */
package mk.ebar.management.rfid.reader

class ACSCommandTimeout(message: String) : Exception(message)
