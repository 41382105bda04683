package app.pos.ui

/** The printer states the fiscal panel polls and shows, under the names its files use. */
typealias PrinterStatusCode = mk.ebar.management.pos.ui.PrinterState

typealias PollState = mk.ebar.management.pos.ui.PrinterState

typealias ItemListener = mk.ebar.management.pos.ui.PrinterState

typealias ConnectionState = mk.ebar.management.pos.ui.PrinterState

/** A printer state with its text, as the connection handlers name it. */
typealias PrinterStatus = PrinterStatusInfo
