/*
 * Wraps a menu category as a list item with an odd id code and a field-by-field content
 * comparison.
 */
package pos.ui

import mk.ebar.management.data.model.MenuCategory

class MenuCategoryItem(val category: MenuCategory) : AbstractUniqueItem() {

	override val itemIdCode: Long get() {
		// Odd codes (1 + 2n) stay apart from MenuItemRow's even 2n codes; for example, category
		// code 5 gives 11.
		return 1 + 2L * category.itemIdCode
	}

	override fun matches(other: AbstractUniqueItem): Boolean {
		if (other is MenuCategoryItem) {
			val otherCategory = other.category
			return category.active == otherCategory.active &&
					category.menuId == otherCategory.menuId &&
					category.name == otherCategory.name &&
					category.displayIndex == otherCategory.displayIndex &&
					category.icon == otherCategory.icon &&
					category.localizedName == otherCategory.localizedName
		}
		return this == other
	}
}
