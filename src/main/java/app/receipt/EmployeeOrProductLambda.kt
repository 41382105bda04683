/*
 * Callback that takes a picked item and starts one of two named jobs through launchOnIoNamed,
 * chosen by argId. With 0 it sets the picked profile's user as the receipt's employee; any other
 * value adds the picked product to the menu item group. The casts run inside the launched block,
 * so a wrong type fails there rather than at invoke.
 */
package app.receipt

import app.menu.editor.MenuItemGroupClickHandler
import app.pos.AddMenuGroupItemJob
import app.pos.SetReceiptEmployeeLambda
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.DelIdModel
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.MenuItemGroup
import mk.ebar.management.data.model.Product
import mk.ebar.management.data.model.Receipt

class EmployeeOrProductLambda(private val target: Any, private val model: DelIdModel, private val argId: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (argId) {
            // The receipt's current employeeId is passed along with the new user id.
            0 -> launchOnIoNamed("setReceiptEmployee") { SetReceiptEmployeeLambda((target as ReceiptViewModel).receiptManager, (model as Receipt).id, (p1 as EmployeeProfile).profile.userId, true, (model as Receipt).employeeId).invoke() }
            else -> launchOnIoNamed("addProductToMenuItemGroup") { AddMenuGroupItemJob((model as MenuItemGroup).id, (p1 as Product).id, (target as MenuItemGroupClickHandler).viewModel.restaurant)() }
        }
    }

}
