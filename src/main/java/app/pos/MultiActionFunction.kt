/*
 * Dispatches by kind. It configures a Ktor HTTP client, builds stock usage LiveData for selected
 * inventory counter items, or starts a reservation for a picked table. Any other kind passes an
 * NFC tag to the RFID reader.
 */
package app.pos

import androidx.lifecycle.map
import android.nfc.Tag
import app.deviceid.RalveNorManager
import app.inventory.ui.InventoryCounterInfo
import app.inventory.ui.StockUsageMapper
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.websocket.WebSockets
import mk.ebar.management.data.model.InventoryCounterItem
import mk.ebar.management.data.model.RestaurantTable
import mk.ebar.management.rfid.reader.AndroidRfidReader
import mk.ebar.management.rfid.reader.RfidScanListener
import pos.ui.MakeReservationAction
import pos.ui.TableReceiptsDialog

class MultiActionFunction(val owner: Any?, val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> with(p1 as HttpClientConfig<*>) {
			engine { }

			// Both deflate and gzip are offered, deflate with the higher quality weight.
			ContentEncoding {
				deflate(1f)
				gzip(0.9f)
			}

			install(WebSockets)

			val ralveNorMgr = owner as RalveNorManager

			// Cookies use the owner's storage, so they are shared with the RalveNorManager.
			install(HttpCookies) {
				storage = ralveNorMgr.cookiesStorage
			}

			Unit
		}

		1 -> {
			val selectedItems = p1 as List<InventoryCounterItem>
			// Fewer than two selected items give a new LiveData that never gets a value.
			if (selectedItems.isEmpty() || selectedItems.size < 2) {
				androidx.lifecycle.MutableLiveData<Any?>()
			} else {
				val owner = owner as InventoryCounterInfo
				// The query window runs from the earliest to the latest item time, so times 100,
				// 250 and 180 give 100 to 250. Each emitted result is mapped by StockUsageMapper
				// kind 0.
				owner.database.orderItemDao().getUsedByStockType(
					owner.inventoryCounter.stockTypeId, selectedItems.minOf { it.time }, selectedItems.maxOf { it.time }
				).map(StockUsageMapper(owner, 0))
			}
		}

		2 -> {
			val restaurantTable = p1 as RestaurantTable?
			if (restaurantTable != null) {
				val owner = owner as TableReceiptsDialog

				val model = owner.createViewModel()
				val activity = owner.requireActivity()
				// Employee authentication runs with the reservation action for this table. A
				// non-null table returns true and a null one returns false.
				ReceiptManager.authenticateEmployee(model.receiptManager, activity, MakeReservationAction(restaurantTable, owner))

				true
			} else {
				// openDialogs is only read here.
				TableReceiptsDialog.openDialogs
				false
			}
		}

		else -> AndroidRfidReader.onNfcTag(owner as RfidScanListener, p1 as Tag)
	}
}
