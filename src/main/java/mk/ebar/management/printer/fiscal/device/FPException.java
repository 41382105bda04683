/*
 * A checked exception that adds no constructors, fields or message of its own.
 */
package mk.ebar.management.printer.fiscal.device;

public class FPException extends Exception {
}
