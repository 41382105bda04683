/*
 * One callback class whose kind code picks an edit: 0 saves a marker printer URL for a POS device,
 * 1 sets an order's quantity from typed text, and any other kind saves an image file name on a
 * menu group item. The target and extra arguments are cast differently per kind, so each instance
 * must be built with the pair its kind expects.
 */
package app.pos.ui

import app.pos.SetItemImageAction
import app.pos.SetMarkerPrinterAction
import app.receipt.ReceiptViewModel
import app.util2.AppUtils
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.roundQuantityToFractionMin
import mk.ebar.management.ui.settings.menu.MenuEditorActivity

class MenuEditLambda(private val kind: Int, private val target: Any, private val extra: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val printerUrl = p1 as String
                val viewModel = (target as FiscalPrinterFragment).createViewModel()
                val id = (extra as PosDeviceItem).pos.id
                // The save is handed to AppUtils.launchOnIoNamed instead of running inside this
                // callback.
                AppUtils.launchOnIoNamed("savePosPrinter") { SetMarkerPrinterAction(viewModel.repository, id, printerUrl).invoke() }
            }
            1 -> {
                val parsed = (p1 as String).toDoubleOrNull()
                val order = target as Order
                // Non-positive or unreadable input keeps the current quantity
                val quantity = parsed?.takeIf { it > 0.0 } ?: order.quantity
                val orderViewModel = (extra as ReceiptViewModel).orderViewModel
                val rounded = orderViewModel.configs.value.roundQuantityToFractionMin(quantity)
                // A rounded quantity below 0.001 is raised to 0.001, so if rounding yields 0 the
                // order still keeps 0.001 and never drops to zero.
                orderViewModel.updateQuantity(order, if (rounded < 0.001) 0.001 else rounded)
            }
            else -> {
                val fileName = p1 as String
                val menuRepo = (target as MenuEditorActivity).viewModel.restaurant
                AppUtils.launchOnIoNamed("setMenuItemGroupItemImage") { SetItemImageAction(menuRepo, extra as MenuItemGroupItem, fileName).invoke() }
            }
        }
    }
}
