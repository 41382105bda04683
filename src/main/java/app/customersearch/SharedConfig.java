/*
 * Holds one process-wide ExceptionHandler, created with argument 1, for callers to share.
 */
package app.customersearch;

import app.pos.ExceptionHandler;

public final class SharedConfig {

    public static final ExceptionHandler sharedLimiter = new ExceptionHandler(1);
}
