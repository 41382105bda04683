/*
 * Carries out a deletion once the user confirms it in a dialog. Mode 0 removes an order item
 * through the order's OrderViewModel. Any other mode deletes a menu category through the menu
 * repository. Each branch casts the owner and model to the types its mode implies, then starts the
 * work as a named background launch.
 */
package app.order.edit

import android.content.DialogInterface
import app.menu.editor.MenuCategoryClickHandler
import app.pos.DeleteMenuCategoryCoroutine
import app.pos.RemoveOrderItemTask
import app.ui.ItemEventListener
import app.util2.AppUtils
import mk.ebar.management.data.model.BaseIdModel
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.data.model.OrderItem

class ConfirmDeleteListener(
    val owner: ItemEventListener<*>,
    val model: BaseIdModel,
    val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The mode must agree with the owner and model that were passed in. A mismatch only fails
        // here, with a ClassCastException at the cast. The `which` button index is not consulted.
        when (mode) {
            0 -> {
                val handler = owner as OrderItemClickHandler
                val pos = handler.pos
                val order = handler.order
                val orderItem = model as OrderItem
                AppUtils.launchOnDefaultNamed(
                    "removePreOrderItem",
                    RemoveOrderItemTask(order, pos, orderItem, null)
                )
            }
            else -> {
                val handler = owner as MenuCategoryClickHandler
                val repository = handler.viewModel.menuRepository
                val category = model as MenuCategory
                AppUtils.launchOnIoNamed(
                    "deleteMenuCategory",
                    DeleteMenuCategoryCoroutine(repository, category, null)
                )
            }
        }
    }
}
