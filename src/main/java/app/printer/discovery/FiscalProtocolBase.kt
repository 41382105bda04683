package app.printer.discovery

/** The scanners' interface under the name DeviceScanner and ExternalRfidScanner give it. */
typealias FiscalProtocolBase = DeviceScanner2
