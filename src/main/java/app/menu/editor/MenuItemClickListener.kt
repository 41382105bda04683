/*
 * Handles taps on menu items in the editor. Each tap points the view model's group-items source at
 * a live query of that item's groups, localized and with products loaded, then mapped to rows by
 * MenuGroupMapper. Tapping the item that is already selected also switches the selected tab to 2.
 * The tapped item is then posted as the selection. DisplayIndexComparator orders group items by
 * displayIndex.
 */
package app.menu.editor

import android.view.View
import app.ui.ItemEventListener
import app.ui.UpdateActivity
import app.util2.distinct
import pos.ui.MenuGroupMapper
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.localizeLocalizableList
import mk.ebar.management.data.model.loadProducts

class MenuItemClickListener(val owner: UpdateActivity, val viewModel: MenuEditorViewModel): ItemEventListener<MenuItem> {
    val viewModelId = viewModel.selectedId
    override fun release() {
    }
    override fun onItemClick(
        view: View,
        item: MenuItem
    ) { viewModel.also { model->
        model.groupItemsSource.addSourceWithMapper(
            model.database.menuItemGroupDao().getByMenuItemIdLiveData(item.id).distinct.localizeLocalizableList(model.database).loadProducts(model.database),
                { groups -> MenuGroupMapper(this, 2)(groups) as List<MenuItemGroupRow>? }
            )

            when {
                // The item is compared with equals against the current selection, which is null
                // before the first tap, so a first tap never switches the tab.
                model.selectedMenuItem.value == item -> {

                    model.selectedTab.postValue(2)
                }
            }
            model.selectedMenuItem.postValue(item)
    }}
    class DisplayIndexComparator<T> :
        Comparator<Any> {
        /**
         * Both arguments are cast to MenuItemGroupItem, so any other type throws. For example,
         * indexes 2 and 5 give a negative result, and equal indexes give 0.
         */
        override fun compare(first: Any?, second: Any?): Int {
            val firstIndex = (first as MenuItemGroupItem).displayIndex
            val secondIndex = (second as MenuItemGroupItem).displayIndex
            // Result of compareTo can be negative, zero or positive.
            return compareValues(firstIndex, secondIndex)
        }
    }
}
