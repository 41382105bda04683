package app.printer

import app.printer.discovery.DiscoverySupplier
import fiscal.protocol.FiscalDevice
import kotlin.reflect.KClass

// Shared body of two lambdas: id 0 reads the last receipt, any other id looks up a class by its type arguments.
internal class DeviceClassLookup(val id: Int) : (Any?, Any?) -> Any? {
    /**
     * Arguments must match the id: id 0 needs a FiscalDevice in p2 and ignores p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> (p2 as FiscalDevice).readLastReceipt()
        else -> {
            val clazz = p1 as KClass<*>
            val types = p2 as List<*>
            // A failed resolution throws NullPointerException here instead of returning null.
            val resolvedTypes = l7.k_2.d(s7.c_2.a, types, true)!!
            l7.k_2.a(clazz, resolvedTypes, DiscoverySupplier(types, 2))
        }
    }
}
