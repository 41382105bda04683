/*
 * Kind 0 passes a list through, and kinds 1 to 3 throw. Kind 4 records an exception with
 * CrashReporter. Any other kind keeps only the unseen AppMessage entries.
 */
package app.pos.ui

import app.receipt3.ReceiptsViewModel2
import app.crash.CrashReporter
import mk.ebar.management.data.model.AppMessage

class ListFilter(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(kind) {
         0 -> (p1 as List<*>)
         1 -> throw IllegalArgumentException("kind")
         2 -> throw IllegalArgumentException("kind")
         3 -> throw IllegalArgumentException("kind")
         4 -> {
             CrashReporter.getInstance().recordException(p1 as Exception)
             Unit
         }
        else-> {val source = ReceiptsViewModel2.PROVIDER_ORDER

            // keeps only the messages that have not been seen yet
            (p1 as List<*>).filter { it as AppMessage
                // A message stays in the result only while seen is null, and an empty input gives
                // an empty result.
                it.seen == null
            }}
    }
}
