package mk.ebar.management.pos.ui

/**
 * State of a printer as the printer list shows it; the list compares states by declaration order
 * (checks first, then errors, READY, then the faults the printer itself reports).
 */
enum class PrinterState {
    CHECKING,
    CHECKING_CONNECTION,
    CHECKING_PORT,
    PORT_ERROR,
    ADAPTER_OK_PRINTER_ERROR,
    NO_PAPER,
    READY,
    PRINTER_ERROR,
    COVER_OPEN,
    // The connection tester's steps and the states set from outside the poll, after the ones the
    // list shows by ordinal.
    NOT_SET,
    CHECKING_ADAPTER,
    CONFIGURING,
    PORT_OK,
    CONNECTION_OK_ADAPTER_ERROR,
    WRONG_TIME,
}
