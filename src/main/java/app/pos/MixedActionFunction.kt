/*
 * Runs one of several callbacks that kind selects, casting owner and the argument as each case
 * needs. The cases are an order-id membership test, Ktor server setup for a POS service, a
 * user-activity notice to the orders activity, and closing the quick amount dialog.
 */
package app.pos

import android.widget.Toast
import auth.AuthRequestConfig
import io.ktor.server.application.Application
import io.ktor.server.application.install
import io.ktor.server.application.pluginRegistry
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import mk.ebar.management.data.model.Order
import mk.ebar.management.services.PosService
import mk.ebar.management.ui.pos.PoSOrdersActivity
import pos.ui.QuickAmountDialogFragment
import app.printing.RoutingSetup

class MixedActionFunction(val owner: Any?, val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> {
			val order = p1 as Order
			(owner as List<Order>).any {
				it.id == order.id
			}
		}

		1 -> {
			val application = p1 as Application
			val posService = owner as PosService
			val ralveNorMgr = posService.session().ralveNor
			// No host of its own: the calls out go to the session's backend.
			val callOutConfig = AuthRequestConfig(null, 5000L, 5000L)

			// Ktor rejects a second install of the same plugin, so WebSockets is installed only
			// when it is absent, with a 15 second ping period.
			if (application.pluginRegistry.getOrNull(WebSockets.key) == null) {
				application.install(WebSockets) {
					pingPeriodMillis = 15_000L
				}
			}

			// The routes receive the call-out config, the session's RalveNor manager and the
			// service itself.
			application.routing(RoutingSetup(callOutConfig, ralveNorMgr, posService))
			Unit
		}

		2 -> {
			PoSOrdersActivity.onUserActivity(owner as PoSOrdersActivity)
			Unit
		}

		3 -> {
			val owner = owner as QuickAmountDialogFragment
			(owner.api as Any as? app.receipt3.BaseViewModel)?.receiptManager?.scheduleAutoLogout(IdleType.RECEIPT)
			// Before the toast, the receipt idle logout is scheduled only if the dialog's api is a
			// BaseViewModel. Otherwise that step is skipped.
			Toast.makeText(owner.context, "Се печати фискална сметка...", Toast.LENGTH_SHORT).show()
			owner.dismiss()
			Unit
		}

		else -> throw IllegalArgumentException("kind")
	}
}
