/*
 * Bundles a menu item group with its items and the adapter that shows them. It reuses the group's
 * id as its list id, so two bundles of the same group share an id even when their items differ.
 */
package app.menu.editor

import mk.ebar.management.data.model.MenuItemGroup
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.UniqueItem

data class MenuItemGroupWithItemsWithAdapter (
    val group: MenuItemGroup,
    val items: List<MenuItemGroupItem>,
    val adapter: MenuItemGroupItemAdapter
) : UniqueItem {
    override val itemIdCode: Long
        get() = group.itemIdCode
}
