/*
 * These tests open the receipt page's discount dialog through DiscountDialogAction on a receipt
 * stored via the view model's database. They type a percentage, click the dialog's confirm button,
 * and poll the database until the change appears. Each poll idles the main Looper between reads,
 * for up to 100 passes 20 ms apart, because the stored values show up only after queued work runs.
 * The second test also binds receiptLive to the DAO and waits for the restaurant configs before
 * confirming. The third test checks Receipt.calcTotalPrice directly on two price rows.
 */
package app.receipt

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.receipt3.io
import app.receipt3.signedInFactory
import app.ui.dialog.DiscountDialog
import mk.ebar.management.R
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptItemsPrice
import mk.ebar.management.data.model.ReceiptOrderType
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The receipt page's discount (F2): an owner enters 10 % and the receipt keeps it. */
@RunWith(RobolectricTestRunner::class)
class ReceiptDiscountTest {
    @Test
    fun anOwnersTenPercentDiscountIsStoredOnTheReceipt() {
        val vm = signedInFactory().create(ReceiptViewModel::class.java)
        val receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT, totalPrice = 680.0)
        // insertOrIgnore leaves any row that already has this id as it is.
        io { vm.database.receiptDao().insertOrIgnore(receipt) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The employee is given the OWNER role.
        DiscountDialogAction(activity, RestaurantEmployee(1L, 9L, Role.OWNER, "en"), emptyMap<Any, Any>(), vm, receipt).invoke(1L)
        // This cast fails if the latest dialog shown is not the discount dialog.
        val dialog = ShadowDialog.getLatestDialog() as DiscountDialog
        dialog.getBinding().input.setText("10")
        dialog.findViewById<Button>(R.id.view_00ae)!!.performClick()

        var discount = 0.0
        // return@repeat skips only that pass's sleep; the loop still runs all 100 passes and keeps
        // the last value it read.
        repeat(100) { ShadowLooper.idleMainLooper(); discount = io { vm.database.receiptDao().getById(receipt.id)!!.discount }; if (discount != 0.0) return@repeat; Thread.sleep(20) }
        // The 10 typed as a percentage is stored as the fraction 0.1.
        assertEquals(0.1, discount, 0.0001)
    }

    /** On a receipt of 430 (250 + 180) the 10 % makes the total 387, and F2 opened again shows the 10. */
    @Test
    fun aTenPercentDiscountShowsInTheTotalAndWhenF2IsOpenedAgain() {
        val vm = signedInFactory().create(ReceiptViewModel::class.java)
        // The total of 430 matches the two order items inserted below: 250 + 180.
        val receipt = Receipt(tableId = 1L, orderType = ReceiptOrderType.IN_RESTAURANT, totalPrice = 430.0)
        io {
            vm.database.receiptDao().insertOrIgnore(receipt)
            // Each price gets its own order holding one item of quantity 1.
            listOf(250.0, 180.0).forEach { price ->
                val order = Order(employeeId = null, receiptId = receipt.id, status = OrderStatus.ORDERED).also { vm.database.orderDao().insert(it) }
                vm.database.orderItemDao().insert(OrderItem(productId = 1L, orderId = order.id, warehouseId = 1L, productionDepartmentId = 1L,
                    price = price, productName = "Item", quantity = 1.0, isDomestic = true, taxRate = 18f, taxGroup = "A"))
            }
        }
        vm.receiptLive.setSource(vm.database.receiptDao().getByIdLiveData(receipt.id))
        // An observer keeps receiptLive active, so vm.getReceipt() follows the stored row.
        vm.receiptLive.observeForever { }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val owner = RestaurantEmployee(1L, 9L, Role.OWNER, "en")

        DiscountDialogAction(activity, owner, emptyMap<Any, Any>(), vm, receipt).invoke(1L)
        // The dialog's cap comes from the restaurant's configs, stored or not: they are loaded before the 10 is confirmed.
        val configs = vm.syncController.getRestaurantConfigs(1L).also { it.observeForever { } }
        // The wait ends once the configs list is non-empty; the extra idle below runs any work
        // queued by that load before the 10 is typed.
        repeat(100) { ShadowLooper.idleMainLooper(); if (configs.value.orEmpty().isNotEmpty()) return@repeat; Thread.sleep(20) }
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as DiscountDialog).apply { getBinding().input.setText("10") }.findViewById<Button>(R.id.view_00ae)!!.performClick()

        var total = 0.0
        // The total is polled until it leaves 430; 430 × (1 − 0.1) = 387.
        repeat(100) { ShadowLooper.idleMainLooper(); total = io { vm.database.receiptDao().getById(receipt.id)!!.totalPrice }; if (total != 430.0) return@repeat; Thread.sleep(20) }
        assertEquals(387.0, total, 0.001)
        // The dialog is reopened only after the view model's receipt carries a non-zero discount.
        repeat(100) { ShadowLooper.idleMainLooper(); if (vm.getReceipt()?.discount != 0.0) return@repeat; Thread.sleep(20) }
        // The receipt passed here is the one the view model now holds, not the object built at the
        // start.
        DiscountDialogAction(activity, owner, emptyMap<Any, Any>(), vm, vm.getReceipt()!!).invoke(1L)
        // The stored 0.1 comes back as the percentage 10 with one decimal place.
        assertEquals("10.0", (ShadowDialog.getLatestDialog() as DiscountDialog).getBinding().input.text.toString())
    }

    /** A 50 amount discount leaves an undiscounted coffee ordered twice (2 x 60) at 120: 120 + 200 - 50 = 270. */
    @Test
    fun anAmountDiscountKeepsAnUndiscountedItemAtItsQuantity() = assertEquals(270.0, Receipt.calcTotalPrice(listOf(
        ReceiptItemsPrice(50.0, -1.0, 60.0, 2f, 1f), ReceiptItemsPrice(50.0, 0.0, 200.0, 1f, 1f))), 0.001)
}
