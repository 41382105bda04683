/*
 * An IOException subtype whose only constructor passes a message straight to the superclass.
 */
package mk.ebar.management.printer.fiscal.protocol;

import java.io.IOException;

public class FDException extends IOException {
    public FDException(String message) {
        super(message);
    }
}
