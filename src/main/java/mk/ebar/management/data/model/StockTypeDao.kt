/*
 * Declares lookups by restaurant or id and single-field updates for stock types, on top of the
 * inherited base operations.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import io.reactivex.Single

interface StockTypeDao : BaseDao<StockType> {

  fun getByRestaurantIdLiveData(restaurantId: Long): LiveData<List<StockType>>

  fun getById(stockTypeId: Long): StockType?

  fun getByIdSingle(stockTypeId: Long): Single<StockType>

  fun delete(stockTypeId: Long)

  fun setName(stockTypeId: Long, name: Long)

  /**
   * Takes the unit as an Int, unlike the UnitOfMeasure field on StockType.
   */
  fun setUoM(stockTypeId: Long, uom: Int)

  fun setAllergen(stockTypeId: Long, isAllergen: Boolean)

  fun setIngredient(stockTypeId: Long, ingredient: Boolean)

  fun setTaxType(stockTypeId: Long, taxTypeId: Long)
}
