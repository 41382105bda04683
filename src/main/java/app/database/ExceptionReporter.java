package app.database;

import app.crash.CrashReporter;

// Prints the first exception's stack trace and reports the second one.
public final class ExceptionReporter {

    public static void reportError(Exception e, Exception reporting) {
        // Only the second exception reaches the crash reporter; the first is only printed.
        e.printStackTrace();
        CrashReporter.getInstance().recordException(reporting);
    }

    /** The name some callers use. */
    public static void report(Exception e, Exception reporting) {
        reportError(e, reporting);
    }
}
