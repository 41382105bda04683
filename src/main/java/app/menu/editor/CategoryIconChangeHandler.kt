/*
 * Callback for a chosen icon that saves the icon name on a category in the background through
 * SetCategoryIcon. The icon spec argument is not used.
 */
package app.menu.editor

import app.pos.SetCategoryIcon
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.MenuCategory
import mk.ebar.management.utils.FAIconSpec

class CategoryIconChangeHandler(
    private val owner: MenuCategoryClickHandler,
    private val category: MenuCategory
) : Function2<String, FAIconSpec, Unit> {
    override fun invoke(
        iconName: String,
        iconSpec: FAIconSpec
    ) {
        launchOnIoNamed("setCategoryIcon",
            SetCategoryIcon(
            owner.viewModel.menuRepository,category, iconName))
    }
}
