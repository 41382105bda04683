package app.printing

/** Progress of a command on the fiscal printer, as the POS status bar shows it. */
enum class FiscalState {
    EXECUTING,
    COMPLETE,
    ERROR,
}
