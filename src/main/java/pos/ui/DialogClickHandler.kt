package pos.ui

import android.content.DialogInterface
import app.item.ProductItem2
import app.receipt3.RestaurantReceiptViewModel
import app.restaurant.stock.ProductListFragment
import app.util2.AppUtils
import app.menu.editor.MenuItemGroupItemClickListener
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.Pos

class DialogClickHandler(
    private val kind: Int,
    private val target: Any,
    private val data: Any
) : DialogInterface.OnClickListener {
    /**
     * i is the chosen list position. Only kind 0 uses it, to index the pos list.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when(kind) {
            0 -> {
                val data = (data as List<Pos>)[i].id
                with(target as SelectPosReceiptsDialog) {
                    posId = data
                    vm().selectPos(posId)
                    showPosTables(posId)
                    vm().selectPos(posId)
                }
                // Only the pos selection dismisses the dialog here. The delete kinds do not.
                di.dismiss()
            }
            1 -> {
                with(target as ProductListFragment) {
                    val viewModel = (viewModel.value as RestaurantReceiptViewModel)
                    val data = data as ProductItem2
                    AppUtils.launchOnIoNamed("deleteProduct") { viewModel.restaurant.deleteProduct(data.product) }
                }
            }
            else -> {
                // Any kind other than 0 and 1 deletes the group item passed as data.
                with(target as MenuItemGroupItemClickListener) {
                    val dao = viewModel.restaurant
                    val groupId = data as MenuItemGroupItem
                    dao.deleteMenuItemGroupItem(groupId.id)
                }

            }
        }
    }
}
