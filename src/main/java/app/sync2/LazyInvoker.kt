/*
 * Acts as a no-argument callback picked by kind. Kind 0 builds a tab-separated log line from a
 * received WSMessage's id and action, kinds 1 to 4 throw, and any other kind reads a string
 * resource through ReceiptsViewModel2.
 */
package app.sync2

import app.receipt3.ReceiptsViewModel2
import mk.ebar.management.R

class LazyInvoker(val target: Any?, val kind: Int):( () -> Any? ) {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val target = target as WSMessage
                "WS Received (Binary): " + target.id + "\t" + target.action
            }
            1, 2, 3, 4 -> throw IllegalArgumentException("kind $kind")
            else -> {
                val target = target as ReceiptsViewModel2
                target.model.getString(R.string.order_provider_service_place)
            }
        }
    }
}
