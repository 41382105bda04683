/*
 * Per-item callback that registers an order line as a sale on the fiscal device. The counter and
 * error-code Refs are shared with the caller, so they keep their values across calls.
 */
package app.printer

import app.crash.CrashReporter
import fiscal.protocol.FiscalDevice
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.OrderItem

internal class RegisterSellAction(
    private val skipEnabled: Ref.BooleanRef,
    private val limit: Ref.IntRef,
    private val counter: Ref.IntRef,
    private val device: FiscalDevice,
    private val errorCode: Ref.ObjectRef<Int?>,
    private val printerIndex: Int
) : Function4<OrderItem, Double, String, Double, Unit> {
    override fun invoke(orderItem: OrderItem, quantity: Double, fiscalDiscount: String, taxGroupValue: Double) {
        // While skipping is on, the first limit calls are only counted. For example, limit 2 and
        // counter 0 skip two items, and the third item is registered.
        if (this.skipEnabled.element && this.limit.element > this.counter.element) {
            this.counter.element = this.counter.element + 1
        } else {
            // Domestic items get an "@" prefix on their tax group.
            val taxGroup = if (!orderItem.isDomestic) orderItem.taxGroup else "@" + orderItem.taxGroup
            this.device.registerSale(sanitizeText(orderItem.productName), taxGroup, orderItem.price, quantity, fiscalDiscount)
            // On any device error, the item details are attached to the crash report and the call
            // throws without advancing the counter.
            if (!this.device.errors.isEmpty()) {
                CrashReporter.getInstance().setCustomKey("product", orderItem.productName)
                CrashReporter.getInstance().setCustomKey("taxGroup", taxGroup)
                CrashReporter.getInstance().setCustomKey("price", orderItem.price)
                CrashReporter.getInstance().setCustomKey("quantity", quantity)
                CrashReporter.getInstance().setCustomKey("fiscalDiscount", fiscalDiscount)
                CrashReporter.getInstance().core.setCustomKey("counter", this.counter.element.toString())
                CrashReporter.getInstance().log(this.device.errors.joinToString(";"))
                throw Exception("Registering sell on fiscal failed.")
            }
            this.counter.element = this.counter.element + 1
            // Encodes the printer and item position; for example, printerIndex 1 and counter 3
            // give -10003.
            this.errorCode.element = Integer.valueOf(-10000 * this.printerIndex - this.counter.element)
        }
    }
}
