package app.printer

import app.printer.discovery.SystemSupplier
import fiscal.protocol.FiscalDevice
import kotlin.reflect.KClass

// Shared body of two lambdas: id 0 reads the daily totals, any other id looks up a class by its type arguments
// and wraps a found result.
internal class DeviceClassLookupResult(val id: Int) : (Any?, Any?) -> Any? {
    /**
     * id 0 needs a FiscalDevice in p2 and ignores p1; other ids need a KClass and a List.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> (p2 as FiscalDevice).readDailyTotals()
        else -> {
            val clazz = p1 as KClass<*>
            val types = p2 as List<*>
            val resolvedTypes = l7.k_2.d(s7.c_2.a, types, true)!!
            // A null lookup stays null; only a found result is wrapped.
            l7.k_2.a(clazz, resolvedTypes, SystemSupplier(types, 3))?.let { m7.a_2.a(it) }
        }
    }
}
