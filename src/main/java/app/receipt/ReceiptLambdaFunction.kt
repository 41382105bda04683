package app.receipt

import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptItemsPrice

class ReceiptLambdaFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Kind 0 expects a List; any other kind was a library's own step (Ktor's) and throws.
        return when(kind) {
            0 -> Receipt.calcTotalPrice(value as List<ReceiptItemsPrice>)
            else -> throw IllegalArgumentException("kind")
        }
    }
}
