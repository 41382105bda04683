package app.printer

import fiscal.protocol.FiscalDevice

// Shared body of two lambdas: id 0 reads the last receipt, any other id looks up a class by its type arguments.
internal class DeviceClassLookup(val id: Int) : (Any?, Any?) -> Any? {
    /**
     * Arguments must match the id: id 0 needs a FiscalDevice in p2 and ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> (p2 as FiscalDevice).readLastReceipt()
        else -> null
    }
}
