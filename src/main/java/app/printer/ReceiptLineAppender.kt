/*
 * Formats one order item as a fixed-width receipt line and adds to running totals held in shared
 * Ref holders, which the caller reads after all items.
 */
package app.printer

import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.OrderItem

class ReceiptLineAppender(
    val output: StringBuilder,
    val itemCounter: Ref.IntRef,
    val totalAmount: Ref.DoubleRef,
    val discountTotal: Ref.DoubleRef
) : (OrderItem, Double, String, Double) -> Unit {
    override fun invoke(orderItem: OrderItem, quantity: Double, fiscalDiscount: String, discount: Double) {
        val productName = orderItem.productName
        val sanitizedProduct = sanitizeText(productName).let { safeName ->
            val cutAt = if (productName.length > 21) 21 else productName.length
            safeName.substring(0, cutAt)
        }

        val productLine = fitWidth(22, sanitizedProduct) + "\u001BE\u0000"

        // The counter is read, then incremented, so items number consecutively.
        output.append(
            (itemCounter.element++).toString().leftMargin(2, ' ')
        ).append(". $productLine ").append(
            quantity.toIntIfWholeChecked().toString().leftMargin(3, ' ')
        ).append(" * ").append(
            orderItem.price.moneyRoundUp().toString().leftMargin(6, ' ')
        ).append(" = ").append(
            (orderItem.price * quantity).moneyRoundUp().toString().leftMargin(6, ' ')
        ).append('\n')

        // A discount row appears only for a non-empty label; ESC a 2 right-aligns it and ESC a 0
        // restores left alignment.
        if (fiscalDiscount.isNotEmpty()) {
            output.append(
                "\u001Ba\u0002" +
                    fitWidth(9, fiscalDiscount) +
                    " " +
                    discount.toString().leftMargin(6, ' ') +
                    "\t"
            ).append('\n')
            output.append("\u001Ba\u0000")
        }

        // The total adds the rounded line amount, matching the printed figure; the discount is
        // summed unrounded.
        totalAmount.element = totalAmount.element + (orderItem.price * quantity).moneyRoundUp()
        discountTotal.element = discountTotal.element + discount
    }
}
