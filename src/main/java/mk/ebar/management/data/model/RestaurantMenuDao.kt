/*
 * Room queries over RestaurantMenu. The LiveData queries re-emit when the table changes, and the
 * RxJava Single queries do one-shot reads. Menus are read per restaurant, per id, or per POS,
 * where the POS path walks the config, product and sub-menu association tables.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
interface RestaurantMenuDao : BaseDao<RestaurantMenu> {
    /**
     * Only active menus, in displayIndex order; getByRestaurantIdSingle below also returns
     * inactive ones, ordered by id.
     */
    @Query("select * from restaurantmenu where active = 1 and restaurantid = :restaurantId order by displayIndex")
    fun getByRestaurantIdLiveData(restaurantId: Long): LiveData<List<RestaurantMenu>>

    @Query("select * from restaurantmenu where restaurantid = :restaurantId order by id")
    fun getByRestaurantIdSingle(restaurantId: Long): Single<List<RestaurantMenu>>

    /**
     * Walks from the POS to its configured menu ids, then to their products, then to those
     * products' sub-menu ids, and returns the active menus among them.
     */
    @Query(
        """
        select distinct * from restaurantmenu
        where active = 1 and restaurantmenu.id in 
        (
            select subMenuId from _productsubmenuassoc where productId in 
            (
                select productId from _menuproductassoc where menuId in
                (
                    select distinct menuId from _restaurantposconfig where posId = :posId 
                )
            )
            order by displayIndex, id
        )
        """,
    )
    fun getByPosIdLiveData(posId: Long): LiveData<List<RestaurantMenu>>

    @Query("select * from restaurantmenu where id = :menuId")
    fun getByIdLiveData(menuId: Long): LiveData<RestaurantMenu?>

    @Query("delete from restaurantmenu where id = :id")
    fun delete(id: Long)

    @Query("select restaurantId from restaurantmenu where id = :menuId")
    fun getRestaurantIdSingle(menuId: Long): Single<Long>
}
