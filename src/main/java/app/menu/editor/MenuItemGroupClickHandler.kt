/*
 * Handles item group rows in the menu editor. A row tap selects its group in the view model, and
 * two listeners save a chosen minimum or maximum quantity for a group as background jobs.
 */
package app.menu.editor

import android.view.View
import app.pos.SetMaxQuantityPriceJob
import app.pos.SetMinQuantityPriceJob
import app.ui.ItemEventListener
import app.ui.UpdateActivity
import app.util2.AppUtils
import app.util2.ItemSelectionListener
import mk.ebar.management.data.model.MenuItemGroup
import mk.ebar.management.data.model.UniqueItem

class MenuItemGroupClickHandler(
    val adapter: UpdateActivity,
    val viewModel: MenuEditorViewModel) : ItemEventListener<UniqueItem> {
    /** The group rows' binding opens its dialogs on this activity. */
    val activity: UpdateActivity get() = adapter
    /**
     * One hundred choices, 0.0 through 99.0 in steps of 1, held as Doubles to match the listeners'
     * casts.
     */
    val quantityOptions = (0 .. 99).map { it.toDouble() }

    /**
     * The group and value arrive untyped, so a wrong type throws ClassCastException before any job
     * is launched.
     */
    val minQuantityListener = ItemSelectionListener<Any, Any> { view, group, value ->
        group as MenuItemGroup
        value as Double
        AppUtils.launchOnIoNamed("setMenuItemGroupMinQuantity") { SetMinQuantityPriceJob(viewModel.restaurant, group.id, value)() }
    }
    val maxQuantityListener = ItemSelectionListener<Any, Any> { view, group, value ->
        group as MenuItemGroup
        value as Double
        AppUtils.launchOnIoNamed("setMenuItemGroupMaxQuantity") { SetMaxQuantityPriceJob(viewModel.restaurant, group.id, value)() }
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        // Only MenuItemGroupRow items are expected, and any other UniqueItem fails this cast.
        item as MenuItemGroupRow
        viewModel.selectedItemGroup.value = item.group
    }

    override fun release() = Unit
}
