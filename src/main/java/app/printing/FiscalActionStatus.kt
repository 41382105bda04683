package app.printing

/**
 * Pairs a fiscal action with its state; error is a non-null string.
 */
data class FiscalActionStatus(
    val action: FiscalAction,
    val state: FiscalState,
    val error: String
) {
    /** The error as the status bar shows it; empty when there is none. */
    val errorText: String get() = error
}
