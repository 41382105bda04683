/*
 * Pairs a menu item group with its items, hides deleted items, and passes identity and
 * localization through to the group.
 */
package mk.ebar.management.data.model

class MenuItemGroupWithItems(
        val group: MenuItemGroup,
        private val allItems: List<MenuItemGroupItem>): UniqueItem, Localizable {

    /**
     * This filtered list is rebuilt on every access.
     */
    val items: List<MenuItemGroupItem>
        get() = allItems.filter { !it.isDeleted }

    override val itemIdCode: Long
        get() = group.itemIdCode

    /**
     * A null group name is reported as 0.
     */
    override val nameId: Long
        get() = group.name ?: 0L

    override fun setLocalizedName(value: String) {
        group.setLocalizedName(value)
    }
}
