package app.printer

import fiscal.protocol.FiscalDevice

// id 0 reads the last receipt; any other id gives null.
internal class ReadLastReceipt(val id: Int) : (Any?, Any?) -> Any? {
    /**
     * Arguments must match the id: id 0 needs a FiscalDevice in p2 and ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> (p2 as FiscalDevice).readLastReceipt()
        else -> null
    }
}
