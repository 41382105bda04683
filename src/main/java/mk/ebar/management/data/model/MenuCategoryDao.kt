/*
 * Room queries and updates for MenuCategory rows. Categories are reached by menu id, by point of
 * sale through Menu and Pos, or by restaurant through Menu and Restaurant. Ordered results sort by
 * displayIndex, which setItemsOrder rewrites from list positions.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Single

@Dao
interface MenuCategoryDao : BaseDao<MenuCategory> {

  @Query("SELECT * FROM MenuCategory WHERE menuId = :menuId")
  fun getIds(menuId: Long): List<Long>

  @Query("""
    select
      c.* from MenuCategory as c
      join Menu on (c.menuId = Menu.id)
      join Pos on (Menu.id = Pos.menuId)
      where Pos.id = :posId
      order by c.displayIndex
      """)
  /**
   * Unlike getForPosLiveData, this query also returns inactive categories.
   */
  fun getForPos(posId: Long): List<MenuCategory>

  @Query("""
    select
      c.* from MenuCategory as c
      join Menu on (c.menuId = Menu.id)
      join Pos on (Menu.id = Pos.menuId)
      where Pos.id = :posId
        and c.active = 1
      order by c.displayIndex
      """)
  /**
   * Returns only active categories, and the LiveData emits again whenever the queried tables
   * change.
   */
  fun getForPosLiveData(posId: Long): LiveData<List<MenuCategory>>

  @Query("""
    select
      c.* from MenuCategory as c
      join Menu on (c.menuId = Menu.id)
      join Restaurant on (Menu.id = Restaurant.menuId)
      where Restaurant.id = :restaurantId
      order by c.displayIndex
      """)
  fun getForRestaurantIdSingle(restaurantId: Long): Single<List<MenuCategory>>

  @Query("""
    select
        mc.*
        from MenuCategory mc
        where
        mc.menuId = :menuId
        order by displayIndex""")
  /**
   * Returns every category of the menu, including inactive ones.
   */
  fun getByMenuIdLiveData(menuId: Long): LiveData<List<MenuCategory>>

  @Query("update MenuCategory set displayIndex = :displayIndex where id = :categoryId")
  fun setDisplayIndex(categoryId: Long, displayIndex: Int)

  /**
   * Each id gets its zero-based list position as displayIndex: [7, 3] gives category 7 index 0 and
   * category 3 index 1. Ids not in the list keep their old index, and each update runs as its own
   * statement.
   */
  fun setItemsOrder(itemIds: List<Long>) {
    for ((i, itemId) in itemIds.withIndex()) {
      setDisplayIndex(itemId, i)
    }
  }

  @Query("update MenuCategory set icon = :icon where id = :categoryId")
  fun setIcon(categoryId: Long, icon: String)

  /**
   * Deleting a category also deletes its MenuItem rows through their cascading foreign key.
   */
  @Query("delete from MenuCategory where id = :categoryId")
  fun delete(categoryId: Long)

  @Query("select max(displayIndex) from MenuCategory where menuId = :menuId")
  fun getHighestDisplayIndex(menuId: Long): Int

  /**
   * The new name id must match an existing Translation row because of the foreign key.
   */
  @Query("update MenuCategory set name_id = :name where id = :menuCategoryId")
  fun setName(menuCategoryId: Long, name: Long)

}
