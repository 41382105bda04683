/*
 * Room queries and updates for MenuItem rows. Active items per point of sale are joined through
 * MenuCategory, Menu and Pos, best sellers are ranked from SellLineItem and SellTransact rows, and
 * stock types are linked through StockMenuItems. The rest are single-column setters. setDiscount
 * pairs the discount write with updatePrice from MenuItemUpdatePrice, and setItemsOrder rewrites
 * displayIndex from list positions.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Single

import app.util2.AppUtils

@Dao
interface MenuItemDao : BaseDao<MenuItem>, MenuItemUpdatePrice {

  @Query("""
  select
   mi.* from MenuItem as mi
   join MenuCategory as mc on (mi.menuCategoryId = mc.id)
   join Menu on (mc.menuId = Menu.id)
   join Pos on (Menu.id = Pos.menuId)
   where Pos.id = :posId
     and (
       mi.active = '1'
     )
   order by mi.code
  """)
  /**
   * Returns active items only, ordered by code rather than by displayIndex.
   */
  fun getForPosId(posId: Long): List<MenuItem>

  @Query("""
  select
   mi.* from MenuItem as mi
   join MenuCategory as mc on (mi.menuCategoryId = mc.id)
   join Menu on (mc.menuId = Menu.id)
   join Pos on (Menu.id = Pos.menuId)
   where Pos.id = :posId
     and (
       mi.active = '1'
     )
   order by mi.code
  """)
  /**
   * Same rows as getForPosId, but the LiveData emits again when the joined tables change.
   */
  fun getForPosIdLiveData(posId: Long): LiveData<List<MenuItem>>

  @Query("select * from MenuItem where id = :menuItemId")
  fun getById(menuItemId: Long): MenuItem?

  @Query("""
    select
      mi.* from MenuItem as mi, Translation as nr, SellLineItem as sli, SellTransact as st
      where mi.name_id = nr.id
        and mi.id = sli.menuItemId
        and sli.sellTransactId = st.id
        and st.posId = :posId
        and (
          mi.active = '1'
          and sli.created >= :fromDate
          and sli.created <= :toDate
        )
      group by mi.id
      order by count(sli.menuItemId) desc
      limit 10""")
  /**
   * Returns the ten active items with the most line items at this POS between fromDate and toDate,
   * both ends included. Ranking counts line-item rows, not quantities, and an item is kept only if
   * its name_id has a Translation row. Called at 14:00, the default window runs from 05:00
   * yesterday (the previous 5 AM minus 24 hours) to 05:00 tomorrow.
   */
  fun getBestSellingMenuItemsSingle(
    posId: Long,
    fromDate: Long = AppUtils.previousFiveAmFromNow() - (60*60*24*1000),
    toDate: Long = AppUtils.nextFiveAmFromNow(),
  ): Single<List<MenuItem>>

  @Query("""
    select
      mi.* from MenuItem as mi, Translation as nr, SellLineItem as sli, SellTransact as st
      where mi.name_id = nr.id
        and mi.id = sli.menuItemId
        and sli.sellTransactId = st.id
        and st.posId = :posId
        and (
          mi.active = '1'
          and sli.created >= :fromDate
          and sli.created <= :toDate
        )
      group by mi.id
      order by count(sli.menuItemId) desc
      limit 10""")
  /**
   * Uses the same ranking and default window as the Single version, returned as observable
   * LiveData.
   */
  fun getBestSellingMenuItemsLiveData(
    posId: Long,
    fromDate: Long = AppUtils.previousFiveAmFromNow() - (60*60*24*1000),
    toDate: Long = AppUtils.nextFiveAmFromNow(),
  ): LiveData<List<MenuItem>>

  @Query("update MenuItem set descriptionId = :descriptionId where id = :menuItemId")
  fun setDescription(menuItemId: Long, descriptionId: Long)

  /**
   * An inactive item drops out of the POS, best-seller and stock-type queries, because they all
   * filter on active = '1'.
   */
  @Query("update MenuItem set active = :value where id = :menuItemId")
  fun setActive(menuItemId: Long, value: Boolean)

  @Query("update MenuItem set webOrder = :value where id = :menuItemId")
  fun setWebOrderEnabled(menuItemId: Long, value: Boolean)

  @Query("update MenuItem set displayIndex = :displayIndex where id = :menuItemId")
  fun setDisplayIndex(menuItemId: Long, displayIndex: Int)

  /**
   * This writes the raw column only; setDiscount is the entry point that also calls updatePrice.
   */
  @Query("update MenuItem set discount = :discount where id = :menuItemId")
  fun setDiscountInternal(menuItemId: Long, discount: Double)

  /**
   * The discount is written first, and then updatePrice is called for the same item id.
   */
  fun setDiscount(menuItemId: Long, discount: Double) {
    setDiscountInternal(menuItemId, discount)
    updatePrice(menuItemId)
  }

  @Query("update MenuItem set image = :image where id = :menuItemId")
  fun setImage(menuItemId: Long, image: String)

  /**
   * After the move, the item is deleted by cascade with its new category rather than its old one.
   */
  @Query("update MenuItem set menuCategoryId = :categoryId where id = :menuItemId")
  fun setCategory(menuItemId: Long, categoryId: Long)

  /**
   * Returns null when the item or its name Translation row does not exist.
   */
  @Query("select Translation.* from Translation join MenuItem on (MenuItem.name_id = Translation.id) where MenuItem.id = :menuItemId")
  fun getNameById(menuItemId: Long): Translation?

  @Query("delete from MenuItem where id = :id")
  fun delete(id: Long)

  @Query("select * from menuitem order by code desc Limit 1")
  fun getHighestCode(): Int

  @Query("select max(displayIndex) from MenuItem where menuCategoryId = :menuCategoryId")
  fun getHighestDisplayIndex(menuCategoryId: Long): Int

  @Query("""
    select
      st.* from MenuItem as mi, StockMenuItems as smi join StockType as st on (smi.stockId = st.id)
      where mi.id = :menuItemId
        and mi.id = smi.menuItemId
        and mi.active = '1'
      """)
  /**
   * Returns the stock types linked to the item through StockMenuItems, and an empty list when the
   * item is inactive.
   */
  fun getStockTypesInItemSingle(menuItemId: Long): Single<List<StockType>>

  @Query("""
    select
      st.* from MenuItem as mi, StockMenuItems as smi join StockType as st on (smi.stockId = st.id)
      where mi.id = :menuItemId
        and mi.id = smi.menuItemId
        and mi.active = '1'
      """)
  /**
   * Blocking variant of getStockTypesInItemSingle with the same filter.
   */
  fun getStockTypesInItem(menuItemId: Long): List<StockType>

  @Query("update MenuItem set name_id = :name where id = :menuItemId")
  fun setName(menuItemId: Long, name: Long)

  /**
   * Works like MenuCategoryDao.setItemsOrder: list position becomes displayIndex, and items left
   * out of the list keep their old index.
   */
  fun setItemsOrder(itemIds: List<Long>) {
    for ((i, itemId) in itemIds.withIndex()) {
      setDisplayIndex(itemId, i)
    }
  }

  @Query("""
    select
      mi.* from MenuItem as mi
      join MenuCategory as mc on (mi.menuCategoryId = mc.id)
      where mc.id = :menuCategoryId
      order by mi.displayIndex""")
  /**
   * Returns every item of the category, inactive ones included, in displayIndex order.
   */
  fun getByCategoryIdLiveData(menuCategoryId: Long): LiveData<List<MenuItem>>

}
