/*
 * Handles a confirm click by kind. Kind 0 deletes the item as an employee identification through
 * the fragment's view model, and any other kind removes the item from an EditProductDialog's rows.
 */
package app.employees.ui

import android.content.DialogInterface
import app.item.ProductListItem
import app.util2.AppUtils
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.identification.EmployeeUser
import mk.ebar.management.ui.settings.manage.warehouse.products.EditProductDialog

class RemoveItemClickListener(
  private val owner: Any,
  private val item: UniqueItem,
  private val kind: Int
) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, i: Int) {
    when(kind) {
      0 -> {
        owner as IdentificationDialogFragment
        val viewModel = owner.createViewModel()
        AppUtils.launchInViewModelAuto(viewModel, DeleteIdentificationAction(viewModel, item as EmployeeUser, null))
      }
      else -> {
        val dialog = owner as EditProductDialog
        // filter drops every row equal to item, duplicates included; a null list stays null, and
        // the result is cast back to ArrayList before it is set.
        val items = dialog.itemRows.value as List<ProductListItem>?
        dialog.itemRows.setValue(
          items?.filter { it != item as ProductListItem } as java.util.ArrayList<ProductListItem>?)
      }
    }

  }
}
