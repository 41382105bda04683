package app.printing

/** The fiscal printer worker, as the print and command steps that run in it name it. */
typealias PrintStatusScope = FiscalPrinter
