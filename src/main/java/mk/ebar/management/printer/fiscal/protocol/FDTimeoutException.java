/*
 * An IOException subtype that only forwards its message, so callers can catch it apart from other
 * I/O failures.
 */
package mk.ebar.management.printer.fiscal.protocol;

import java.io.IOException;

public class FDTimeoutException extends IOException {
    public FDTimeoutException(String message) {
        super(message);
    }
}
