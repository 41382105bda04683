/*
 * Returns a result chosen by kind: a list unchanged, the earliest InventoryCounterItem by time, a
 * crash report, or whether an RFID reader is the Android one. Kinds 3 and 4 throw, and kinds above
 * 5 return Unit.
 */
package app.pos.ui

import app.crash.CrashReporter
import mk.ebar.management.data.model.InventoryCounterItem
import mk.ebar.management.rfid.reader.RFIDReadersManager
import mk.ebar.management.rfid.reader.RfidReader

class ReceiptFilter(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(kind)
    {
        0 ->  (p1 as List<*>)
        // An empty list gives null, and when several items share the earliest time the first one
        // is kept.
        1 ->(p1 as List<InventoryCounterItem>).minByOrNull { it.time }
        2 -> {
           CrashReporter.getInstance().recordException(p1 as Exception)
           Unit
       }
        3 -> throw IllegalArgumentException("kind")
        4 -> throw IllegalArgumentException("kind")
        5 -> RFIDReadersManager.isAndroidReader(p1 as RfidReader)
        // The last kind was a library's configuration step, never created here.
        else-> Unit
    }
}
