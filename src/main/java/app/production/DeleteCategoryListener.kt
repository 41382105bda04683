/*
 * On a dialog click, deletes the wrapped production category through its parent view model's
 * repository, in a named background IO job.
 */
package app.production

import android.content.DialogInterface
import app.util2.AppUtils

class DeleteCategoryListener(val category: ProductionCategoryItem) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val repository = category.parentViewModel.restaurantRepository
        val productionCategory = category.category
        AppUtils.launchOnIoNamed("deleteProductionCategory") {
            repository
                    .deleteCategory(productionCategory)
        }
    }
}
