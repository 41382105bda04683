/*
 * Wraps a menu item as a list item with an even id code and a content comparison over the tag and
 * each displayed field.
 */
package pos.ui

import mk.ebar.management.data.model.MenuItem

class MenuItemRow(item: MenuItem) : AbstractUniqueItem() {
	val menuItem = item
	val tag = -1
	override val itemIdCode: Long get() {
		// Doubling gives even codes, which cannot equal MenuCategoryItem's odd codes; for example,
		// item code 5 gives 10.
		return 2 * menuItem.itemIdCode
	}

	override fun matches(other: AbstractUniqueItem): Boolean {
		if (other is MenuItemRow) {
			val otherItem = other.menuItem
			return tag == other.tag &&
					menuItem.active == otherItem.active &&
					menuItem.code == otherItem.code &&
					menuItem.menuCategoryId == otherItem.menuCategoryId &&
					menuItem.name == otherItem.name &&
					menuItem.displayIndex == otherItem.displayIndex &&
					menuItem.descriptionId == otherItem.descriptionId &&
					menuItem.image == otherItem.image &&
					menuItem.price == otherItem.price &&
					menuItem.discount == otherItem.discount &&
					menuItem.video == otherItem.video &&
					menuItem.localizedName == otherItem.localizedName &&
					menuItem.localizedNameAlt == otherItem.localizedNameAlt
		}
		// An item of any other type matches only by equality.
		return this == other
	}

}
