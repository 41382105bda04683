package app.pos.ui

/** The fiscal panel as the device rows' bindings see it: the panel's item actions. */
interface FiscalPrinterView : FiscalPrinterActions
