package app.inventory.ui

import app.regex.AmountParser
import app.util2.AppUtils

import mk.ebar.management.data.model.InventoryCounterItem
import mk.ebar.management.data.model.copy

/**
 * In mode 0, owner must be the InventoryCounterFragment and target an InventoryCounterItem. Other
 * modes do nothing.
 */
internal class ItemUpdateHandler(val mode: Int, val owner: Any?, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(value1: Any?): Any? {
        when (mode) {
            0 -> {
                // Stores the parsed amount on a copy of the counter item
                val string = value1 as String
                val amount = AmountParser.parseDouble(string)
                // Text that does not parse is ignored, and nothing is written.
                if (amount != null) {
                    val repo = owner as InventoryCounterFragment
                    val item = target as InventoryCounterItem
                    AppUtils.launchInLifecycleAuto(repo) {
                        // Only amount changes. The copy keeps every other field of the item.
                        repo.mainViewModel.database.inventoryCounterItemDao().updateOrIgnore(item.copy(amount = amount))
                    }
                }
                return Unit
            }
        }
        return null
    }


}
