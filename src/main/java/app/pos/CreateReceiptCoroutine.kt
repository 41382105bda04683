/*
 * Places a batch of orders on a receipt. Each order with a positive quantity gets a status from
 * the active POS's production departments, timestamps and, on reservation receipts, the
 * reservation provider. The receipt's live order list then loses its current copies of all the
 * given orders. The placed orders are sent through the order DAO and logged, and an order idle
 * logout is scheduled on the main thread. If no POS is active, it stops with a LocalizedException.
 */
package app.pos

import app.logging.StreamUtils
import app.util2.launchOnMain
import app.util2.nonEmptyOrNull
import app.util2.nonZeroOrNull
import app.util2.nowMillis
import app.util2.postOrSetValue
import com.google.firebase.perf.FirebasePerformance
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.utils.LocalizedException

class CreateReceiptCoroutine(val orders: List<Order>, val controller: ReceiptManager, val receipt: Receipt) {
	suspend operator fun invoke() {
		// tag every order with a non-zero quantity with a status resolved
		// from the production departments of its items at the active POS
		val placedOrders = orders.filter { it.quantity > 0.0 }

		for (order in placedOrders) {
			val preOrderStatus = OrderStatus.ORDERING
			val items = order.items
			val trace = FirebasePerformance.startTrace("createReceipt")
			// A zero activePosId counts as no POS. The trace is stopped before throwing so it is
			// not left open. Orders handled earlier in the loop keep their new fields.
			val posId = nonZeroOrNull(controller.activePosId)
			if (posId == null) {
				val exception = LocalizedException(2132017601, "error_no_active_pos")
				trace.stop()
				throw exception
			}
			val pDepts = controller.database.posProductionDao().getProductionDepartmentsByPosId(posId)
			// The distinct department ids of the items are matched by id against the POS's
			// departments. Unknown ids drop out, and null items or no match give null. For
			// example, ids 3, 3 and 5 with only department 3 at the POS give a list that holds
			// department 3.
			val departments = items
				?.mapTo(HashSet()) { it.productionDepartmentId }
				?.toList()
				?.mapNotNullTo(HashSet()) { pDeptId ->
					pDepts.find { it.id == pDeptId.toLong() }
				}
				?.toList()
				?.nonEmptyOrNull()
			val status = controller.resolveOrderStatus(departments, preOrderStatus)
			trace.stop()
			order.status = status

			if (receipt.status == ReceiptStatus.RESERVATION) {
				order.provider = OrderProviderType.RESERVATION
			}

			// created and updated come from two separate clock reads, so they can differ slightly.
			order.created = nowMillis()
			order.updated = nowMillis()
		}

		// drop the receipt's current copies of these orders and publish the list only if something was removed
		val receiptOrders = controller.getReceiptOrders(receipt.id)
		// A list that has no value yet counts as empty.
		val currentOrders = ((receiptOrders.value as List<Order>?) ?: emptyList()).toMutableList()
		// The match uses every given order, including those with zero quantity that were not
		// tagged above.
		if (currentOrders.removeAll { current -> orders.any { it.id == current.id } }) {
			receiptOrders.postOrSetValue(currentOrders)
		}

		// Only orders with a positive quantity are sent and logged.
		controller.database.orderDao().sendOrders(controller.database, receipt, placedOrders)
		controller.logReceiptStrings(
			ReceiptEventType.RECEIPT_ORDER_CREATE, receipt.id, null,
			with(StreamUtils) { placedOrders.toLogString() }
		)

		launchOnMain {
			controller.scheduleAutoLogout(IdleType.ORDER)
		}
	}
}
