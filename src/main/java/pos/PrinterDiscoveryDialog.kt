package pos

/** The POS settings' printer search is the device-search dialog (it hands back the picked printer's URI). */
typealias PrinterDiscoveryDialog = app.pos.ui.ConnectorDialog
