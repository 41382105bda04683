/*
 * Defines how tax types are read: the full list as LiveData, as a Single or as a plain list, plus
 * lookups by id, the first row, or restaurant.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import io.reactivex.Single

interface TaxTypeDao : BaseDao<TaxType> {
    fun getAllLiveData(): LiveData<List<TaxType>>

    fun getAllSingle(): Single<List<TaxType>>

    fun getAll(): List<TaxType>

    fun getById(id: Long): TaxType?

    fun getFirst(): TaxType?

    fun getFirst(restaurantId: Long): TaxType?

    fun getByRestaurantIdLiveData(restaurantId: Long): LiveData<List<TaxType>>

}
