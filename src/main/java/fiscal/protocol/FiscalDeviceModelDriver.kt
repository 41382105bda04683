package fiscal.protocol

import mk.ebar.management.printer.fiscal.connector.AbstractConnector

/** Driver of the generic model; receipts open with the operator set on the driver. */
class FiscalDeviceModelDriver(connector: AbstractConnector) :
    FiscalDevice("FISCAL_DEVICE", StandardProtocol(connector.inputStream, connector.outputStream), connector) {
    var opCode: String = "1"
    var opPassword: String = "1"

    override fun openFiscalReceipt(op: String, pass: String, till: String, uns: String, storno: Boolean, paymentCode: String) {
        super.openFiscalReceipt(opCode, opPassword, till, uns, storno, paymentCode)
    }
}
