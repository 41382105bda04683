/*
 * Room DAO for menu item groups, read with their items in display_index order. getMenuItemOptions
 * loads a menu item's groups and fills each item with its product, the product's items with their
 * stock types, and the product's tax type, one lookup at a time through other DAOs. The
 * single-column updates write one group field by id. The min and max quantity variants also
 * recompute the owning menu item's price in the same transaction. setItemsOrder rewrites display
 * indexes from the order of a list.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import mk.ebar.management.data.AppDatabase

@Dao
interface MenuItemGroupDao : BaseDao<MenuItemGroup>, MenuItemUpdatePrice {

    /**
     * When deriveUserOptions is true, product items without user options are replaced by
     * item.deriveUserOptions(). When it is false, they are kept as loaded. The stock type is
     * attached to whichever object is kept.
     */
    fun getMenuItemOptions(database: AppDatabase, menuItemId: Long, deriveUserOptions: Boolean = true): List<MenuItemGroupWithItems> {
        val groups = getByMenuItemId(menuItemId).localizeLocalizableList(database)
        groups.forEach { it ->
            it.items.forEach {
                // If no product has that id, the item's product stays null and its items and tax
                // type are not loaded.
                it.product = database.productDao().getById(it.productId)?.also { product ->
                    product.items = database.productItemDao().getByProductId(it.productId).map { item ->
                        (if (!deriveUserOptions || item.hasUserOptions)
                            item
                        else
                            item.deriveUserOptions()
                        ).also { productItem ->
                            productItem.stockType = database.stockTypeDao().getById(item.stockTypeId)?.localize(database)
                        }
                    }
                    // taxTypeId is converted to Long before the lookup, and a null id leaves
                    // taxType null.
                    product.taxType = product.taxTypeId?.toLong()?.let { taxTypeId -> database.taxTypeDao().getById(taxTypeId) }
                }
            }
        }
        return groups
    }

    @Query("SELECT * FROM menu_item_group WHERE menu_item_id=:menuItemId ORDER BY display_index ASC")
    fun getByMenuItemId(menuItemId: Long): List<MenuItemGroupWithItems>

    @Query("SELECT * FROM menu_item_group WHERE menu_item_id=:menuItemId ORDER BY display_index ASC")
    fun getByMenuItemIdLiveData(menuItemId: Long): LiveData<List<MenuItemGroupWithItems>>

    /**
     * Each id gets its position in the list as display index, e.g. [42, 7] sets group 42 to 0 and
     * group 7 to 1. Groups not in the list keep their old index. The transaction applies all
     * updates together.
     */
    @Transaction
    fun setItemsOrder(itemIds: List<Long>) {
        itemIds.forEachIndexed { index, itemId ->
            setDisplayIndex(itemId, index)
        }
    }

    @Query("SELECT menu_item_id FROM menu_item_group WHERE id = :menuItemGroupId")
    fun getMenuItemId(menuItemGroupId: Long): Long

    @Query("UPDATE menu_item_group SET display_index=:displayIndex WHERE id=:menuItemGroupId")
    fun setDisplayIndex(menuItemGroupId: Long, displayIndex: Int)

    @Query("UPDATE menu_item_group SET name_id=:nameId WHERE id=:menuItemGroupId")
    fun setName(menuItemGroupId: Long, nameId: Long?)

    @Query("UPDATE menu_item_group SET min_quantity=:quantity WHERE id=:menuItemGroupId")
    fun setMinQuantity(menuItemGroupId: Long, quantity: Double)

    @Query("UPDATE menu_item_group SET max_quantity=:quantity WHERE id=:menuItemGroupId")
    fun setMaxQuantity(menuItemGroupId: Long, quantity: Double)

    /**
     * The quantity is written before the price is recomputed, so updatePrice runs on the new
     * value. The menu item is found from the group's own row.
     */
    @Transaction
    fun setMinQuantityAndUpdatePrice(menuItemGroupId: Long, quantity: Double) {
        setMinQuantity(menuItemGroupId, quantity)
        updatePrice(getMenuItemId(menuItemGroupId))
    }

    /**
     * Same order as the min variant: write the quantity first, then recompute the owning menu
     * item's price.
     */
    @Transaction
    fun setMaxQuantityAndUpdatePrice(menuItemGroupId: Long, quantity: Double) {
        setMaxQuantity(menuItemGroupId, quantity)
        updatePrice(getMenuItemId(menuItemGroupId))
    }

    @Query("UPDATE menu_item_group SET image=:image WHERE id=:menuItemGroupId")
    fun setImage(menuItemGroupId: Long, image: String?)

    /**
     * Group items in menu_item_group_item are removed with the group through their cascading
     * foreign key.
     */
    @Query("DELETE FROM menu_item_group WHERE id=:groupId")
    fun delete(groupId: Long)

    @Query("SELECT MAX(display_index) FROM menu_item_group WHERE menu_item_id=:menuItemId")
    fun getHighestDisplayIndex(menuItemId: Long): Int
}
