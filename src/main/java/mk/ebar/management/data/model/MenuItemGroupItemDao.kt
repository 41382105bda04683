/*
 * Room DAO for the products inside menu item groups. Each change that can affect pricing (adding,
 * deleting, quantity, main flag) writes the row first and then calls updatePrice. The menu item id
 * passed to updatePrice is looked up through the group and menu_item tables. Image and display
 * index updates do not touch the price. setItemsOrder rewrites display indexes from list order in
 * one transaction.
 */
package mk.ebar.management.data.model

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface MenuItemGroupItemDao : BaseDao<MenuItemGroupItem>, MenuItemUpdatePrice {

    /**
     * The menu item is resolved from the new item's groupId, so it does not depend on whether the
     * insert took place.
     */
    fun add(menuItemGroupItem: MenuItemGroupItem) {
        insertOrIgnore(menuItemGroupItem)
        updatePrice(getMenuItemIdByGroupId(menuItemGroupItem.groupId))
    }

    fun delete(menuItemGroupItemId: Long) {
        // Read before deleting, because afterwards the item row is gone and the chained lookup
        // would find nothing.
        val menuItemId = getMenuItemId(menuItemGroupItemId)
        deleteInternal(menuItemGroupItemId)
        updatePrice(menuItemId)
    }

    @Query("DELETE FROM menu_item_group_item WHERE id=:menuItemGroupItemId")
    fun deleteInternal(menuItemGroupItemId: Long)

    fun updateQuantity(menuItemGroupItemId: Long, quantity: Double) {
        setQuantity(menuItemGroupItemId, quantity)
        updatePrice(getMenuItemId(menuItemGroupItemId))
    }

    @Query("UPDATE menu_item_group_item SET quantity=:quantity WHERE id=:menuItemGroupItemId")
    fun setQuantity(menuItemGroupItemId: Long, quantity: Double)

    @Query("UPDATE menu_item_group_item SET image=:image WHERE id=:menuItemGroupItemId")
    fun setImage(menuItemGroupItemId: Long, image: String?)

    fun updateMain(menuItemGroupItemId: Long, isMainProduct: Boolean) {
        setMain(menuItemGroupItemId, isMainProduct)
        updatePrice(getMenuItemId(menuItemGroupItemId))
    }

    @Query("UPDATE menu_item_group_item SET main_product=:isMainProduct WHERE id=:menuItemGroupItemId")
    fun setMain(menuItemGroupItemId: Long, isMainProduct: Boolean)

    /**
     * Returns the menu_item_id column of the menu_item row whose id equals the group's
     * menu_item_id.
     */
    @Query("SELECT menu_item_id FROM menu_item WHERE id IN (SELECT menu_item_id FROM menu_item_group WHERE id = :groupId)")
    fun getMenuItemIdByGroupId(groupId: Long): Long

    /**
     * Follows item to group_id, group to menu_item_id, and then to the menu_item row's
     * menu_item_id column.
     */
    @Query("SELECT menu_item_id FROM menu_item WHERE id IN (SELECT menu_item_id FROM menu_item_group WHERE id IN(SELECT group_id FROM menu_item_group_item WHERE id = :menuItemGroupItemId))")
    fun getMenuItemId(menuItemGroupItemId: Long): Long

    @Query("SELECT MAX(display_index) FROM menu_item_group_item WHERE group_id=:groupId")
    fun getHighestDisplayIndex(groupId: Long): Int

    @Query("UPDATE menu_item_group_item SET display_index=:displayIndex WHERE id=:menuItemGroupItemId")
    fun setDisplayIndex(menuItemGroupItemId: Long, displayIndex: Int)

    /**
     * List position becomes display index, e.g. [5, 9] sets item 5 to 0 and item 9 to 1.
     */
    @Transaction
    fun setItemsOrder(itemIds: List<Long>) {
        itemIds.forEachIndexed { index, itemId ->
            setDisplayIndex(itemId, index)
        }
    }
}
