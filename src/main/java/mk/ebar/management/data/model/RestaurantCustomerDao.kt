/*
 * Adds an upsert to RestaurantCustomer: it tries updateOrIgnore first and calls insertOrIgnore
 * only when no rows changed.
 */
package mk.ebar.management.data.model

import androidx.room.Dao

@Dao
interface RestaurantCustomerDao : BaseDao<RestaurantCustomer> {

    fun updateOrInsert(item: RestaurantCustomer) {
        if (updateOrIgnore(item) == 0)
            insertOrIgnore(item)
    }

}
