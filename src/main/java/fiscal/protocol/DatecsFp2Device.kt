package fiscal.protocol

import mk.ebar.management.printer.fiscal.connector.AbstractConnector

/** Driver of a device that speaks the comma-field command set of FiscalDevice over its link. */
class DatecsFp2Device(name: String, protocol: FiscalLink, connector: AbstractConnector) :
    FiscalDevice(name, protocol, connector)
