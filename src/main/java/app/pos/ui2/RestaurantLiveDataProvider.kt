/*
 * Builds a LiveData of a restaurant's POS list: the DAO's live query by restaurant id is wrapped
 * by AppUtils.distinctLiveData, localized against the database, then mapped through ScreenLambda
 * with argument 2.
 */
package app.pos.ui2

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import app.pos.PosRepository
import app.pos.ui.ScreenLambda
import app.util2.AppUtils
import mk.ebar.management.data.model.localizeList

internal class RestaurantLiveDataProvider(private val repository: RestaurantItemViewModel, private val restaurant: PosRepository) : () -> LiveData<*> {

    override fun invoke(): LiveData<*> =
        AppUtils.distinctLiveData(repository.database.posDao().getByRestaurantIdLiveData(restaurant.id))
            .localizeList(repository.database)
            .map(ScreenLambda(repository, 2))
}
