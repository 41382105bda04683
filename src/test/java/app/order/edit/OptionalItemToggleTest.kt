/*
 * Checks that InputDialog2 switches an order item off by giving it quantity 0 while keeping its id
 * and product name. It then checks that PosMapperFunction(2), applied to that result, switches it
 * back on with quantity 1.
 */
package app.order.edit

import app.printing.PosMapperFunction
import mk.ebar.management.data.model.OrderItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing an order item: an optional pick is switched off (quantity 0) and back on (quantity 1). */
@RunWith(RobolectricTestRunner::class)
class OptionalItemToggleTest {

    @Test
    fun optionalItemGoesOffAndOnKeepingItsProduct() {
        val item = OrderItem(productId = 5, orderId = 3, warehouseId = 1, productionDepartmentId = 2,
            price = 60.0, productName = "Ketchup", quantity = 1.0, isDomestic = true, taxRate = 18f, taxGroup = "A")
        // The item starts at quantity 1.0, so this call is the switch off. Comparing the ids on
        // the next lines shows the same line is kept rather than replaced by a new one.
        val off = InputDialog2().invoke(item)
        assertEquals(0.0, off.quantity, 0.0)
        assertEquals(item.id, off.id)
        assertEquals("Ketchup", off.productName)
        val on = PosMapperFunction(2).invoke(off) as OrderItem
        assertEquals(1.0, on.quantity, 0.0)
    }
}
