/*
 * Handles taps on menu category rows. Each tap feeds the tapped category's items into the editor's
 * item list source and marks that category as selected, and a repeat tap also moves the editor to
 * tab 1.
 */
package app.menu.editor

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.ui.ItemEventListener
import mk.ebar.management.App
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.data.model.localizeList

class MenuCategoryClickHandler (
    val fragment: FragmentActivity,
    val viewModel: MenuEditorViewModel) : ItemEventListener<MenuCategory> {

    val viewModelLazy = fragment.viewModels<IconPickerViewModel> { App.viewModelFactory }
    override fun release() = Unit

    override fun onItemClick(view: View, item: MenuCategory) {
        viewModel.apply {
            // Each click registers the clicked category's localized items.
            menuItemsSource.addSourceWithMapper(
                database.menuItemDao().getByCategoryIdLiveData(item.id).localizeList(database)
            ) { items -> items }

            // clicking the already selected category switches the tab
            if (selectedCategory.value == item) {
                selectedTab.value = 1
            }

            // This is set after the comparison above, so a repeat tap is checked against the
            // previous selection.
            selectedCategory.value = item
        }
    }
}
