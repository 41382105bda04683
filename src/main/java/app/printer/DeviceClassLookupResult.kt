package app.printer

import fiscal.protocol.FiscalDevice

// Shared body of two lambdas: id 0 reads the daily totals, any other id looks up a class by its type arguments
// and wraps a found result.
internal class DeviceClassLookupResult(val id: Int) : (Any?, Any?) -> Any? {
    /**
     * id 0 needs a FiscalDevice in p2 and ignores p1; other ids need a KClass and a List.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> (p2 as FiscalDevice).readDailyTotals()
        else -> null
    }
}
