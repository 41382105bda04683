package app.receipt

import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import mk.ebar.management.data.model.Receipt

class ReceiptLambdaFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Kind 0 expects a List; any other kind expects a ClientPluginBuilder, or the cast throws.
        return when(kind) {
            0 -> Receipt.calcTotalPrice(value as List<*>)
            else -> HttpTimeoutKt.a(value as ClientPluginBuilder<*>)
        }
    }
}
