package app.printer

import fiscal.protocol.FiscalDevice

// id 0 reads the daily totals; any other id gives null.
internal class ReadDailyTotals(val id: Int) : (Any?, Any?) -> Any? {
    /**
     * id 0 needs a FiscalDevice in p2 and ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> (p2 as FiscalDevice).readDailyTotals()
        else -> null
    }
}
