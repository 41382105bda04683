package fiscal.protocol

import mk.ebar.management.printer.fiscal.connector.AbstractConnector

/** Driver of the DATECS_FP model: FiscalDevice's command set over the framed BaseProtocol link. */
class DatecsFp1Device(connector: AbstractConnector) :
    FiscalDevice("DATECS_FP", BaseProtocol(connector.inputStream, connector.outputStream), connector)
